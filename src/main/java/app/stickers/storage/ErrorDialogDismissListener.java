/*
 * Dialog button listener that dismisses the dialog on every click, whatever button index arrives
 * as which.
 */
package app.stickers.storage;

import android.content.DialogInterface;

public class ErrorDialogDismissListener implements DialogInterface.OnClickListener {

    public ErrorDialogDismissListener(final StickerPackDialogs.DialogOwner activity) {

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
