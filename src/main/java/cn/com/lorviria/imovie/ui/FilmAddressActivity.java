/*
 * Lists the cinemas of the current city, grouped by area, in an expandable list with pinned group
 * headers. onCreate reads filmId and shows the loading dialog. It sets area to "0" and calls
 * loadCinemas, which queues a signed request whose listeners receive this activity and the params.
 * onCinemasLoaded turns the area-to-cinema map into parallel group and child lists. It then builds
 * the adapter and registers this activity as header binder and click listener. Clicking a cinema
 * opens its detail with the cinema id, its score and filmId.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.Cinema;
import cn.com.lorviria.imovie.model.CinemaByArea;
import cn.com.lorviria.imovie.theater.CinemaGroup;
import cn.com.lorviria.imovie.theater.CinemaGroupBinder;
import cn.com.lorviria.imovie.theater.PinnedHeaderExpandableListView;
import cn.com.lorviria.imovie.theater.Screening;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 影院Activity
 */
public class FilmAddressActivity extends Activity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, CinemaGroupBinder {

	/**
	 * Read from the intent and passed on when a cinema is opened.
	 */
	private int filmId;
	List filterList;
	private ImageButton backButton;
	private TextView titleView;
	private ImageView logoImage;
	AppContext appContext;
	ProgressDialog loadingDialog;
	PinnedHeaderExpandableListView listView;
	/**
	 * Each group at index i in groups has its cinemas at index i in children, as a list of
	 * Screening objects.
	 */
	ArrayList groups;
	ArrayList children;
	FilmAddressAdapter adapter;
	/**
	 * onCreate sets this to "0", and it is sent as the "area" parameter.
	 */
	private String area;

	private void loadCinemas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("city", appContext.getCityName());
		params.put("area", area);
		// Coordinates are sent only when both latitude and longitude are known.
		if (appContext.getLatitude() != null && appContext.getLongitude() != null) {
			params.put("latitude", appContext.getLatitude());
			params.put("longitude", appContext.getLongitude());
		}
		String sign = AppContext.sign(params);
		Uri.Builder builder = Uri.parse("http://www.filmapp.example/app/appcinema_cinemaList.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		Iterator<Map.Entry<String, Object>> iter = params.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Object> entry = iter.next();
			String key = entry.getKey();
			Object value = entry.getValue();
			builder.appendQueryParameter(key, String.valueOf(value));
		}
		appContext.initRequestQueue();
		RequestManager.getRequestQueue().add(new AppJsonRequest(builder.toString(), new FilmAddressResponseListener(this, params), new FilmAddressErrorListener(this, params)));
	}

	// 按区域分组填充影院列表
	static void onCinemasLoaded(FilmAddressActivity activity, CinemaByArea result) {
		Map cinemaMap = result.getCinemasByArea();
		System.out.println("zhi" + cinemaMap);
		// The list view is looked up here, so it stays null until the first response arrives.
		activity.listView = (PinnedHeaderExpandableListView) activity.findViewById(R.id.cinemaList);
		activity.groups = new ArrayList();
		activity.children = new ArrayList();
		// Groups appear in the map's key iteration order.
		for (String areaName : (Set<String>) cinemaMap.keySet()) {
			System.out.println("AAAAAA" + areaName);
			List cinemas = (List) cinemaMap.get(areaName);
			CinemaGroup group = new CinemaGroup();
			ArrayList items = new ArrayList();
			System.out.println(areaName);
			// The group label carries its cinema count, so an area with 3 cinemas shows as
			// "name(3)".
			group.setName(areaName + "(" + cinemas.size() + ")");
			activity.groups.add(group);
			for (int i = 0; i < cinemas.size(); i++) {
				Screening screening = new Screening();
				screening.setName(((Cinema) cinemas.get(i)).getCinemaName());
				screening.setAddress(((Cinema) cinemas.get(i)).getAddress());
				System.out.println("c" + ((Cinema) cinemas.get(i)).getPrice());
				// When getIsTicket() returns 1, the price column shows "无票" instead of a price.
				if (((Cinema) cinemas.get(i)).getIsTicket() == 1)
					screening.setPrice("无票");
				else
					screening.setPrice(((Cinema) cinemas.get(i)).getPrice().toString());
				System.out.println("pingf" + ((Cinema) cinemas.get(i)).getPoint().toString());
				screening.setScore(((Cinema) cinemas.get(i)).getPoint());
				// The cinema code is the cinema id converted to text.
				screening.setCinemaCode(String.valueOf(((Cinema) cinemas.get(i)).getCinemaId()));
				screening.setCinemaId(((Cinema) cinemas.get(i)).getCinemaId());
				screening.setLocation(((Cinema) cinemas.get(i)).getCoordinates());
				items.add(screening);
			}
			activity.children.add(items);
		}
		// The adapter is built only after groups and children are filled.
		activity.adapter = new FilmAddressAdapter(activity, activity);
		activity.listView.setAdapter(activity.adapter);
		// The first area starts expanded.
		activity.listView.expandGroup(0);
		activity.listView.setHeaderBinder(activity);
		activity.listView.setOnChildClickListener(activity);
		activity.listView.setOnGroupClickListener(activity);
		activity.loadingDialog.dismiss();
	}

	// 绑定分组头部View
	@Override
	public final void bindGroupView(View view, int groupPosition) {
		// Fills the pinned header from the group at groupPosition. An expand state of 0 shows the
		// right arrow, and any other state shows the down arrow.
		CinemaGroup group = (CinemaGroup) adapter.getGroup(groupPosition);
		((TextView) view.findViewById(R.id.groupName)).setText(new StringBuilder(String.valueOf(group.getName())).append("       ").toString());
		ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
		if (group.getExpandState() == 0)
			indicator.setImageResource(R.drawable.arrow_right);
		else
			indicator.setImageResource(R.drawable.arrow_down);
	}

	@Override
	public final View createHeaderView() {
		// Layout params are set explicitly because the row is inflated without a parent.
		ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.filmaddress_group_row, null);
		view.setLayoutParams(new AbsListView.LayoutParams(
		AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// The Screening is taken from the tag on the view itself when it is a TextView. Otherwise
		// it comes from the tag on its textName child.
		Screening screening;
		if (v instanceof TextView)
			screening = (Screening) v.getTag();
		else
			screening = (Screening) ((TextView) v.findViewById(R.id.textName)).getTag();
		// A row without a tag consumes the click and opens nothing.
		if (screening == null)
			return true;
		// The score is passed as text, together with filmId.
		CommonHelper.openCinemaDetail(v.getContext(), screening.getCinemaId(), String.valueOf(screening.getScore()), filmId);
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning false keeps the list's default expand and collapse behaviour.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filmaddress);
		appContext = (AppContext) getApplication();
		this.filmId = getIntent().getIntExtra("filmId", 0);
		// 进度对话框
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("正在加载数据……");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// 初始化头部
		backButton = (ImageButton) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		logoImage = (ImageView) findViewById(R.id.mainLogo);
		backButton.setImageResource(R.drawable.btn_back);
		titleView.setText("影院");
		logoImage.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
		filterList = new ArrayList();
		area = "0";
		loadCinemas();
	}

}
