// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package e.f.b.c.a;

import android.content.Context;
import android.os.Bundle;

/** Interstitial ad: loading does nothing, a() (is loaded) is false, f() (show) does nothing. */
public class k_2 {
    public final Loader a_4 = new Loader();

    public k_2(Context context) {}

    public void d(String adUnitId) {}

    public void c(c_2 listener) {}

    public boolean a() { return false; }

    public void f() {}

    public static class Loader {
        /** Loads a request's parameters: nothing ever fills. */
        public void b(Bundle request) {}
    }
}
