// Stand-in for the Play Billing library, which no registry serves: a store that answers unpaid.
package e.b.a.a;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** SKU details query: details for exactly the ids asked, delivered with OK on the main thread. */
public class w implements Callable<Void> {
    private final d_2 client;
    private final String skuType;
    private final List<String> skus;
    private final i_2 listener;

    public w(d_2 client, String skuType, List<String> skuList, String unused, i_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = new ArrayList<>(skuList);
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : skus) {
            list.add(new SkuDetails(new JSONObject().put("productId", id).put("type", skuType)
                    .put("title", id).put("price", "$0.99").put("price_amount_micros", 990000)
                    .put("price_currency_code", "USD").put("skuDetailsToken", "details-" + id)
                    .put("packageName", client.context.getPackageName()).toString()));
        }
        client.main.post(() -> listener.a(s.ok, list));
        return null;
    }
}
