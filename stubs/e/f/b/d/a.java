// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package e.f.b.d;

import android.content.Intent;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Cropper helper. */
public final class a {
    private a() {}

    /** The crop result carried by the cropper's answer, or null. */
    public static CropImageView.b_2 j(Intent data) {
        return data == null ? null : data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
    }
}
