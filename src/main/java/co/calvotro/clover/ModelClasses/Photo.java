package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.AbstractMap;

/**
 * One profile photo: its id, its URL and whether the viewer has liked it (1) or not (0).
 */
public class Photo implements Parcelable {
    private String photo_id = "";
    private String url = "";
    private int liked = 0;

    /**
     * Starts from the defaults and overwrites only the keys that are present and not JSON null. A
     * null or empty object leaves an invalid photo.
     */
    public Photo(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            if (!jsonObject.isNull("photo_id"))
                photo_id = jsonObject.optString("photo_id");
            if (!jsonObject.isNull("url"))
                url = jsonObject.optString("url");
            if (!jsonObject.isNull("liked"))
                liked = jsonObject.optInt("liked");
        }
    }

    /**
     * Builds a photo from the id ("ptoto_id") and URL ("url") entries the photo editor puts in the
     * map.
     */
    public Photo(AbstractMap<String, Object> map) {
        if (map != null) {
            // Each value becomes its toString. Missing entries keep the empty defaults, and liked
            // is never taken from the map, so it stays 0.
            Object id = map.get("ptoto_id");
            Object photoUrl = map.get("url");
            if (id != null) photo_id = id.toString();
            if (photoUrl != null) url = photoUrl.toString();
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, URL, then liked as an int.
     */
    protected Photo(Parcel in) {
        photo_id = in.readString();
        url = in.readString();
        liked = in.readInt();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public String getId() {
        return photo_id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLiked() {
        // Only 1 counts as liked; any other number reads as not liked.
        return liked == 1;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    /**
     * A photo is valid only with a non-blank id and URL.
     */
    public boolean isValid() {
        return photo_id != null && !photo_id.trim().isEmpty() && url != null && !url.trim().isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo_id);
        dest.writeString(url);
        dest.writeInt(liked);
    }
}
