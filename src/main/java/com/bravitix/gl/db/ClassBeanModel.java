package com.bravitix.gl.db;

import com.google.gson.annotations.SerializedName;
import com.bravitix.gl.model.user.ClassBean;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ClassBeanModel extends BaseModel{

    /**
     * Local auto-increment key, separate from classId. Transient, so Gson leaves it out and the
     * JSON "id" goes to classId alone.
     */
    public transient long id;

    /**
     * Takes the JSON "id" key, so server ids land here and not in the key field.
     */
    @SerializedName("id")
    public int classId;

    public String name ;

    public String alias;

    public ClassBean classBean;

    /**
     * classBean must be non-null; its fields are copied once.
     */
    public ClassBeanModel(ClassBean classBean) {
        this.classBean = classBean;
        this.classId = classBean.getId();
        this.name = classBean.getName();
        this.alias = classBean.getAlias();
    }

    public ClassBeanModel() {
    }
}
