/*
 * On success of a Play services Task, unzips the activity's zipFile into its stickersDir and then
 * calls loadStickerFiles. The result object is ignored.
 */
package app.listeners;

import android.util.Log;

import com.zenneza.emojistickers.ViewSelectedStickersActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;

public class TaskSuccessListener implements OnSuccessListener {

	public final ViewSelectedStickersActivity activity;

	@Override
	public void onSuccess(Object result) {
		Log.e(activity.logTag, "Hello onSuccess: ");
		// unzip runs first so that loadStickerFiles sees the extracted files. An IOException skips
		// the load and is only logged.
		try {
			activity.unzip(activity.zipFile, activity.stickersDir);
			activity.loadStickerFiles();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(activity.logTag, "onSuccess: " + e);
		}
	}

	public TaskSuccessListener(ViewSelectedStickersActivity activity) {
		this.activity = activity;
	}
}
