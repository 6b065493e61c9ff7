/*
 * Holds the id the server assigned; it reads as 0 if the key is missing.
 */
package com.bravitix.gl.model.stu;

/**
 * Payload of teacher/parent/create: the new parent's id.
 */
public class CreateParent {
    private int parent_id;

    public int getParent_id() {
        return parent_id;
    }
}
