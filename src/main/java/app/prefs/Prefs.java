/*
 * Holds the Context's default SharedPreferences in a public field, plus a static slot where one
 * shared Prefs can be kept.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
    public SharedPreferences prefs;
    public static Prefs instance;

    public Prefs(Context context) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

    }

}
