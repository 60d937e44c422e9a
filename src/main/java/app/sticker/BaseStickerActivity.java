package app.sticker;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseStickerActivity extends AppCompatActivity {

    /**
     * Routes onSupportNavigateUp() through onBackPressed so both share one back behaviour; it always returns true.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
