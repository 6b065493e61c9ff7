/*
 * Stores one student as a DBFlow row and lets it pass between Android components as a Parcelable.
 * The two-argument constructor copies a server student bean and adds the alias and id of its
 * class. The no-argument constructor leaves every field at its Java default. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, fifteen values in all,
 * so the two must change together.
 */
package com.bravitix.gl.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bravitix.gl.model.stu.Student;
import com.bravitix.gl.model.user.ClassBean;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class StuBeanModel extends BaseModel implements Parcelable {

        public long id;
        /**
         * Gson maps the server's JSON "id" here, so that value does not land in `id`.
         */
        @SerializedName(value = "id")
        public int studentId;
        public String name; //姓名

        public int gender;  //性别
        public String birthday;
        public int health_status;
        public String head_img_url;
        public int student_type;
        public String card_no;
        public String id_no;    //证件号
        public String address;  //地址
        public String parent_phone_no;  //家长手机号
        public String parent_phone_no2; //家长2手机号
        public String className; //班级名
        public int classId; //班级id

        /**
         * Both arguments must be non-null, since each is dereferenced. className is taken from the
         * class bean's alias.
         */
        public StuBeanModel(Student.StudentsBean stu, ClassBean classBean) {
                this.studentId = stu.getId();
                this.name = stu.getName();
                this.gender = stu.getGender();
                this.birthday = stu.getBirthday();
                this.health_status = stu.getHealth_status();
                this.head_img_url = stu.getHead_img_url();
                this.student_type = stu.getStudent_type();
                this.card_no = stu.getCard_no();
                this.id_no = stu.getId_no();
                this.address = stu.getAddress();
                this.parent_phone_no = stu.getParent_phone_no();
                this.parent_phone_no2 = stu.getParent_phone_no2();

                this.className = classBean.getAlias();
                this.classId = classBean.getId();
        }

        public StuBeanModel() {
        }


        /**
         * Reads must follow writeToParcel's order and types exactly, because a mismatch shifts
         * every later field. For example, reading name before studentId would consume the int as a
         * string.
         */
        protected StuBeanModel(Parcel in) {
                id = in.readLong();
                studentId = in.readInt();
                name = in.readString();
                gender = in.readInt();
                birthday = in.readString();
                health_status = in.readInt();
                head_img_url = in.readString();
                student_type = in.readInt();
                card_no = in.readString();
                id_no = in.readString();
                address = in.readString();
                parent_phone_no = in.readString();
                parent_phone_no2 = in.readString();
                className = in.readString();
                classId = in.readInt();
        }

        /**
         * Android uses this public static field named CREATOR to rebuild instances, and arrays of
         * them, from a Parcel.
         */
        public static final Creator<StuBeanModel> CREATOR = new Creator<StuBeanModel>() {
                @Override
                public StuBeanModel createFromParcel(Parcel in) {
                        return new StuBeanModel(in);
                }

                @Override
                public StuBeanModel[] newArray(int size) {
                        return new StuBeanModel[size];
                }
        };

        @Override
        public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The key goes first as a long. writeString and readString carry null text fields
                // through as null.
                dest.writeLong(id);
                dest.writeInt(studentId);
                dest.writeString(name);
                dest.writeInt(gender);
                dest.writeString(birthday);
                dest.writeInt(health_status);
                dest.writeString(head_img_url);
                dest.writeInt(student_type);
                dest.writeString(card_no);
                dest.writeString(id_no);
                dest.writeString(address);
                dest.writeString(parent_phone_no);
                dest.writeString(parent_phone_no2);
                dest.writeString(className);
                dest.writeInt(classId);
        }
}
