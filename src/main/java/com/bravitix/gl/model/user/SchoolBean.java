/*
 * The reply nests the school one level down, so the outer class exists only to match that shape;
 * school is null if the key is missing.
 */
package com.bravitix.gl.model.user;

/**
 * Payload of teacher/schools: {"school": {"id": .., "name": ..}}.
 */
public class SchoolBean {
    private School school;

    public School getSchool() {
        return school;
    }

    public static class School {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
