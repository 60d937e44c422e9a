/*
 * Validates the pack name and creator fields of an edit dialog when its save button is clicked.
 * Blank fields get an inline error and the dialog stays open. When both fields hold text, the
 * trimmed values are written to activity.stickerPack and copied into the packNameView and
 * authorView labels.
 */
package app.stickers.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;

public class PackDetailsSaveListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final EditText creatorField;
    public final EditText packNameField;
    public final StickerPackDetailsActivity activity;

    public PackDetailsSaveListener(StickerPackDetailsActivity activity, EditText packNameField, EditText creatorField, AlertDialog dialog) {
        this.activity = activity;
        this.packNameField = packNameField;
        this.creatorField = creatorField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both checks run independently, so one click can flag both fields. trim() makes input of
        // only spaces, such as "   ", count as empty.
        if (TextUtils.isEmpty(this.packNameField.getText().toString().trim())) {
            this.packNameField.setError("Package name is required!");
        }
        if (TextUtils.isEmpty(this.creatorField.getText().toString().trim())) {
            this.creatorField.setError("Creator is required!");
        }
        // The dialog closes only when both fields hold text other than spaces.
        if (!TextUtils.isEmpty(this.packNameField.getText().toString().trim()) && !TextUtils.isEmpty(this.creatorField.getText().toString().trim())) {
            this.dialog.dismiss();
            // Values are stored trimmed, so "  My Pack " becomes "My Pack" in the model and the
            // label alike.
            this.activity.stickerPack.name = packNameField.getText().toString().trim();  //  is only update, if all fields are set
            this.activity.stickerPack.publisher = creatorField.getText().toString().trim(); //  is only update, if all fields are set
            this.activity.packNameView.setText(packNameField.getText().toString().trim());
            this.activity.authorView.setText(creatorField.getText().toString().trim());
        }
    }
}
