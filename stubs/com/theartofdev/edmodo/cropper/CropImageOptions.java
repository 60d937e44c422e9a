// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** Crop options: the guidelines mode; validate() checks them. */
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    public void validate() {
        if (guidelines == null) throw new IllegalArgumentException("Guidelines must be set.");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeInt(guidelines.ordinal()); }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) { return new CropImageOptions[size]; }
    };
}
