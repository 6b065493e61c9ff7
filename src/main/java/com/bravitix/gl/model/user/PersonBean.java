/*
 * Gson-filled profile of the teacher, with name, gender code and head_img_url; gender reads 0 if
 * the key is missing.
 */
package com.bravitix.gl.model.user;

/**
 * Payload of GET teacher. head_img_url is a full image URL.
 */
public class PersonBean {
    private String name;
    private int gender;
    private String head_img_url;

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getHead_img_url() {
        return head_img_url;
    }
}
