/*
 * Gson-filled list of a student's parents; the list is null, not empty, when the parents key is
 * absent.
 */
package com.bravitix.gl.model.stu;

import java.util.List;

/**
 * Payload of teacher/student/parent: the parents bound to one student.
 */
public class ParentBindBean {
    private List<ParentBean> parents;

    public List<ParentBean> getParents() {
        return parents;
    }
}
