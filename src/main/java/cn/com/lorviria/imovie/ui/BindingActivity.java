/*
 * Screen for binding a membership card to a member. onCreate sets the title bar and finds the card
 * number field, bind button and help text. It hands clicks to BindingSubmitListener and
 * BindingHelpClickListener. bindCard shows a progress dialog, signs the member id and card number,
 * builds the query URL and queues a JSON request answered by BindingResponseListener or
 * BindingErrorListener.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 绑定会员卡页面
 */
public class BindingActivity extends Activity {
    private ImageButton backButton;
    private TextView titleText;
    private ImageView logoImage;
    /**
     * Package-private, so the listener classes in this package can reach the entered card number.
     */
    EditText cardNumberEdit;
    private Button bindButton;
    TextView helpText;
    AppContext appContext;
    /**
     * Replaced with a new instance on every bindCard call; nothing in this class dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * @param memberId    会员id
     * @param cardNumber 会员卡号
     */
    public final void bindCard(int memberId, String cardNumber) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setMessage("正在绑定，请稍后...");
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("memberId", memberId);
        params.put("cardNumber", cardNumber);

        String sign = this.appContext.sign(params);
        Uri.Builder builder = Uri.parse("http://www.tickets.example/app/appmember_binding.action").buildUpon();
        builder.appendQueryParameter("sign", sign);
        // The loop body is the single appendQueryParameter call, since there are no braces; values
        // are sent as String.valueOf of each entry.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet())
            builder.appendQueryParameter((String) entry.getKey(), String.valueOf(entry.getValue()));
        AppJsonRequest request = new AppJsonRequest(builder.toString(), new BindingResponseListener(this), new BindingErrorListener(this));
        // The queue is initialised before it is fetched, and the request is added without waiting;
        // its outcome reaches the two listeners.
        appContext.initRequestQueue();
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindmycard);
        appContext = (AppContext) this.getApplication();

        backButton = (ImageButton) this.findViewById(R.id.back_button);
        titleText = (TextView) this.findViewById(R.id.title_text);
        logoImage = (ImageView) this.findViewById(R.id.title_image);
        cardNumberEdit = (EditText) this.findViewById(R.id.cardnumber_edit);
        bindButton = (Button) this.findViewById(R.id.bind_button);
        helpText = (TextView) this.findViewById(R.id.help_text);

        backButton.setImageResource(R.drawable.icon_back_arrow);
        titleText.setText("绑定会员卡");
        logoImage.setVisibility(View.GONE);
        // The back button uses the shared listener from CommonHelper; bind and help clicks go to
        // classes that receive this activity.
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
        bindButton.setOnClickListener(new BindingSubmitListener(this));
        helpText.setOnClickListener(new BindingHelpClickListener(this));
    }
}
