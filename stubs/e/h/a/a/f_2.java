// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package e.h.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Crop options: f the guidelines mode; a() validates. */
public class f_2 implements Parcelable {
    public CropImageView.d_2 f = CropImageView.d_2.ON_TOUCH;

    public f_2() {}

    public void a() {
        if (f == null) throw new IllegalArgumentException("Guidelines must be set.");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeInt(f.ordinal()); }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.f = CropImageView.d_2.values()[in.readInt()];
            return options;
        }

        @Override
        public f_2[] newArray(int size) { return new f_2[size]; }
    };
}
