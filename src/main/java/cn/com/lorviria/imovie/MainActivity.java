/*
 * Main screen of the app: a film list, an expandable cinema list grouped by area, and a sliding
 * side menu with member details. onCreate builds the views and starts an AMap location request and
 * a film-list query. loadFilms, loadCinemas and queryPoints each build a signed query URL and
 * queue an AppJsonRequest whose listeners receive this activity; the static helpers updateFilms
 * and showCinemas put response data into the activity's lists and adapters. Location fixes are
 * written to the shared AppContext, which loadCinemas and showCinemas read for coordinates and
 * distances. onResume refills the member panel from AppContext's user info each time the screen
 * returns.
 */
package cn.com.lorviria.imovie;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lorviria.imovie.adapter.CinemaListAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.AppExitHelper;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.common.VersionChecker;
import cn.com.lorviria.imovie.lib.SlidingMenu;
import cn.com.lorviria.imovie.model.Cinema;
import cn.com.lorviria.imovie.model.CinemaByArea;
import cn.com.lorviria.imovie.model.FilmItem;
import cn.com.lorviria.imovie.model.FilmList;
import cn.com.lorviria.imovie.theater.CinemaGroup;
import cn.com.lorviria.imovie.theater.CinemaGroupBinder;
import cn.com.lorviria.imovie.theater.PinnedHeaderExpandableListView;
import cn.com.lorviria.imovie.theater.Screening;
import cn.com.lorviria.imovie.ui.BaseActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.b;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, CinemaGroupBinder, AnimationProgressListener, AMapLocationListener, Runnable {

	/**
	 * Created in onCreate with the films list as its data.
	 */
	CinemaListAdapter filmAdapter;
	
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
	 * been none yet.
	 */
	private long lastBackPressTime = 0;
	
	/**
	 * updateFilms clears and refills this list rather than reassigning it, so the same list object
	 * handed to filmAdapter stays in use.
	 */
	List films = new ArrayList();
	
	TheaterExpandableAdapter cinemaAdapter;
	
	List cinemas;
	
	String loadingText = "正在热映";
	
	/**
	 * Film-list query flag sent by loadFilms: flipFilmList sets 2 for the 'upcoming' type and 1
	 * for any other type.
	 */
	int flag = 1;
	
	TextView titleText;
	
	AppContext appContext;
	
	PinnedHeaderExpandableListView cinemaListView;
	
	/**
	 * groupList and childList run in parallel: showCinemas adds one CinemaGroup to groupList and,
	 * at the same index in childList, that area's sorted list of Screening items.
	 */
	ArrayList groupList;
	ArrayList childList;
	
	boolean showingNow = true;
	
	/**
	 * Set to false by onProgress the first time an animation reports progress above 0.5.
	 */
	boolean firstHalfPending = true;
	
	private String sign;

	private int screenWidth;

	private b locationClient ;

	/**
	 * Orders each area's screenings in showCinemas; it is created at the end of onCreate.
	 */
	Comparator distanceComparator;
	
	private RelativeLayout indentAllLayout;
	private RelativeLayout myAccountLayout;
	private RelativeLayout favouriteCinemaLayout;
	private RelativeLayout favouriteFilmLayout;
	private RelativeLayout buyingLayout;
	private RelativeLayout memberCardLayout;
	private RelativeLayout grabLayout;
	private RelativeLayout auctionLayout;
	private RelativeLayout auctionRecordLayout;
	private RelativeLayout bindMemberLayout;
	private RelativeLayout exchangePointLayout;
	private RelativeLayout orderPointLayout;
	private RelativeLayout unusedExchangeLayout;
	private RelativeLayout howExchangeLayout;
	private RelativeLayout howOrderLayout;
	private RelativeLayout memberLayout;
	private TextView pointsText;
	ImageView userAvatar ;
	private Button unpaidOrderButton;

	private ImageView posterImage;

	private LinearLayout topBar;
	
	private View.OnClickListener createClickListener() {
		return new NavigationClickListener(this);
	}

	/**
	 * Shows a blocking progress dialog, then requests the member's points. The sign is computed
	 * over clientID and memberId before any parameter is appended, and the same map values are
	 * then appended one by one. HashMap iteration order decides the order of those parameters in
	 * the URL.
	 */
	static void queryPoints(MainActivity activity, int memberId) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在获取数据...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
		
		Map<String, Object> queryMap = new HashMap<String, Object>();
		
		queryMap.put("clientID", 7002);
		queryMap.put("memberId", memberId);
		
		String pointsSign = activity.appContext.sign(queryMap);
		
		Uri.Builder dataBuilder = Uri.parse("http://www.ticketing.example/app/appmember_queryPoint.action").buildUpon();
		
		dataBuilder.appendQueryParameter("sign", pointsSign);
		
		for (Map.Entry<String, Object> e : queryMap.entrySet()) {
			dataBuilder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
		}
		
		activity.appContext.initRequestQueue();
		
		RequestManager.getRequestQueue().add(new AppJsonRequest(dataBuilder.toString(), new UserInfoResponseListener(activity), new PointsErrorListener(activity)));
	}
	
	/**
	 * Replaces the films list's contents with the response's films while keeping the same list
	 * object.
	 */
	@SuppressWarnings("unchecked")
	static void updateFilms(MainActivity activity, FilmList filmList) {
		for (FilmItem newFilm : (List<FilmItem>) filmList.getFilms()) {
			for (FilmItem oldFilm : (List<FilmItem>) activity.films) {
				if (newFilm.getId() != oldFilm.getId()) {
					continue;
				}
				break;
			}
		}
		activity.films.clear();
		activity.films.addAll(filmList.getFilms());
	}
	
	/**
	 * Rebuilds the grouped cinema list from a map of area name to cinemas. Each area becomes a
	 * group titled with its count, e.g. an area with 3 cinemas shows as 'area(3)'. Each cinema
	 * becomes a Screening with price or ticket state, distance text and distance, sorted by
	 * distanceComparator. It then installs a new TheaterExpandableAdapter, opens the first group,
	 * wires the header and click callbacks, and dismisses progressDialog.
	 */
	@SuppressWarnings("unchecked")
	static void showCinemas(MainActivity activity, CinemaByArea cinemaByArea) {
		Map cinemaMap = cinemaByArea.getCinemasByArea();
		System.out.println("zhi" + cinemaMap);
		
		activity.cinemaListView = (PinnedHeaderExpandableListView) activity.findViewById(R.id.cinema_expandable_list);
		// New lists are made on each call, so earlier groups are dropped rather than appended to.
		activity.groupList = new ArrayList();
		activity.childList = new ArrayList();
		
		for (String area : (Set<String>) cinemaMap.keySet()) {
			System.out.println("AAAAAA" + area);
			
			List areaCinemas = (List) cinemaMap.get(area);
			CinemaGroup cinemaGroup = new CinemaGroup();
			ArrayList screenings = new ArrayList();
			
			System.out.println(area);
			
			cinemaGroup.setName(area + "(" + areaCinemas.size() + ")");
			activity.groupList.add(cinemaGroup);
			
			for (int i = 0; i < areaCinemas.size(); i++) {
				Cinema cinema = (Cinema) areaCinemas.get(i);
				Screening screening = new Screening();
				
				screening.setName(cinema.getCinemaName());
				screening.setAddress(cinema.getAddress());
				screening.setPhone(cinema.getTel());
				screening.setCinemaCode(String.valueOf(cinema.getCinemaId()));
				
				// "longitude,latitude"
				String[] location = cinema.getCoordinates().toString().split(",");
				
				screening.setCinemaId(cinema.getCinemaId());
				screening.setScore(cinema.getPoint());
				screenings.add(screening);
				
				// A getIsTicket value of 1 shows '无票' with ticket state 1; any other value shows
				// the cinema's price with ticket state 0.
				if (cinema.getIsTicket() != 1) {
					screening.setTicketState(0);
					screening.setPrice(cinema.getPrice().toString());
				} else {
					screening.setPrice("无票");
					screening.setTicketState(1);
				}
				
				// The distance text falls back to '未知距离' when neither coordinate has been stored
				// in AppContext.
				if (activity.appContext.getLatitude() == null && activity.appContext.getLongitude() == null) {
					screening.setDistanceText("未知距离");
				} else {
					// Coordinates come as 'longitude,latitude', so index 1 is the latitude:
					// '116.40,39.90' gives LatLng(39.90, 116.40). The line distance in metres is
					// divided by 1000 for the text, e.g. 2345 m becomes 2.345 before
					// ValueUtils.toDecimalOneDigit formats it and 'km' is appended. setDistance
					// keeps the metre value.
					LatLng cinemaLatLng = new LatLng(Double.valueOf(location[1]), Double.valueOf(location[0]));
					float distance = AMapUtils.calculateLineDistance(activity.appContext.getLocation(), cinemaLatLng);
					screening.setDistanceText(ValueUtils.toDecimalOneDigit(String.valueOf(distance / 1000.0F)) + "km");
					screening.setDistance(distance);
				}
			}
			
			// Sorting is done per area, so the comparator orders cinemas within each group, not
			// across groups.
			Collections.sort(screenings, activity.distanceComparator);
			activity.childList.add(screenings);
		}
		
		activity.cinemaAdapter = new TheaterExpandableAdapter(activity, activity);
		activity.cinemaListView.setAdapter(activity.cinemaAdapter);
		activity.cinemaListView.expandGroup(0);
		activity.cinemaListView.setHeaderBinder(activity);
		activity.cinemaListView.setOnChildClickListener(activity);
		activity.cinemaListView.setOnGroupClickListener(activity);
		// Dismisses whichever dialog was last assigned to progressDialog, by onCreate or
		// reloadCinemas.
		activity.progressDialog.dismiss();
	}
	
	/**
	 * Flips the film list around its centre with a Flip3DAnimation whose direction depends on
	 * type, and records the matching flag before the animation starts. This activity receives the
	 * animation's progress through onProgress, and a LoadingAnimationListener is attached as its
	 * animation listener.
	 */
	static void flipFilmList(MainActivity activity, String type) {
		// Uses the view's current size, so the centre is only meaningful after the list has been
		// laid out; before layout both values are 0.
		float centerX = activity.filmListView.getWidth() / 2.0F;
		float centerY = activity.filmListView.getHeight() / 2.0F;
		
		Flip3DAnimation animation;
		
		if (type.equals("upcoming")) {
			animation = new Flip3DAnimation(centerX, centerY, true);
			activity.flag = 2;
		} else {
			animation = new Flip3DAnimation(centerX, centerY, false);
			activity.flag = 1;
		}
		
		animation.setListener(activity);
		animation.setFillAfter(true);
		activity.filmListView.startAnimation(animation);
		animation.setAnimationListener(new LoadingAnimationListener(activity));
	}
	
	/**
	 * Restarts the cinema query from scratch: a new progress dialog, an empty cinemas list and
	 * area code '0', then loadCinemas.
	 */
	static void reloadCinemas(MainActivity activity) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在加载数据……");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
		
		activity.cinemas = new ArrayList();
		activity.areaCode = "0";
		
		System.out.println("aaaaa");
		
		activity.loadCinemas();
	}

	private String cityName;
	
	/**
	 * 初始化数据（获取影片列表）
	 */
	public final void loadFilms() {
		// The sign covers only city and flag, the same two values appended after it; queryMap is
		// also passed to both listeners.
		HashMap<String, Object> queryMap = new HashMap<String, Object>();
		
		queryMap.put("city", this.cityName);
		queryMap.put("flag", flag);
	
		
		sign = appContext.sign(queryMap);
	
		Uri.Builder dataBuilder = Uri.parse("http://www.ticketing.example/app/appfilm_filmList.action").buildUpon();
		
		dataBuilder.appendQueryParameter("sign", sign);
		dataBuilder.appendQueryParameter("city", this.cityName);
		dataBuilder.appendQueryParameter("flag", String.valueOf(flag));
		
		String url = dataBuilder.toString();
		
		appContext.initRequestQueue();
		
		AppJsonRequest jsonRequest = new AppJsonRequest(url, new FilmListResponseListener(this, queryMap), new FilmListErrorListener(this, queryMap));
			
		RequestManager.getRequestQueue().add(jsonRequest);
		
	}
	
	ProgressDialog progressDialog;
	
	/**
	 * Reads areaCode into the query, so callers set it first, as reloadCinemas does with '0'.
	 */
	@SuppressWarnings("unchecked")
	final void loadCinemas() {
		HashMap<String, Object> queryMap = new HashMap<String, Object>();
		
		queryMap.put("clientID", 7002);//客户端ID
		queryMap.put("city", appContext.getCityName());//当前城市
		queryMap.put("area", areaCode);//当前地区

		
		// Latitude and longitude are sent, and signed, only when both are stored; if either is
		// missing the request carries neither.
		if (appContext.getLatitude() != null && appContext.getLongitude() != null) {
			queryMap.put("latitude", appContext.getLatitude());//纬度坐标
			queryMap.put("longitude", appContext.getLongitude());//经度坐标
		}
		
		String sign = appContext.sign(queryMap);
	
		Uri.Builder dataBuilder = Uri.parse("http://www.ticketing.example/app/appcinema_cinemaList.action").buildUpon();
		
		dataBuilder.appendQueryParameter("sign", sign);
		
		Set<Map.Entry<String, Object>> entrySet = queryMap.entrySet();
		for (Map.Entry<String, Object> e : entrySet) {
			// 请求参数用url编码
			dataBuilder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
		}
		
		String url = dataBuilder.toString();
		
		appContext.initRequestQueue();
		
		AppJsonRequest jsonRequest = new AppJsonRequest(url, new CinemaListResponseListener(this, queryMap), new CinemaListErrorListener(this, queryMap));
			
		RequestManager.getRequestQueue().add(jsonRequest);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		appContext = (AppContext)getApplication();
		
		cityName = appContext.getCityName();
		
		// Screen width in pixels, handed to the film adapter.
		screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		
		IntentFilter menuFilter = new IntentFilter();

		menuFilter.addAction("cn.com.lorviria.imove.action.menu");

		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(menuReceiver, menuFilter);
		
		// Only warns the user; loading below still goes ahead without a network.
		if (!appContext.isNetworkAvailable()) {
			CommonHelper.showToast(this, R.string.request_network_failed);
		}
		
		appContext.restoreUserSession();
		
		// Location listening starts here; stopLocation ends it on the first fix or in onPause.
		locationClient = b.a((Activity) this);
		
		locationClient.a("lbs", this);
		
		topBar = (LinearLayout) findViewById(R.id.top_bar);
		
		memberLayout = (RelativeLayout) findViewById(R.id.point_layout);
		
		pointsText = (TextView) findViewById(R.id.points_text);
		
		// This dialog stays up until a later progressDialog.dismiss call; showCinemas is one such
		// place.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载数据……");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		mainLayout = (LinearLayout) findViewById(R.id.main_area);
		
		menuButton = (ImageButton) findViewById(R.id.btn_menu_refresh);
		
		titleText = (TextView) findViewById(R.id.title_text);
		
		titleText.setText(loadingText);
		
		userAvatar = (ImageView) findViewById(R.id.user_avatar);
		
		favouriteCinemaLayout = (RelativeLayout) findViewById(R.id.menu_lay_favourite_cinema);
		favouriteFilmLayout = (RelativeLayout) findViewById(R.id.menu_lay_favourite_film);
		indentAllLayout = (RelativeLayout) findViewById(R.id.menu_lay_indent_all);
		myAccountLayout = (RelativeLayout) findViewById(R.id.menu_lay_my_account);
		buyingLayout = (RelativeLayout) findViewById(R.id.menu_lay_buying);
		memberCardLayout = (RelativeLayout) findViewById(R.id.my_member_card);
		grabLayout = (RelativeLayout) findViewById(R.id.menu_lay_grab);
		auctionLayout = (RelativeLayout) findViewById(R.id.menu_lay_auction);
		auctionRecordLayout = (RelativeLayout) findViewById(R.id.menu_lay_auction_record);
		bindMemberLayout = (RelativeLayout) findViewById(R.id.menu_lay_bind_member);
		exchangePointLayout = (RelativeLayout) findViewById(R.id.menu_lay_exchange_point);
		orderPointLayout = (RelativeLayout) findViewById(R.id.menu_lay_order_point);
		unusedExchangeLayout = (RelativeLayout) findViewById(R.id.menu_lay_exchange_point_unused);
		howExchangeLayout = (RelativeLayout) findViewById(R.id.menu_btn_how_exchange);
		howOrderLayout = (RelativeLayout) findViewById(R.id.menu_btn_how_order);
		unpaidOrderButton = (Button) findViewById(R.id.menu_indent_unpay_count);
		posterImage = (ImageView) findViewById(R.id.poster_image);
		
		favouriteCinemaLayout.setOnClickListener(createClickListener());
		favouriteFilmLayout.setOnClickListener(createClickListener());
		indentAllLayout.setOnClickListener(createClickListener());
		myAccountLayout.setOnClickListener(createClickListener());
		buyingLayout.setOnClickListener(createClickListener());
		memberCardLayout.setOnClickListener(createClickListener());
		grabLayout.setOnClickListener(createClickListener());
		auctionLayout.setOnClickListener(createClickListener());
		auctionRecordLayout.setOnClickListener(createClickListener());
		bindMemberLayout.setOnClickListener(createClickListener());
		exchangePointLayout.setOnClickListener(createClickListener());
		orderPointLayout.setOnClickListener(createClickListener());
		unusedExchangeLayout.setOnClickListener(createClickListener());
		howExchangeLayout.setOnClickListener(createClickListener());
		howOrderLayout.setOnClickListener(createClickListener());
		unpaidOrderButton.setOnClickListener(createClickListener());
		
		posterImage.setImageResource(R.drawable.avata_on_member_card);
		
		// films is still empty here; updateFilms later refills this same list.
		filmAdapter = new CinemaListAdapter(this, films, appContext, screenWidth);
		
		filmListView = (ListView) findViewById(R.id.cinema_list);
		filmListView.setAdapter(filmAdapter);
		filmListView.setOnItemClickListener(new ItemClickListener(this));
		loadFilms();
		getSlidingMenu().setMode(SlidingMenu.LEFT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getSlidingMenu().setFadeDegree(0.3f);
		menuButton.setOnClickListener(new MenuRefreshClickListener(this));
		userAvatar.setOnClickListener(new ShowingToggleListener(this));
		
		// The update check runs only when both AppContext flags allow it.
		if (appContext.needCheckUpdate && appContext.isCheckupEnabled()) {
			VersionChecker versionChecker = VersionChecker.getInstance();

			versionChecker.checkUpdate(this, false);
			
		}
		
		// Created last, after loadFilms has been queued; showCinemas sorts with it, so it must be
		// set before any cinema list is shown.
		distanceComparator = new TheaterComparator(this);
	}

	private ImageButton menuButton;
	
	ListView filmListView;

	LinearLayout mainLayout;
	
	@Override
	public final View createHeaderView() {
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.cinema_group_header, null);
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return headerView;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		
		Screening s = null;
		
		if (v instanceof TextView) {
			s = (Screening) v.getTag();
			
		} else {
			TextView cinemaName = (TextView) v.findViewById(R.id.childName);
			
			s = (Screening) cinemaName.getTag();
		}
		
		if (s == null) {
			return true;
		}
		
		CommonHelper.openCinemaDetail(v.getContext(), s.getCinemaId(), String.valueOf(s.getScore()), 0);
		
		return false;
	}
	
	@Override
	public void run() {
		if (currentLocation == null) {
			stopLocation();
		}
	}
	
	/**
	 * locationClient is set to null even when it was already null, so calls after the first do
	 * nothing.
	 */
	private void stopLocation() {
		if (locationClient != null) {
			locationClient.a((AMapLocationListener) this);
			locationClient.a();
		}
		locationClient = null;
	}
	
	private Handler handler = new Handler();
	
	String areaCode;
	
	@Override
	public final void onLocationChanged(AMapLocation location) {
		
		if (location != null) {
			
			// Kept so that run() can see that a fix arrived.
			this.currentLocation = location;
			
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			Bundle bundle = location.getExtras();
			if (bundle != null) {
				bundle.getString("citycode");
				bundle.getString("desc");
			}
			// Stored as strings; loadCinemas sends them and showCinemas checks them for null.
			appContext.setLatitude(geoLat.toString());//纬度
			appContext.setLongitude(geoLng.toString());//经度
			
			LatLng currLatlng = new LatLng(geoLat, geoLng);
			
			appContext.setLocation(currLatlng);
			
			// One fix is enough: listening stops right after the first non-null location.
			stopLocation();
		}
	}
	
	private AMapLocation currentLocation;


	@Override
	public void onLocationChanged(Location location) {
	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}


	@Override
	public void onProviderEnabled(String provider) {
	}


	@Override
	public void onProviderDisabled(String provider) {
	}


	@Override
	protected void onResume() {
		System.out.println("AAAAAAAAAAAAAAAAA");
		super.onResume();
		
		// The member panel is refreshed every time the screen returns, so changes made elsewhere,
		// such as logging in, appear here.
		if (appContext.isUserLoggedIn()) {
			//已登录
			TextView scoreText = (TextView) findViewById(R.id.score_text);
			
			scoreText.setText(appContext.getUserInfo().getPoint().toString());
			
			// A logged-in user's score is always shown. The card name, counts and poster are
			// filled only when a card number exists; without one they keep whatever was shown
			// before.
			if (appContext.getUserInfo().getCardNumber() != null) {
				TextView memberName = (TextView) findViewById(R.id.text_member_name);
				memberName.setVisibility(View.VISIBLE);
				memberName.setText(appContext.getUserInfo().getCardNumber());
				
				RelativeLayout memberInfoLayout = (RelativeLayout) findViewById(R.id.my_member_card);
				
				memberInfoLayout.setBackgroundResource(R.drawable.member_item_bg);
				
				ImageView posterImage = (ImageView) findViewById(R.id.poster_image);

				Bitmap posterBitmap = CommonHelper.loadBitmap(this.appContext, appContext.getUserInfo().getCardNumber());
				
				posterImage.setImageBitmap(posterBitmap);
				
				posterImage.setOnClickListener(new EmptyClickListener(this));
				
				TextView todayOrderText = (TextView) findViewById(R.id.today_order);
				todayOrderText.setText(String.valueOf(appContext.getUserInfo().getTodayOrderCount()));
				
				TextView unpaidOrderText = (TextView) findViewById(R.id.unpaid_order_text);
				unpaidOrderText.setText(String.valueOf(appContext.getUserInfo().getEticketNum()));
				
				Button unpaidOrderButton = (Button) findViewById(R.id.menu_indent_unpay_count);
				unpaidOrderButton.setText(appContext.getUserInfo().getEticketNum() + "单未付款");
				
				TextView unusedTicketText = (TextView) findViewById(R.id.unused_tickets);
				unusedTicketText.setText(String.valueOf(appContext.getUserInfo().getUnusedTicketCount()));
				
				TextView hasBoughtText = (TextView) findViewById(R.id.has_bought);
				hasBoughtText.setText(String.valueOf(appContext.getUserInfo().getBoughtCount()));
				
				TextView savingsText = (TextView) findViewById(R.id.savings_text);
				savingsText.setText(String.valueOf(appContext.getUserInfo().getSavings()));
				
			}
		} else {
			// Logged out: every count resets to '0', the card name is hidden, and tapping the
			// poster goes to a LoginPromptClickListener instead.
			TextView scoreText = (TextView) findViewById(R.id.score_text);
			
			scoreText.setText("0");
			
			TextView memberName = (TextView) findViewById(R.id.text_member_name);
			memberName.setVisibility(View.GONE);
			
			RelativeLayout memberInfoLayout = (RelativeLayout) findViewById(R.id.my_member_card);
			
			// Resource id 0 removes the member background set in the logged-in branch.
			memberInfoLayout.setBackgroundResource(0);
			
			ImageView posterImage = (ImageView) findViewById(R.id.poster_image);
			
			posterImage.setImageResource(R.drawable.avata_on_member_card);
			posterImage.setOnClickListener(new LoginPromptClickListener(this));
			
			TextView todayOrderText = (TextView) findViewById(R.id.today_order);
			todayOrderText.setText("0");
			
			TextView unpaidOrderText = (TextView) findViewById(R.id.unpaid_order_text);
			unpaidOrderText.setText("0");
			

			Button unpaidOrderButton = (Button) findViewById(R.id.menu_indent_unpay_count);
			unpaidOrderButton.setText("0单未付款");
			
			TextView unusedTicketText = (TextView) findViewById(R.id.unused_tickets);
			unusedTicketText.setText("0");
			
			TextView hasBoughtText = (TextView) findViewById(R.id.has_bought);
			hasBoughtText.setText("0");
			
			TextView savingsText = (TextView) findViewById(R.id.savings_text);
			savingsText.setText("0");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Location listening stops whenever the screen leaves the foreground; onResume here does
		// not restart it.
		stopLocation();
	}
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver menuReceiver = new MenuReceiver(this);
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(menuReceiver);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back needs two presses within 2000 ms to exit. A press at t=10000 shows the toast and
		// records the time; a second press at t=11500 (1500 ms later) exits, while one at t=12500
		// only shows the toast again. While the sliding menu is open, back is consumed and nothing
		// happens here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if (!getSlidingMenu().isMenuShowing()) {
				long now = System.currentTimeMillis();
			
				if (now - lastBackPressTime > 2000) {
				Toast.makeText(MainActivity.this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = now;
				
				} else {

					
					// Finishes every activity tracked by AppExitHelper before the process is
					// ended.
					AppExitHelper.finishAllActivities();
					
					// If any of these steps throws, the error is printed and the code below still
					// finishes and exits.
					try {
						AppExitHelper.exit();
						ActivityManager manager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);  
						manager.restartPackage(getPackageName());
						System.exit(0);
					} catch (Exception e) {
						e.printStackTrace();
					}  
					
					unregisterReceiver(menuReceiver);

					finish();
					System.exit(0);
				}
			}
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public final void bindGroupView(View contentView, int position) {
		// Fills a header or group row from the adapter's group at this position. Expand state 0
		// shows p3 and any other state shows p3_on; the trailing spaces pad the name text.
		CinemaGroup cinemaGroup = (CinemaGroup) cinemaAdapter.getGroup(position);
		
		TextView cinemaText = (TextView) contentView.findViewById(R.id.group_name_text);
		cinemaText.setText(cinemaGroup.getName() + "       ");
		ImageView groupIndicator = (ImageView) contentView.findViewById(R.id.group_indicator);
		
		if (cinemaGroup.getExpandState() == 0) {
			
			groupIndicator.setImageResource(R.drawable.p3);
		} else {
			groupIndicator.setImageResource(R.drawable.p3_on);
		}
		
		
	}


	@Override
	public final void onProgress(float value) {
		System.out.println("重复");
		// firstHalfPending changes here only once, the first time progress passes the halfway
		// point.
		if (value > 0.5f && firstHalfPending) {
			firstHalfPending = false;
		}
	}


	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}
	
}
