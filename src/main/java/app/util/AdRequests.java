package app.util;

import com.google.android.gms.ads.AdRequest;

public class AdRequests {

    /**
     * A new ad request, one for each load.
     */
    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }
}
