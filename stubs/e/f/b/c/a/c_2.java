// Stand-in for the AdMob SDK, which no registry serves: ads never fill and never call back.
package e.f.b.c.a;

/** Ad listener: c closed, n(code) failed to load, x opened, y loaded. */
public abstract class c_2 {
    public void c() {}
    public void n(int errorCode) {}
    public void x() {}
    public void y() {}
}
