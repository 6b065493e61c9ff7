/*
 * Holds a single int homework_id, which stays 0 until it is set or filled in by deserialization.
 */
package com.bravitix.gl.model.homework;

public class CreateResult {
    private int homework_id ;


    public CreateResult() {
    }


    public int getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(int homework_id) {
        this.homework_id = homework_id;
    }
}
