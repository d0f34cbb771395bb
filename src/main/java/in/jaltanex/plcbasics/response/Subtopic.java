/*
 * Holds a subtopic's name, description and icon string, and is Parcelable so it can travel in an
 * Intent from one screen to the next. The Parcel constructor, reached through CREATOR, reads the
 * three strings in the same order that writeToParcel writes them.
 */
package in.jaltanex.plcbasics.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subtopic of a topic; the fields are the JSON keys of the content.
 */
public class Subtopic implements Parcelable {

    private String name;
    private String description;
    private String icon;

    /**
     * The reads must stay in the order name, description, icon to match writeToParcel. Swapping
     * two reads would silently swap their values.
     */
    protected Subtopic(Parcel in) {
        name = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public static final Creator<Subtopic> CREATOR = new Creator<Subtopic>() {
        @Override
        public Subtopic createFromParcel(Parcel in) {
            return new Subtopic(in);
        }

        @Override
        public Subtopic[] newArray(int size) {
            return new Subtopic[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
    }
}
