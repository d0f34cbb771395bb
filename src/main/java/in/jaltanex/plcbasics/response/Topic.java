/*
 * Holds a topic's name, background image string and Subtopic list, and is Parcelable so one Intent
 * extra can carry a whole topic with all its subtopics. writeToParcel writes the name, then
 * bgimage, then the list as a typed list. The Parcel constructor reads them back in that order and
 * rebuilds each Subtopic through Subtopic.CREATOR.
 */
package in.jaltanex.plcbasics.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One learning topic with its subtopics; the fields are the JSON keys of the content.
 */
public class Topic implements Parcelable {

    private String name;
    private String bgimage;
    private List<Subtopic> subtopic = new ArrayList<>();

    protected Topic(Parcel in) {
        name = in.readString();
        bgimage = in.readString();
        // readTypedList fills the list it is given, so it needs the non-null list from the field
        // initializer, which runs before this constructor body.
        in.readTypedList(subtopic, Subtopic.CREATOR);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getBgimage() {
        return bgimage;
    }

    public List<Subtopic> getSubtopic() {
        return subtopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(bgimage);
        dest.writeTypedList(subtopic);
    }
}
