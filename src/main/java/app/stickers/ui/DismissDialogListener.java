/*
 * Closes the dialog on any button click with dismiss(), which, unlike cancel(), does not notify an
 * OnCancelListener.
 */
package app.stickers.ui;

import android.content.DialogInterface;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(final StickerPackDetailsActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
