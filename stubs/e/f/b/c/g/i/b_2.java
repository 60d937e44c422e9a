// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.f.b.c.g.i;

import android.os.Bundle;
import android.util.Log;

/** Billing helpers: read a response bundle's code and message, and log. */
public final class b_2 {
    private b_2() {}

    /** The bundle's "RESPONSE_CODE", or 6 (error) when it is missing or not an int. */
    public static int a(Bundle bundle, String tag) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) return (Integer) code;
        f(tag, "Unexpected response code: " + code);
        return 6;
    }

    /** The bundle's "DEBUG_MESSAGE", or "" when missing. */
    public static String e(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }

    public static void f(String tag, String msg) { Log.w(tag, msg); }

    public static void c(String tag, String msg) { Log.v(tag, msg); }
}
