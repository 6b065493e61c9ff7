/*
 * Read-only class record filled by Gson: id is the numeric key, and name and alias are kept
 * exactly as sent.
 */
package com.bravitix.gl.model.user;

/**
 * One class of the teacher. alias is the display name the screens show.
 */
public class ClassBean {
    private int id;
    private String name;
    private String alias;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
