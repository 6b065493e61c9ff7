/*
 * Holds a list of HomeWorksBean and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor of each class must read and write the same fields in
 * the same order, because a Parcel carries no field names. The outer list delegates each element
 * to HomeWorksBean.CREATOR, so any field change has to be made in both HomeWorksBean methods
 * together.
 */
package com.bravitix.gl.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PublishHwork implements Parcelable {

    private List<HomeWorksBean> homeworks;

    public List<HomeWorksBean> getHomeworks() {
        return homeworks;
    }

    public void setHomeworks(List<HomeWorksBean> homeworks) {
        this.homeworks = homeworks;
    }


    /**
     * Rebuilds the list element by element via HomeWorksBean.CREATOR; a list written as null comes
     * back as null.
     */
    protected PublishHwork(Parcel in) {
        homeworks = in.createTypedArrayList(HomeWorksBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, so it must stay public
     * static final.
     */
    public static final Creator<PublishHwork> CREATOR = new Creator<PublishHwork>() {
        @Override
        public PublishHwork createFromParcel(Parcel in) {
            return new PublishHwork(in);
        }

        @Override
        public PublishHwork[] newArray(int size) {
            return new PublishHwork[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the list size, then each element through its own writeToParcel; a null list is
        // written as -1 and reads back as null.
        parcel.writeTypedList(homeworks);
    }

    /**
     * Each item's fields are flattened in the fixed order id, title, content, datetime,
     * class_id_string.
     */
    public static class HomeWorksBean  implements Parcelable{
        private int id;
        private String title;
        private String content;
        private String datetime;
        private String class_id_string;

        /**
         * The no-argument constructor allows creation without a Parcel, for example by Gson.
         */
        public HomeWorksBean() {
        }

        /**
         * The read order here must match writeToParcel below exactly; swapping title and content,
         * for example, would silently exchange their values.
         */
        protected HomeWorksBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            content = in.readString();
            datetime = in.readString();
            class_id_string = in.readString();
        }

        public static final Creator<HomeWorksBean> CREATOR = new Creator<HomeWorksBean>() {
            @Override
            public HomeWorksBean createFromParcel(Parcel in) {
                return new HomeWorksBean(in);
            }

            @Override
            public HomeWorksBean[] newArray(int size) {
                return new HomeWorksBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getClass_id_string() {
            return class_id_string;
        }

        public void setClass_id_string(String class_id_string) {
            this.class_id_string = class_id_string;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order must match the Parcel constructor above; a String may be null, since
            // writeString accepts null and readString returns it.
            parcel.writeInt(id);
            parcel.writeString(title);
            parcel.writeString(content);
            parcel.writeString(datetime);
            parcel.writeString(class_id_string);
        }
    }

}
