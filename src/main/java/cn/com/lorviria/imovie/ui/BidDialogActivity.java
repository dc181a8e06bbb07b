/*
 * Dialog-style screen that shows a bid price and ticket count from its intent and can place an
 * order with extendCategory 2 through the addOrder endpoint. onCreate reads price, activityId,
 * ticketId and num with 0 defaults. It binds the submit listener and the cancel listener to two
 * buttons. submitOrder shows a progress dialog, signs the order parameters, builds the query URL
 * and queues a JSON request answered by BidOrderResponseListener or BidOrderErrorListener.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BidDialogActivity extends Activity {
    private TextView priceText;
    private TextView numText;
    private Button buyButton;
    private Button cancelButton;
    Double price;//竞拍价格
    AppContext appContext;
    private int num = 0;//购票张数
    ProgressDialog progressDialog;
    int ticketId;
    int activityId;

    /**
     * A fresh progress dialog is created per call and not dismissed here. The channel argument
     * travels under the activityId key, while the channel key is always 7. Only extendCategory
     * differs from the dialog-style order screen that sends 1. The sign covers the eleven entries
     * before it is appended, and the other keys follow HashMap order.
     */
    public final void submitOrder(String ticketIds, String counts, String mobile, String openId, String memberId, int channel, Double total) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("正在生成订单，请稍后...");
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("ticketIdArray", ticketIds);
        params.put("totalArray", counts);
        params.put("mobile", mobile);
        params.put("category", 3);
        params.put("channel", 7);
        params.put("openid", openId);
        params.put("memberId",memberId);
        params.put("activityId",channel);
        params.put("extendCategory", 2);
        params.put("amount", total);
        String sign = this.appContext.sign(params);
        Uri.Builder builder = Uri.parse("http://www.tickets.example/app/apppublic_addOrder.action").buildUpon();
        builder.appendQueryParameter("sign", sign);
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String)entry.getKey(),  String.valueOf(entry.getValue()));
        }
        AppJsonRequest request = new AppJsonRequest(builder.toString(), new BidOrderResponseListener(this), new BidOrderErrorListener(this));
        // initRequestQueue precedes the queue lookup; the result arrives later through the two
        // listeners.
        appContext.initRequestQueue();RequestManager.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auctionbuy_dialog);
        appContext = (AppContext) this.getApplication();
        price = getIntent().getDoubleExtra("price", 0);
        activityId = getIntent().getIntExtra("activityId", 0);
        ticketId = getIntent().getIntExtra("ticketId", 0);
        num = getIntent().getIntExtra("num", 0);
        // buyButton is the view with id minus_button and cancelButton the one with id plus_button;
        // the listeners below follow these fields, not the ids.
        buyButton = (Button) this.findViewById(R.id.minus_button);
        numText = (TextView) this.findViewById(R.id.num_text);
        cancelButton = (Button) this.findViewById(R.id.plus_button);
        priceText = (TextView) this.findViewById(R.id.bid_price_text);
        // Concatenating the Double prints its default string form, for example 12.5 as ￥12.5, or
        // ￥0.0 when the extra is missing.
        priceText.setText("￥" + price);
        // num + "" turns the count into text, for example 0 when no num extra was passed.
        numText.setText(num + "");
        buyButton.setOnClickListener(new BidSubmitClickListener(this));
        cancelButton.setOnClickListener(new BidDialogCancelListener(this));
    }
}
