/*
 * Lists the auction activities for the user's current city. onCreate shows a progress dialog,
 * binds a MovieListAdapter to the activities list and calls loadActivities. That method sends a
 * signed request, and its response and error listeners receive this activity together with the
 * request parameters. showActivities fills the shared list or shows the empty message, then
 * dismisses the dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.MovieListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.AuctionResult;
import cn.com.lorviria.imovie.model.FilmDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AuctionActivity extends Activity {
	private ImageButton backButton;
	private ImageView logoView;
	private TextView titleView;
	AppContext appContext;
	MovieListAdapter adapter;
	/**
	 * The adapter is built over this exact list object, so the list's contents are changed in
	 * place and the field is never replaced.
	 */
	List<FilmDetail> activities = new ArrayList<FilmDetail>();
	
	private ListView listView;
	LinearLayout emptyLayout;
	TextView emptyText;
	String city;
	
	ProgressDialog progressDialog;
	
	/**
	 * Static and given the activity explicitly. It reads and writes only that activity's
	 * package-visible fields.
	 */
	static void showActivities(AuctionActivity activity, AuctionResult result){
		if(result.getActivities().size() != 0){
			activity.emptyLayout.setVisibility(View.GONE);
			// looks for items already in the list; the match is not used
			for(FilmDetail newItem : (List<FilmDetail>)result.getActivities()){
				for(FilmDetail oldItem : activity.activities){
					if(newItem.getYear() != oldItem.getYear()){
						continue;
					}
					break;
				}
			}
			// Clearing and refilling keeps the same list instance the adapter holds. Afterwards
			// the list contains only the new result's items.
			activity.activities.clear();
			activity.activities.addAll(result.getActivities());
		}else{
			// When the result is empty, the list keeps any items from an earlier load and the
			// empty message is shown.
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyText.setText("暂无竞拍活动");
		}
		// The dialog is dismissed in both branches, so the dialog opened in onCreate closes
		// whether or not any activities came back.
		activity.progressDialog.dismiss();
	}
	 
	/**
	 * Sends type 5 along with the city name. The same params map goes to both listeners, so they
	 * see exactly what was requested.
	 */
	private void loadActivities(String city){
		HashMap<String,Object> params = new HashMap<String,Object>();
		params.put("clientID", 7002);
		params.put("city", city);
		params.put("type", 5);
		String sign = appContext.sign(params);
		
		String url = "http://www.movie-service.example/app/appfilm_activityList.action";
		
		Uri.Builder builder = Uri.parse(url).buildUpon();
		
		builder.appendQueryParameter("sign", sign);
		Iterator iter = params.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			builder.appendQueryParameter((String)entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		String newUrl = builder.toString();
		appContext.initRequestQueue();
		
		AppJsonRequest jsonObjectRequest = new AppJsonRequest(newUrl,new AuctionResponseListener(this, params),new AuctionErrorListener(this, params));
		RequestManager.getRequestQueue().add(jsonObjectRequest);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_list);
        appContext = (AppContext)getApplication();
        // The city comes from the application context once, at creation, and is passed unchanged
        // to loadActivities.
        city = appContext.getCityName();
        // The dialog is shown before the request is queued. showActivities dismisses it.
        progressDialog =  new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
        backButton = (ImageButton)this.findViewById(R.id.header_back);
        titleView = (TextView)this.findViewById(R.id.content_bar_title);
        logoView = (ImageView)this.findViewById(R.id.branding);
        emptyLayout = (LinearLayout)this.findViewById(R.id.empty);
        emptyText = (TextView)this.findViewById(R.id.empty_text);
        backButton.setImageResource(R.drawable.back);
        titleView.setText("竞拍");
        logoView.setVisibility(View.GONE);
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
        adapter = new MovieListAdapter(this, activities);
        listView = (ListView)this.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // AuctionItemClickListener receives this activity so item clicks can reach its fields.
        listView.setOnItemClickListener(new AuctionItemClickListener(this));
        loadActivities(city);
    }
}
