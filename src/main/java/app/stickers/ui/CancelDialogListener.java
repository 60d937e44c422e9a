/*
 * Cancels the dialog on any button click; cancel(), unlike dismiss(), also notifies the dialog's
 * OnCancelListener before the dialog closes.
 */
package app.stickers.ui;

import android.content.DialogInterface;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(final StickerPackDetailsActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
            dialog.cancel();
    }
}
