// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Holds only the cropper's nested types: the guidelines mode and the crop result. */
public final class CropImageView {
    private CropImageView() {}

    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** Crop result: the cropped image's Uri, or the error, and the crop shape (0 = rectangle). */
    public static class CropResult implements Parcelable {
        private final Uri uri;
        private final Exception error;
        private final int cropShape;

        public CropResult(Uri uri, Exception error, int cropShape) {
            this.uri = uri;
            this.error = error;
            this.cropShape = cropShape;
        }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }

        public int getCropShape() { return cropShape; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
            dest.writeInt(cropShape);
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable(), in.readInt());
            }

            @Override
            public CropResult[] newArray(int size) { return new CropResult[size]; }
        };
    }
}
