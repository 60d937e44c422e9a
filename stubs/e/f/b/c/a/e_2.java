// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package e.f.b.c.a;

import android.os.Bundle;

/** Ad request; {@code a} holds its (empty) parameters. Build with {@code new e_2.a().a()}. */
public class e_2 {
    public final Bundle a = new Bundle();

    protected e_2() {}

    public static class a {
        public e_2 a() { return new e_2(); }
    }
}
