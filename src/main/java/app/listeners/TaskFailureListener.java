/*
 * Logs a failed Play services Task at error level under the activity's logTag, including the
 * exception's text. It takes no other action.
 */
package app.listeners;

import android.util.Log;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureListener implements OnFailureListener {
    public final ViewSelectedStickersActivity activity;

    public TaskFailureListener(ViewSelectedStickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(activity.logTag, "Hello onFailure: " + e);
    }
}
