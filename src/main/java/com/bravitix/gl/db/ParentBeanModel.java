/*
 * Flattens a parent record from either of two bean types into one row-shaped object, adding the id
 * of the student the parent belongs to. Both copying constructors take the same four fields, and
 * the no-argument one leaves every field at its default.
 */
package com.bravitix.gl.db;

import com.bravitix.gl.model.stu.ParentBean;
import com.bravitix.gl.model.stu.Student;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ParentBeanModel extends BaseModel {

    /**
     * Neither copying constructor sets this, so it stays 0 there.
     */
    public long id;

    public int parentId;

    public String phone_no;

    public int relation;

    public String name;

    /**
     * Comes from the constructor argument, not from the bean.
     */
    public int studentId;

    public ParentBeanModel(Student.StudentsBean.ParentsBean parentsBean, int studentId) {
        this.parentId = parentsBean.getId();
        this.phone_no = parentsBean.getPhone_no();
        this.relation = parentsBean.getRelation();
        this.name = parentsBean.getName();
        this.studentId = studentId;
    }

    public ParentBeanModel(ParentBean parentBean, int studentId) {
        this.parentId = parentBean.getId();
        this.phone_no = parentBean.getPhone_no();
        this.relation = parentBean.getRelation();
        this.name = parentBean.getName();
        this.studentId = studentId;
    }

    public ParentBeanModel() {
    }
}
