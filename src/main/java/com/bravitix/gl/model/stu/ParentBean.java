/*
 * Plain mutable record of a bound parent. Gson fills it from JSON, and screens may change it
 * through the setters. Nothing validates the relation code or the phone number, so any int or
 * string is accepted.
 */
package com.bravitix.gl.model.stu;

/**
 * A parent bound to a student. Relation codes: 1 father, 2 mother, 99 other.
 */
public class ParentBean {
    private int id;
    private String name;
    private String phone_no;
    private int relation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
