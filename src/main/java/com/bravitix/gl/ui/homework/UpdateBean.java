/*
 * Immutable carrier of three edited values; class_id_string uses the same comma-separated form as
 * HomeworksBean.class_id_string.
 */
package com.bravitix.gl.ui.homework;

/**
 * The edited fields of a saved homework, sent from UnPublishDetailActivity to the saved list.
 */
public class UpdateBean {
    private final String class_id_string;
    private final String title;
    private final String content;

    public UpdateBean(String class_id_string, String title, String content) {
        this.class_id_string = class_id_string;
        this.title = title;
        this.content = content;
    }

    public String getClass_id_string() {
        return class_id_string;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
