/*
 * Confirms and performs deletion of one sticker from a StickerAdapter's list. A click shows a
 * custom dialog that previews the sticker. No just dismisses it, while Yes either refuses with a
 * warning dialog or removes the sticker and refreshes the adapter. The adapter, context, sticker
 * and position are captured when the row is bound, so the listener acts on that row's state at
 * bind time.
 */
package app.stickers.lists;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneza.emojistickers.R;

import app.sticker.Sticker;
import app.util.StickerHelper;

public class DeleteStickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final Context context;
    public final Sticker sticker;
    /**
     * Row index captured at bind time and passed to removeSticker together with the sticker
     * itself.
     */
    public final int position;

    public DeleteStickerClickListener(StickerAdapter adapter, Context context, Sticker sticker, int position) {
        this.adapter = adapter;
        this.context = context;
        this.sticker = sticker;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);

        // Inflated with no parent because the dialog, not a view group, becomes its container.
        View view = adapter.inflater.inflate(R.layout.custom_dialog_deleteimage, null);
        alert.setView(view);

        final TextView noBtn = view.findViewById(R.id.btn_no);
        final TextView yesBtn = view.findViewById(R.id.btn_yes);
        final TextView tvCaption = view.findViewById(R.id.tv_title);
        ImageView ivDialog = view.findViewById(R.id.iv_dialog);
        ivDialog.setImageURI(sticker.getUri());


        tvCaption.setText(R.string.delete_sticker_dialog_title);
        final AlertDialog alertDialog = alert.create();
        alertDialog.setTitle(context.getString(R.string.labal_warning));

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });


        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a pack already applied to WhatsApp must keep at least three stickers
                if (adapter.stickers.getStickers().size() <= 3 && StickerHelper.isWhitelisted(context, adapter.stickers.identifier)) {

                    alertDialog.dismiss();

                    // Example: a whitelisted pack holding 3 stickers lands here and keeps all 3,
                    // while a pack of 4 goes to the else branch and drops to 3.
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.setTitle(context.getString(R.string.labal_warning));

                    dialog.setMessage("This sticker pack has already applied to WhatsApp cannot have less than 3 stickers. In order to remove additional stickers, please add more to the pack first or remove the pack from the WhatsApp app.");

                    dialog.show();
                    return;
                } else {

                    try {

                        alertDialog.dismiss();
                        // notifyDataSetChanged rebinds every row, so each row gets a new delete
                        // listener carrying its shifted position after the removal.
                        adapter.stickers.removeSticker(position, sticker);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                }
            }
        });


        // Requested before show, since a window feature must be set before the dialog installs its
        // content on first show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.show();
    }
}
