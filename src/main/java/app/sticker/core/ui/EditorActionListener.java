package app.sticker.core.ui;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

/**
 * The creator field's IME action presses the dialog's OK/Save button, so the same checks run.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object owner;
    public final Button button;

    public EditorActionListener(Object owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        button.performClick();
        return true;
    }
}
