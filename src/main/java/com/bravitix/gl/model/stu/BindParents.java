/*
 * Wraps the single parent found by a phone lookup; parent stays null when the JSON has no parent
 * key.
 */
package com.bravitix.gl.model.stu;

/**
 * Payload of teacher/student/parent/phone_no: the parent found by phone number.
 */
public class BindParents {
    private ParentBean parent;

    public ParentBean getParent() {
        return parent;
    }
}
