package app.listeners;

import android.util.Log;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;

import e.f.b.c.k.f_2;

public class TaskFailureListener implements f_2 {
    public final ViewSelectedStickersActivity activity;

    public TaskFailureListener(ViewSelectedStickersActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the failure under the activity's tag and does nothing else, so there is no retry or
     * user message.
     */
    @Override
    public void d(Exception e) {
        Log.e(activity.logTag, "Hello onFailure: " + e);
    }
}
