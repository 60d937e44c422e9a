/*
 * Dialog button handler that cancels the dialog. The fragment passed to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

  public CancelClickListener(StickerPackListFragment stickerPackListFragment)
  {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
