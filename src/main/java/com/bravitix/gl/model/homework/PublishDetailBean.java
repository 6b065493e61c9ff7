/*
 * Plain holder for a homework entry, a class_id_string and a list of confirmed student ids, with
 * HomeworkBean nesting the entry's datettime, content and title. Field names are in snake case, so
 * under a LOWER_CASE_WITH_UNDERSCORES Gson policy such as GsonModule's they map to identical JSON
 * keys. Every field stays null until it is set or filled, so callers must check before use.
 */
package com.bravitix.gl.model.homework;

import java.util.List;

public class PublishDetailBean {

    private HomeworkBean homework;
    private String class_id_string;

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean homework) {
        this.homework = homework;
    }

    public String getClass_id_string() {
        return class_id_string;
    }

    public void setClass_id_string(String class_id_string) {
        this.class_id_string = class_id_string;
    }

    /**
     * Boxed Integer ids; the list may be null when not supplied.
     */
    private List<Integer> confirmed_student_ids;

    public List<Integer> getConfirmed_student_ids() {
        return confirmed_student_ids;
    }

    public void setConfirmed_student_ids(List<Integer> confirmed_student_ids) {
        this.confirmed_student_ids = confirmed_student_ids;
    }

    /**
     * Static nested type, so it can be built without an outer PublishDetailBean instance.
     */
    public static class HomeworkBean {

        private String datettime;
        private String content;
        private String title;

        public String getDatettime() {
            return datettime;
        }

        public void setDatettime(String datettime) {
            this.datettime = datettime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
