/*
 * Gson-filled roster of one class. Each student carries profile fields as raw server values:
 * numeric codes for gender, health status and student type, and text for dates and ids. Each also
 * has two loose phone numbers and a nested list of bound parents. Nothing here converts or
 * validates these values, and every class is read-only after parsing because only getters exist.
 */
package com.bravitix.gl.model.stu;

import java.util.List;

/**
 * Payload of teacher/class/students: the students of one class, each with its parents.
 */
public class Student {
    private List<StudentsBean> students;

    public List<StudentsBean> getStudents() {
        return students;
    }

    public static class StudentsBean {
        private int id;
        private String name;
        private int gender;
        private String birthday;
        /**
         * Numeric codes such as this one read 0 when the key is missing, which cannot be told
         * apart from a 0 the server sent.
         */
        private int health_status;
        private String head_img_url;
        private int student_type;
        private String card_no;
        private String id_no;
        private String address;
        /**
         * These two phone strings are fields separate from the parents list, so a number here need
         * not match any ParentsBean, and the reverse.
         */
        private String parent_phone_no;
        private String parent_phone_no2;
        /**
         * Iterated without a null check by UpdateDataUtil, so the server always sends a list.
         */
        private List<ParentsBean> parents;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getHealth_status() {
            return health_status;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public int getStudent_type() {
            return student_type;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getId_no() {
            return id_no;
        }

        public String getAddress() {
            return address;
        }

        public String getParent_phone_no() {
            return parent_phone_no;
        }

        public String getParent_phone_no2() {
            return parent_phone_no2;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        /**
         * Relation codes: 1 father, 2 mother, 99 other.
         */
        public static class ParentsBean {
            /**
             * Mirrors the fields of ParentBean but has no setters, so a roster entry cannot be
             * edited in place.
             */
            private int id;
            private String name;
            private String phone_no;
            private int relation;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone_no() {
                return phone_no;
            }

            public int getRelation() {
                return relation;
            }
        }
    }
}
