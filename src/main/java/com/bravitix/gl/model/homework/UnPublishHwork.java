/*
 * Gson fills this page of drafts, and each draft can be flattened into a Parcel and rebuilt from
 * it so that it can travel inside an Intent. The Parcel constructor and writeToParcel must stay in
 * step: both handle the five fields in the same order. CREATOR is what the platform calls to
 * rebuild a draft on the receiving side.
 */
package com.bravitix.gl.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Payload of teacher/homework: one page of the teacher's drafts.
 */
public class UnPublishHwork {

    private List<HomeworksBean> homeworks;

    public List<HomeworksBean> getHomeworks() {
        return homeworks;
    }

    /**
     * A draft. Parcelable because Navigation passes it to UnPublishDetailActivity in an Intent.
     */
    public static class HomeworksBean implements Parcelable {
        private int id;
        private String title;
        private String content;
        private String datetime;
        /**
         * Comma-separated class ids, e.g. "3,7".
         */
        private String class_id_string;

        /**
         * No-argument constructor that lets Gson create an instance before it sets the fields from
         * JSON.
         */
        public HomeworksBean() {
        }

        /**
         * Reads in writeToParcel's order: id, title, content, datetime, class_id_string.
         */
        protected HomeworksBean(Parcel in) {
            // Reading a field out of order, or adding a field on one side only, shifts every later
            // value into the wrong field; for example, title would receive the content.
            id = in.readInt();
            title = in.readString();
            content = in.readString();
            datetime = in.readString();
            class_id_string = in.readString();
        }

        /**
         * The platform looks this up by name when a Parcelable is read back, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<HomeworksBean> CREATOR = new Creator<HomeworksBean>() {
            @Override
            public HomeworksBean createFromParcel(Parcel in) {
                return new HomeworksBean(in);
            }

            @Override
            public HomeworksBean[] newArray(int size) {
                return new HomeworksBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getClass_id_string() {
            return class_id_string;
        }

        public void setClass_id_string(String class_id_string) {
            this.class_id_string = class_id_string;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(id);
            parcel.writeString(title);
            parcel.writeString(content);
            parcel.writeString(datetime);
            parcel.writeString(class_id_string);
        }
    }
}
