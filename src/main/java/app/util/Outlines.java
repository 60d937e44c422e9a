package app.util;

import e.f.b.c.a.e_2;

public class Outlines {

    /**
     * A new ad request, one for each load.
     */
    public static e_2 newAdRequest() {
        return new e_2.a().a();
    }
}
