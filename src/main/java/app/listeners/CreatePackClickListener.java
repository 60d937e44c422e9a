/*
 * Validates the new-pack dialog's two inputs. When both hold text, it closes the dialog and has
 * the fragment create a pack with the bundled tray image.
 */
package app.listeners;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenneza.emojistickers.R;

public class CreatePackClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText packNameInput;
    public final EditText creatorInput;
    public final StickerPackListFragment fragment;

    public CreatePackClickListener(StickerPackListFragment stickerPackListFragment, final EditText packNameInput, final EditText creatorInput, final AlertDialog dialog)
    {
        super();
        this.fragment =  stickerPackListFragment;
        this.packNameInput = packNameInput;
        this.creatorInput = creatorInput;
        this.dialog =  dialog;
    }

    @Override
    public void onClick(View v) {
        // Each empty field gets its own error, so both can be flagged at once. Text made only of
        // spaces counts as empty because of trim.
        if (TextUtils.isEmpty(this.packNameInput.getText().toString().trim()))
            this.packNameInput.setError("Package name is required!");
        if (TextUtils.isEmpty(this.creatorInput.getText().toString().trim()))
            this.creatorInput.setError("Creator is required!");
        if (!TextUtils.isEmpty(this.packNameInput.getText().toString().trim()) && !TextUtils.isEmpty(this.creatorInput.getText().toString().trim())) {
            this.dialog.dismiss();

            // The untrimmed text goes into the fragment's static fields, which onActivityResult
            // reads again when later results add packs.
            StickerPackListFragment.packName = this.packNameInput.getText().toString();
            StickerPackListFragment.creatorName = this.creatorInput.getText().toString();
            // The tray URI points at the app's bundled raw image_icon resource.
            Uri trayUri = Uri.parse("android.resource://" + this.fragment.getActivity().getPackageName() + "/" + R.raw.image_icon);
            this.fragment.addNewPack(StickerPackListFragment.packName, StickerPackListFragment.creatorName, trayUri);
        }
    }
}
