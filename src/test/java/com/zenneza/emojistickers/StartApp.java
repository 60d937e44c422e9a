/*
 * Starts WorkActivity under Robolectric, idles the main looper, and prints the class name followed
 * by every non-empty text in the visible view tree, in layout order.
 */
package com.zenneza.emojistickers;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the launcher activity under Robolectric, this app's host here,
 * and prints the texts its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        WorkActivity activity = Robolectric.buildActivity(WorkActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup so their changes show in the printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk: an invisible or gone view is skipped along with its whole subtree, and
     * children print in index order.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
