/*
 * Shows one auction item and handles bidding. onCreate fills the views from the FilmDetail extra,
 * parses its end time into the countdown clock and computes the next bid price. It wires the
 * price, drawer, help and bid listeners, which all receive this activity. Logged-in users then get
 * loadDetail, which fetches live auction data; onRestart repeats that fetch. submitBid posts a
 * signed bid whose response goes to AuctionDetailListener. Both network methods replace
 * progressDialog with a new dialog before sending.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.CountDownDigitalClock;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FilmDetail;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AuctionDetailActivity extends Activity {
	private ImageButton backButton;
	private ImageView logoView;
	private TextView titleView;

	ImageView posterView;
	private MySlidingDrawer drawer;
	
	private ImageLoader imageLoader;
	private ImageView photoView;
	private TextView nameView;
	private TextView priceView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView statusView;
	private TextView descriptionView;
	
	AppContext appContext;
	CountDownDigitalClock countdownClock;
	ProgressDialog progressDialog;
	
	RelativeLayout bidPanel;
	TextView bidInfoView;
	
	int bidCount;
	
	TextView remainingView;
	TextView bidCountView;
	
	/**
	 * currentPrice is set in onCreate as the increment plus the base price, both read from the
	 * FilmDetail extra.
	 */
	Double currentBid;
	Double currentPrice;
	int bidRecordCount;
	int depositPaid;
	private int screenWidth;
	FilmDetail activity;
	
	private RelativeLayout detailPanel;
	
	TextView extraView;
	
	/**
	 * The id is sent as a string, and memberId is the logged-in user's id. The result goes to
	 * AuctionDetailResponseListener, and errors go to AuctionDetailErrorListener.
	 */
	private void loadDetail(String activityUuid, int memberId){
		progressDialog =  new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在获取数据，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("clientID", 7002);
		params.put("id", activityUuid);
		// onCreate and onRestart both pass String.valueOf(activity.getYear()) as the id.
		params.put("memberId", memberId);
		String sign = appContext.sign(params);
		
		String url = "http://www.movie-service.example/app/appfilm_getActivity.action";
		
		Uri.Builder builder = Uri.parse(url).buildUpon();
		
		builder.appendQueryParameter("sign", sign);
		Iterator iter = params.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			builder.appendQueryParameter((String)entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		String newUrl = builder.toString();
		appContext.initRequestQueue();
		
		AppJsonRequest jsonObjectRequest = new AppJsonRequest(newUrl,new AuctionDetailResponseListener(this),new AuctionDetailErrorListener(this));
		RequestManager.getRequestQueue().add(jsonObjectRequest);
	}
	
	/**
	 * Each call shows a fresh progress dialog and overwrites progressDialog, so only the newest
	 * dialog stays reachable through the field.
	 */
	public final void submitBid(int activityId, int memberId, Double price){
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在出价，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("clientID", 7002);
		params.put("activityId", activityId);
		params.put("memberId", memberId);
		// String.valueOf turns the Double into text, for example 110.0 becomes "110.0". Errors are
		// reported to BidErrorListener.
		params.put("price", price);
		String sign = appContext.sign(params);
		
		String url = "http://www.movie-service.example/app/appmember_addAuctionBid.action";
		
		Uri.Builder builder = Uri.parse(url).buildUpon();
		
		builder.appendQueryParameter("sign", sign);
		Iterator iter = params.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			builder.appendQueryParameter((String)entry.getKey(), String.valueOf(entry.getValue()));
		}
		
		String newUrl = builder.toString();
		// The queue is initialised right before it is fetched, as in the other requests.
		appContext.initRequestQueue();
		
		AppJsonRequest jsonObjectRequest = new AppJsonRequest(newUrl,new AuctionDetailListener(this),new BidErrorListener(this));
		RequestManager.getRequestQueue().add(jsonObjectRequest);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction);
        appContext = (AppContext)getApplication();
        
        // The activity extra must be present. Its getters feed almost every view below, starting
        // with the title.
        activity = (FilmDetail)getIntent().getSerializableExtra("activity");
        
        screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        
        Bitmap loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
		imageLoader = new ImageLoader(loadingBitmap);
        
        backButton = (ImageButton)this.findViewById(R.id.header_back);
        titleView = (TextView)this.findViewById(R.id.content_bar_title);
        logoView = (ImageView)this.findViewById(R.id.branding);
        photoView = (ImageView)this.findViewById(R.id.product_photo);
        nameView = (TextView)this.findViewById(R.id.product_name);
        priceView = (TextView)this.findViewById(R.id.auction_price);
        startTimeView = (TextView)this.findViewById(R.id.product_start_time);
        endTimeView = (TextView)this.findViewById(R.id.product_end_time);
        statusView = (TextView)this.findViewById(R.id.product_status);
        descriptionView = (TextView)this.findViewById(R.id.product_description);
        countdownClock = (CountDownDigitalClock)this.findViewById(R.id.auction_clock);
        remainingView = (TextView)this.findViewById(R.id.auction_remaining);
        bidCountView = (TextView)this.findViewById(R.id.auction_bid_count);
        bidPanel = (RelativeLayout)this.findViewById(R.id.bid_layout);
        bidInfoView = (TextView)this.findViewById(R.id.drawer_handle_text);
        drawer = (MySlidingDrawer)this.findViewById(R.id.auction_drawer);
        posterView = (ImageView)this.findViewById(R.id.content);
        extraView = (TextView)this.findViewById(R.id.help_info);
        
        backButton.setImageResource(R.drawable.back);
        titleView.setText(activity.getOriginalTitle());
        logoView.setVisibility(View.GONE);
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
        String photoUrl = activity.getNote();
		// A blank note gets the placeholder drawable. Otherwise the note is treated as an image
		// URL for imageLoader.
		if(ValueUtils.isBlank(photoUrl)){
			photoView.setImageResource(R.drawable.movie_placeholder);
		}else{
			imageLoader.display(photoUrl, photoView);
		}
        nameView.setText(activity.getSubtitle());
        // getUserScore is shown with a "￥" prefix and is later used as the price increment.
        priceView.setText("￥" + activity.getUserScore());
        startTimeView.setText(ValueUtils.formatDateMinute(activity.getTags()));
        endTimeView.setText(ValueUtils.formatDateMinute(activity.getKeywords()));
        statusView.setText(activity.getFormat());
        descriptionView.setText(activity.getWriter());
        
		
		System.out.println("日期" + activity.getKeywords());
		
		// end time is given as "yyyy-MM-dd HH:mm:ss"
		String[] dts = activity.getKeywords().split(" ");
		String[] dt1 = dts[0].split("-");
		String[] dt2 = dts[1].split(":");
		// Calendar months count from 0, so a month field of 06 becomes 5, Calendar's index for
		// June. The other fields are used as written.
		Integer [] datetimes = {Integer.valueOf(dt1[0]), Integer.valueOf(dt1[1])-1, Integer.valueOf(dt1[2]), Integer.valueOf(dt2[0]), Integer.valueOf(dt2[1]), Integer.valueOf(dt2[2]) }; 
		
		
		Calendar cal = Calendar.getInstance();
		// The local time zone from Calendar.getInstance is used to turn these fields into epoch
		// milliseconds.
		cal.set(datetimes[0].intValue(), datetimes[1].intValue(), datetimes[2].intValue(), datetimes[3].intValue(), datetimes[4].intValue(), datetimes[5].intValue());
		long millis = cal.getTimeInMillis();
		// The end instant is set before the listener, and PriceResetListener receives this
		// activity.
		countdownClock.setEndMillis(millis);
		countdownClock.setListener(new PriceResetListener(this));
		drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
		detailPanel = (RelativeLayout)this.findViewById(R.id.auction_detail);
		detailPanel.setOnClickListener(new AuctionHelpClickListener(this));
		
		TextView newPriceView = (TextView)this.findViewById(R.id.new_price);
		// Both values are Double and are unboxed for the sum, so a null in either throws. An
		// increment of 10 and a base price of 100 give a currentPrice of 110, formatted by
		// toDecimalTwoDigits.
		Double increment = activity.getUserScore();
		Double basePrice = activity.getImdbScore();
		currentPrice = increment + basePrice;
		newPriceView.setText(ValueUtils.toDecimalTwoDigits(currentPrice.toString()).toString());
		
		TextView originalPriceView = (TextView)this.findViewById(R.id.original_price);
		TextView formalPriceView = (TextView)this.findViewById(R.id.formal_price);
		TextView bestPriceView = (TextView)this.findViewById(R.id.best_price);
		originalPriceView.setText(ValueUtils.toDecimalTwoDigits(activity.getScore().toString()).toString());
		formalPriceView.setText(ValueUtils.toDecimalTwoDigits(activity.getImdbScore().toString()).toString());
		bestPriceView.setText(ValueUtils.toDecimalTwoDigits(activity.getTomatoScore().toString()).toString());
		
		final TextView priceAddView = (TextView)this.findViewById(R.id.auction_price_add);
		TextView minusBtn = (TextView)this.findViewById(R.id.auction_price_minus);
		// Both step buttons share the base price and the displayed new-price view, so the two
		// listeners edit the same text.
		priceAddView.setOnClickListener(new PriceIncreaseClickListener(this, basePrice, newPriceView));
		minusBtn.setOnClickListener(new PriceDecreaseClickListener(this, basePrice, newPriceView));
		Button bidButton = (Button)this.findViewById(R.id.auction_bail);
		// A duration of 0 enables bidding. Any other value shows the unclickable background and
		// attaches no click listener.
		if(activity.getDuration() == 0){
			bidButton.setBackgroundResource(R.drawable.auction_button);
			bidButton.setOnClickListener(new AuctionBailClickListener(this));
		}else{
			bidButton.setBackgroundResource(R.drawable.auction_button_unclickable);
		}
		bidPanel.setOnClickListener(new ExchangeRecordsClickListener(this));
		
		// Logged-out users get no detail request, and the remaining-time, bid-count, bid panel and
		// handle text views are hidden.
		if(appContext.isUserLoggedIn()){
			loadDetail(String.valueOf(activity.getYear()), appContext.getUserId());
		}else{
			remainingView.setVisibility(View.GONE);
			bidCountView.setVisibility(View.GONE);
			bidPanel.setVisibility(View.GONE);
			bidInfoView.setVisibility(View.GONE);
		}
    }
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Unlike onCreate, this reload does not check appContext.isUserLoggedIn() before calling
		// loadDetail.
		loadDetail(String.valueOf(activity.getYear()), appContext.getUserId());
	}
}
