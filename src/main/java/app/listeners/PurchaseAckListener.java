/*
 * Handles the billing client's answer to a purchase acknowledgement by showing a short toast on
 * success.
 */
package app.listeners;

import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.zenneza.emojistickers.WorkActivity;

/**
 * Class to handle Purchase Acknowledge.
 */
public class PurchaseAckListener implements AcknowledgePurchaseResponseListener {

    public final WorkActivity activity;

    public PurchaseAckListener(WorkActivity activity) {
        this.activity = activity;
    }

    /**
     * 确认回调函数
     *
     * @param billingResult 确认的结果，在此只检查了响应码
     */
    @Override
    public void onAcknowledgePurchaseResponse( BillingResult billingResult) {
        //只做了简单提示 判别是否成功确认，没作额外的处理
        if (billingResult.a == 0) {
            // Only a BillingResult whose field a is 0 reaches this toast; any other result passes
            // without notice.
            Toast.makeText(activity, "Purchase Acknowledged", Toast.LENGTH_SHORT).show();
        }
    }
}
