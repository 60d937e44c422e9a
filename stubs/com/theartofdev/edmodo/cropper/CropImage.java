// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which no registry serves: picks an image and crops a centred square.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;

/** The cropper's request and error codes, and its answer's reader. */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {}

    /** The crop result carried by the cropper's answer, or null. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data == null ? null : data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
    }
}
