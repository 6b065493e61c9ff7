/*
 * Gson-filled list of the teacher's classes; callers must check it for null before iterating.
 */
package com.bravitix.gl.model.user;

import java.util.List;

/**
 * Payload of teacher/school/classes. Null, not empty, when the key is absent.
 */
public class TeacherClassInfo {
    private List<ClassBean> classes;

    public List<ClassBean> getClasses() {
        return classes;
    }
}
