// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Holds only the cropper's nested types: d_2 guidelines, b_2 the crop result. */
public final class CropImageView {
    private CropImageView() {}

    public enum d_2 { OFF, ON_TOUCH, ON }

    /** Crop result: d the cropped image's Uri, e the error, k the crop shape (0 = rectangle). */
    public static class b_2 implements Parcelable {
        public final Uri d;
        public final Exception e;
        public final int k;

        public b_2(Uri d, Exception e, int k) {
            this.d = d;
            this.e = e;
            this.k = k;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(d, flags);
            dest.writeSerializable(e);
            dest.writeInt(k);
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<b_2> CREATOR = new Creator<b_2>() {
            @Override
            public b_2 createFromParcel(Parcel in) {
                return new b_2(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(), in.readInt());
            }

            @Override
            public b_2[] newArray(int size) { return new b_2[size]; }
        };
    }
}
