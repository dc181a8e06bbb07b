/*
 * Fetches the help entries for one help category from the server and shows them in a list.
 * onCreate reads the category from the intent extra "type", shows a progress dialog, binds a
 * HelpRuleAdapter to the shared items list and then calls loadHelpList. That method sends a signed
 * GET request whose response and error listeners receive this activity and the parameter map.
 * onHelpListLoaded later replaces the contents of items with the returned entries and dismisses
 * the dialog, so both the dialog and the adapter must exist before the request is sent.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.HelpRuleAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.HelpItem;
import cn.com.lorviria.imovie.model.HelpPage;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HelpActivity extends Activity {
	AppContext appContext;
	ProgressDialog progressDialog;

	private ImageButton backButton;
	private TextView titleView;
	private ImageView headerLine;

	private ListView listView;

	/**
	 * The adapter is built over this same list instance, so the list is changed in place and never
	 * reassigned.
	 */
	List items = new ArrayList();
	HelpRuleAdapter adapter;

	/**
	 * Category from the intent, 0 when the extra is absent; it is sent to the server, passed to
	 * the adapter and used to pick the title.
	 */
	private int type;

    private void loadHelpList() {
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("type", type);
        // The signature is computed from the map before "sign" is appended, so sign is never part
        // of its own input.
        String sign = AppContext.sign(params);
        String url = "http://www.cinema.example/app/apppublic_helpList.action";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("sign", sign);
        // HashMap iteration order is unspecified, so the order of these parameters after sign is
        // not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        appContext.initRequestQueue();
        AppJsonRequest request = new AppJsonRequest(builder.toString(),
                new HelpResponseListener(this, params),
                new HelpErrorListener(this, params));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Static, and takes the activity as an argument, so code that holds only a reference to the
     * activity can apply a result.
     */
    static void onHelpListLoaded(HelpActivity activity, HelpPage result) {
        for (HelpItem item : (List<HelpItem>) result.getHelps()) {
            for (HelpItem existing : (List<HelpItem>) activity.items) {
                if (item.getId() != existing.getId()) {
                    continue;
                }
                break;
            }
        }
        // Clears and refills the same list rather than assigning a new one, so the adapter keeps
        // pointing at the current data.
        activity.items.clear();
        activity.items.addAll(result.getHelps());
        activity.progressDialog.dismiss();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.help);
		appContext = (AppContext) getApplication();
		type = this.getIntent().getIntExtra("type", 0);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		backButton = (ImageButton) findViewById(R.id.backBtn);
		titleView = (TextView) findViewById(R.id.title);
		headerLine = (ImageView) findViewById(R.id.headerLine);

		backButton.setImageResource(R.drawable.cancel);
		if(type == 1){
			titleView.setText("会员与积分");
		}else {
			titleView.setText("帮助");
		}

		headerLine.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(HelpActivity.this));

		adapter = new HelpRuleAdapter(this, items, type);
		listView = (ListView) this.findViewById(R.id.generalListView1);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.setBackgroundResource(R.color.appbg);

		loadHelpList();
	}
}
