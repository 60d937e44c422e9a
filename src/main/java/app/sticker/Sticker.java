/*
 * Describes one sticker by its image file name and emoji list, plus either a local Uri and size or
 * uri and size strings. It is Parcelable, but only the file name, emojis and local size cross a
 * parcel, so the Uri and string fields come back as null, zero or empty. getUri uses the local Uri
 * when it is set and otherwise builds one from the string.
 */
package app.sticker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sticker implements Parcelable {
    public String imageFileName;
    public List<String> emojis;

    public String uriString = "";
    public String sizeString = "";

    public Uri localUri;
    public long localSize;

    /**
     * The Creator rebuilds a Sticker through the Parcel constructor, so that constructor's read
     * order must match writeToParcel.
     */
    public static final Creator<Sticker> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Sticker(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new Sticker[i];
        }
    };

    protected Sticker(Parcel parcel) {
        imageFileName = parcel.readString();
        emojis = parcel.createStringArrayList();
        localSize = parcel.readLong();
    }

    public Uri getUri() {
        // The parsed result is not stored back, so each call without a local Uri parses again; for
        // example "a b.webp" becomes "a%20b.webp" before parsing.
        Uri localUri = this.localUri;
        if (localUri == null) {
            String uriText;
            try {
                uriText = uriString.replaceAll(" ", "%20");
            } catch (Exception e) {
                uriText = uriString;
            }
            localUri = Uri.parse(uriText);
        }
        return localUri;
    }

    public Sticker() {
    }

    public Sticker(String imageFileName, Uri uri, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
        this.localUri = uri;
    }

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "imageFileName='" + imageFileName + '\'' +
                ", emojis=" + emojis +
                ", uri='" + uriString + '\'' +
                ", size='" + sizeString + '\'' +
                ", uri_local=" + localUri +
                ", size_local=" + localSize +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this write order in step with the reads in the Parcel constructor.
        parcel.writeString(imageFileName);
        parcel.writeStringList(emojis);
        parcel.writeLong(localSize);
    }
}
