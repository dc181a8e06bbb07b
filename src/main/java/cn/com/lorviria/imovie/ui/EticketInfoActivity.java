/*
 * Order-entry screen for buying either a cinema ticket or an activity item, with optional coupon
 * and points deductions. onCreate picks the source from the intent: a CinemaTicket under "ticket",
 * otherwise a FilmDetail under "activity". initViews then copies the chosen item's name, validity,
 * price and usage onto the form and wires the listeners. onResume queries the member's points each
 * time the screen comes back and re-applies the points deduction to totalPrice. checkCoupon and
 * createOrder each send a signed request whose reply goes to its own listener pair; totalPrice,
 * pointsUsed, userPoints and quantity are the state these methods and listeners share.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.CinemaTicket;
import cn.com.lorviria.imovie.model.FilmDetail;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.util.HashMap;
import java.util.Map;

public class EticketInfoActivity extends Activity {

	String filmName;

	private EditText couponEdit;

	AppContext appContext;

	EditText nameEdit;
	EditText idEdit;
	EditText mobileEdit;
	EditText emailEdit;
	/**
	 * Running payable amount: initViews sets it to the unit price, and onResume moves it by the
	 * points deduction in whole currency units.
	 */
	Double totalPrice = 0.0;

	LinearLayout mobileRow;
	LinearLayout emailRow;
	LinearLayout nameLayout;
	LinearLayout idLayout;
	LinearLayout openIdLayout;
	LinearLayout couponLayout;
	LinearLayout mobileLayout;

	LinearLayout pointsLayout;
	LinearLayout couponRow;
	LinearLayout pointsDetailLayout;

	/**
	 * Taken from the activity's getReviews value, or 0 for a cinema ticket; within this class it
	 * is only printed.
	 */
	int limit;

	private TextView couponLabel;
	TextView nameLabel;
	private TextView idLabel;
	private TextView mobileLabel;
	private TextView emailLabel;

	CheckBox couponCheckBox;
	CheckBox pointsCheckBox;

	/**
	 * Stays 0 in this class; createOrder uses its own activityId parameter, which shadows this
	 * field.
	 */
	int activityId = 0;
	boolean pointsApplied = false;
	/**
	 * Points balance; onResume sets it to 0 when no user is logged in and compares it against 100
	 * to choose the deduction.
	 */
	int userPoints;
	/**
	 * Points chosen for deduction, set to 100 or 0 in onResume; every 100 points count as one
	 * currency unit off the total.
	 */
	int pointsUsed;
	TextView pointsText;
	TextView availablePointsText;

	/**
	 * inputs and labels are parallel arrays: index i of one pairs with index i of the other, and
	 * CodeTextWatcher receives that index.
	 */
	EditText[] inputs;
	TextView[] labels;

	private TextView pointsMinusButton;
	private TextView itemNameText;
	private TextView ticketNameText;
	private TextView validityText;
	private TextView priceValue;
	private TextView usageText;
	TextView totalText;
	private TextView pointsPlusButton;

	private TextView plusButton;
	TextView quantityText;
	private TextView minusButton;
	private Button addCouponButton;
	private Button confirmButton;
	private ImageButton backButton;
	private TextView titleText;

	private ImageView topImage;

	EditText phoneEdit;

	TextView pointsDeduction;

	CinemaTicket ticket;
	FilmDetail activityInfo;

	Double price;
	String ticketId;

	InputMethodManager inputMethodManager;
	ProgressDialog progressDialog;
	int quantity = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eticket_info);

		// Keeps the soft keyboard hidden when the screen opens, although the form starts with
		// several edit fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		appContext = (AppContext) getApplication();

		ticket = (CinemaTicket) getIntent().getSerializableExtra("ticket");

		// With no "ticket" extra, the "activity" extra must be present, because its getRemark is
		// called directly.
		if (ticket == null) {
			activityInfo = (FilmDetail) getIntent().getSerializableExtra("activity");

			filmName = activityInfo.getRemark();
			limit = activityInfo.getReviews();
		} else {
			// For a cinema ticket, the title comes from the "nimalName" extra and limit is 0.
			filmName = getIntent().getStringExtra("nimalName");
			limit = 0;
		}

		System.out.println("限制" + limit);

		initViews();
	}

	private void initViews() {
		mobileRow = (LinearLayout) findViewById(R.id.mobile_row);
		emailRow = (LinearLayout) findViewById(R.id.email_row);

		nameLabel = (TextView) findViewById(R.id.name_label);
		idLabel = (TextView) findViewById(R.id.id_label);
		mobileLabel = (TextView) findViewById(R.id.mobile_label);
		emailLabel = (TextView) findViewById(R.id.email_label);
		couponLabel = (TextView) findViewById(R.id.coupon_label);

		nameEdit = (EditText) findViewById(R.id.name_edit);
		idEdit = (EditText) findViewById(R.id.id_edit);
		mobileEdit = (EditText) findViewById(R.id.mobile_edit);
		emailEdit = (EditText) findViewById(R.id.email_edit);
		couponEdit = (EditText) findViewById(R.id.coupon_edit);

		couponCheckBox = (CheckBox) findViewById(R.id.cb_coupon);

		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
		idLayout = (LinearLayout) findViewById(R.id.id_layout);
		openIdLayout = (LinearLayout) findViewById(R.id.email_layout);
		couponLayout = (LinearLayout) findViewById(R.id.coupon_layout);
		couponRow = (LinearLayout) findViewById(R.id.coupon_row);

		// The view with id points_textview is used as addCouponButton; it shares the
		// TicketAdjustListener type with the quantity and points buttons.
		addCouponButton = (Button) findViewById(R.id.points_textview);

		pointsCheckBox = (CheckBox) findViewById(R.id.cb_points);
		pointsLayout = (LinearLayout) findViewById(R.id.points_layout);
		pointsDetailLayout = (LinearLayout) findViewById(R.id.points_detail_layout);
		pointsDeduction = (TextView) findViewById(R.id.points_deduction);
		minusButton = (TextView) findViewById(R.id.minus_button);
		plusButton = (TextView) findViewById(R.id.plus_button);
		pointsText = (TextView) findViewById(R.id.pointstext);
		availablePointsText = (TextView) findViewById(R.id.points);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);

		topImage = (ImageView) findViewById(R.id.top_image);
		itemNameText = (TextView) findViewById(R.id.item_name);
		ticketNameText = (TextView) findViewById(R.id.ticket_name);
		validityText = (TextView) findViewById(R.id.phone_value);
		priceValue = (TextView) findViewById(R.id.price_value);
		usageText = (TextView) findViewById(R.id.time_value);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		totalText = (TextView) findViewById(R.id.tv_total);
		phoneEdit = (EditText) findViewById(R.id.points_edit);
		pointsMinusButton = (TextView) findViewById(R.id.points_minus_button);
		pointsPlusButton = (TextView) findViewById(R.id.points_plus_button);

		quantityText = (TextView) findViewById(R.id.coupontNum);

		addCouponButton.setOnClickListener(createClickListener());

		backButton.setImageResource(R.drawable.radiobuttondown);
		titleText.setText(filmName);

		topImage.setVisibility(View.GONE);

		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));

		itemNameText.setText(filmName);

		// Both points rows start hidden; PointsCheckedListener is attached to the points check box
		// below.
		pointsLayout.setVisibility(View.GONE);
		pointsDetailLayout.setVisibility(View.GONE);

		// The order of the entries sets the index each watcher gets: 0 name, 1 id, 2 mobile, 3
		// email, 4 coupon.
		inputs = new EditText[] { nameEdit, idEdit, mobileEdit, emailEdit, couponEdit };

		labels = new TextView[] { nameLabel, idLabel, mobileLabel, emailLabel, couponLabel };
		for (int i = 0; i < inputs.length; i++) {
			inputs[i].addTextChangedListener(new CodeTextWatcher(this, i));
		}

		minusButton.setOnClickListener(createClickListener());
		plusButton.setOnClickListener(createClickListener());
		pointsCheckBox.setOnCheckedChangeListener(new PointsCheckedListener(this));

		// The name field and its label are hidden here, and the coupon row starts hidden;
		// CouponCheckedListener is attached to the coupon check box right after.
		nameEdit.setVisibility(View.GONE);
		nameLabel.setVisibility(View.GONE);
		couponLayout.setVisibility(View.GONE);
		couponCheckBox.setOnCheckedChangeListener(new CouponCheckedListener(this));

		String name;
		String validity;
		String priceDisplay;
		String usage;
		String totalDisplay;

		// Both branches fill the same five locals plus price and ticketId, so the code below does
		// not depend on the source. For an activity item, the unit price, the displayed price and
		// the starting total all come from getUserScore.
		if (ticket == null) {
			name = activityInfo.getAlias();
			validity = activityInfo.getAwards();
			priceDisplay = activityInfo.getUserScore().toString();

			usage = activityInfo.getLanguage();
			totalDisplay = activityInfo.getUserScore().toString();
			price = activityInfo.getUserScore();
			ticketId = String.valueOf(activityInfo.getTicketId());

		} else {
			name = ticket.getKind();
			validity = ticket.getEndTime();
			priceDisplay = ticket.getPrice().toString();
			usage = ticket.getMemo();
			totalDisplay = ticket.getPrice().toString();
			price = ticket.getPrice();
			ticketId = String.valueOf(ticket.getTicketId());
		}

		ticketNameText.setText(name);
		System.out.println("qqqqqqqqqqq" + validity);
		// A validity equal to the text "null" is replaced by a placeholder label; any other text
		// is shown as is.
		if (validity.equals("null")) {
			validityText.setText("未知");
		} else {
			validityText.setText(validity);
		}

		priceValue.setText("￥" + priceDisplay);
		usageText.setText(usage);
		// The starting total equals the unit price for one item, and totalPrice is set to the same
		// value right after, so the displayed and stored totals start equal.
		totalText.setText("￥" + ValueUtils.toDecimalTwoDigits(totalDisplay));
		totalPrice = price;

		pointsMinusButton.setOnClickListener(createClickListener());
		pointsPlusButton.setOnClickListener(createClickListener());

		// The item name and usage text are fixed into the submit listener when the screen is
		// built.
		confirmButton.setOnClickListener(new EticketSubmitListener(this, name, usage));

	}

	/**
	 * Static helper that takes the activity explicitly. It replaces activity.progressDialog with a
	 * new dialog, so only the latest dialog is held. The reply goes to CouponResponseListener,
	 * which also receives the coupon input and view passed in.
	 */
	static void checkCoupon(EticketInfoActivity activity, EditText couponInput, TextView couponView, String password) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setMessage("正在验证优惠券码，请稍后...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();

		// Only the client id and the coupon password are signed and sent; no member id is
		// included.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("password", password);

		String sign = AppContext.sign(params);

		Uri.Builder builder = Uri.parse("http://www.filmtickets.example/app/apppublic_getCoupon.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		activity.appContext.initRequestQueue();

		AppJsonRequest request = new AppJsonRequest(builder.toString(), new CouponResponseListener(activity,
				couponView, couponInput), new CouponErrorListener(activity));
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Every call creates a new TicketAdjustListener, so each of the five buttons wired with it
	 * holds its own instance.
	 */
	private View.OnClickListener createClickListener() {
		return new TicketAdjustListener(this);
	}

	/**
	 * Runs on first display and on every return to the screen, so the points query and the
	 * deduction steps below repeat each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (appContext.isUserLoggedIn()) {
			int memberId = appContext.getUserId();

			// The new dialog replaces whatever progressDialog held before.
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在获取数据...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("clientID", 7002);
			params.put("memberId", memberId);

			String sign = AppContext.sign(params);

			Uri.Builder builder = Uri.parse("http://www.filmtickets.example/app/appmember_queryPoint.action").buildUpon();
			builder.appendQueryParameter("sign", sign);
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
			}

			appContext.initRequestQueue();

			AppJsonRequest request = new AppJsonRequest(builder.toString(), new PointsResponseListener(this),
					new PointsErrorListener(this));
			RequestManager.getRequestQueue().add(request);
		} else {
			// When logged out, the balance is treated as zero.
			availablePointsText.setText("(可用积分:0)");
			userPoints = 0;
		}

		// A checked box has already taken pointsUsed off the total: it is given back before
		// pointsUsed is set anew and taken off again below.
		if (pointsCheckBox.isChecked()) {
			totalPrice = totalPrice + pointsUsed / 100;
		}
		// The balance tested here is whatever userPoints holds now; the points request queued
		// above is not waited for. Example: with userPoints 250, pointsUsed becomes 100, the
		// deduction text shows 1.00 (100 / 100 is integer division, giving 1), and with the box
		// checked, one unit comes off the total. With userPoints 80, pointsUsed becomes 0.
		if (userPoints >= 100) {
			pointsText.setText("100");
			pointsUsed = 100;
			pointsDeduction.setText("-￥" + pointsUsed / 100 + ".00");
		} else {
			pointsText.setText("0");
			pointsUsed = 0;
		}

		if (pointsCheckBox.isChecked()) {
			totalPrice = totalPrice - pointsUsed / 100;
			totalText.setText("￥" + ValueUtils.toDecimalTwoDigits(totalPrice.toString()));
		}
	}

	/**
	 * Builds and queues the order request. Every value is passed in except the points and coupon
	 * choices, which are read from the check boxes and pointsUsed at call time.
	 */
	public final void createOrder(String ticketIdArray, String totalArray, String couponArray, String mobile, int buyType,
			String openid, String memberId, int activityId, String kind, String memo) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在生成订单，请稍后...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("clientID", 7002);
		params.put("ticketIdArray", ticketIdArray);
		params.put("totalArray", totalArray);
		params.put("mobile", mobile);
		// buyType is sent under the name category, and the fixed channel value 7 is always
		// included.
		params.put("category", buyType);
		params.put("channel", 7);

		System.out.println("获取openid" + openid);
		params.put("openid", openid);

		params.put("memberId", memberId);

		// Points are sent only when the points box is checked and a non-zero amount is chosen, so
		// an unchecked box sends no point key even when pointsUsed is 100.
		if (pointsCheckBox.isChecked() && pointsUsed != 0) {
			params.put("point", pointsUsed);
		}

		// An empty coupon string is treated like an unchecked box, and no couponArray key is sent.
		if (couponCheckBox.isChecked() && !"".equals(couponArray)) {
			params.put("couponArray", couponArray);
		}

		// This is the activityId parameter, not the field of the same name; a value of 0 leaves
		// the key out.
		if (activityId != 0) {
			params.put("activityId", activityId);
		}

		// Signing happens after the optional keys are added, so the signature covers exactly the
		// keys that end up in the query.
		String sign = AppContext.sign(params);

		Uri.Builder builder = Uri.parse("http://www.filmtickets.example/app/apppublic_addOrder.action").buildUpon();
		builder.appendQueryParameter("sign", sign);
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
		}

		appContext.initRequestQueue();

		// kind and memo go only to OrderResponseListener; they are not part of the request.
		AppJsonRequest request = new AppJsonRequest(builder.toString(), new OrderResponseListener(this,
				kind, memo), new OrderErrorListener(this));
		RequestManager.getRequestQueue().add(request);

	}

}
