/*
 * Gson-filled list of punched students for one round and date. Each entry has the student id, the
 * punch time and whether a teacher punched for the student. Only these three values are read, and
 * Gson ignores any other keys in the JSON.
 */
package com.bravitix.gl.model.stu;

import java.util.List;

/**
 * Payload of teacher/class/punched-students: the students who punched in a round on a date.
 */
public class PunchCardStu {
    private List<StudentsBean> students;

    public List<StudentsBean> getStudents() {
        return students;
    }

    public static class StudentsBean {
        /**
         * The student's id.
         */
        private int id;
        /**
         * Punch time in epoch seconds.
         */
        private long datetime;
        /**
         * 1 when a teacher punched on the student's behalf.
         */
        private int is_proxy;

        public int getId() {
            return id;
        }

        public long getDatetime() {
            return datetime;
        }

        public int getIs_proxy() {
            return is_proxy;
        }
    }
}
