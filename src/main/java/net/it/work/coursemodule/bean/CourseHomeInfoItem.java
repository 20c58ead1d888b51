package net.it.work.coursemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One walking course of the course list.
 */
public class CourseHomeInfoItem implements Parcelable {
    public int id;
    public int type;
    public String title;
    public String desc;
    /** Days of the plan. */
    public int cycle;
    public String home_img;

    public CourseHomeInfoItem() {
    }

    protected CourseHomeInfoItem(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        desc = in.readString();
        cycle = in.readInt();
        home_img = in.readString();
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(cycle);
        dest.writeString(home_img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseHomeInfoItem> CREATOR = new Creator<CourseHomeInfoItem>() {
        @Override
        public CourseHomeInfoItem createFromParcel(Parcel in) {
            return new CourseHomeInfoItem(in);
        }

        @Override
        public CourseHomeInfoItem[] newArray(int size) {
            return new CourseHomeInfoItem[size];
        }
    };
}
