/*
 * Shows one e-ticket's details: cinema, address, price, count, expiry, memo, and the ticket
 * password as both text and a generated code image. onCreate binds the views and then takes one of
 * two paths. With a non-zero "eticketId" extra, it shows a progress dialog and queues a signed
 * request whose outcome goes to EticketDetailResponseListener or EticketDetailErrorListener.
 * Otherwise it reads a serialized ETicket from the "eticket" extra and calls fillViews at once.
 * fillViews reads only the eticket field, so eticket must hold a ticket before it runs.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.ETicket;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.BarcodeGenerator;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.util.HashMap;
import java.util.Map;

public class EticketDetailActivity extends Activity {
	private ImageButton backButton;
	private TextView titleText;
	private ImageView topImage;

	private ImageView posterImage;
	private TextView cinemaText;
	private TextView addressText;
	private TextView useTimeText;
	private TextView countText;
	private TextView amountText;
	private TextView memoText;
	private ImageView qrImage;
	private TextView codeText;

	LinearLayout firstLayout;
	LinearLayout secondLayout;

	/**
	 * Read from the "eticketId" intent extra; 0, the default when the extra is absent, selects the
	 * serialized-ticket path instead of a server fetch.
	 */
	private int eticketId;
	ETicket eticket;
	private AppContext appContext;
	ProgressDialog progressDialog;

	int ticketType;

	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eticket_detail);

		appContext = (AppContext) getApplication();

		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);

		topImage=(ImageView)findViewById(R.id.top_image);
		posterImage = (ImageView) findViewById(R.id.poster_view);
		cinemaText = (TextView) findViewById(R.id.cinema_name);
		addressText = (TextView) findViewById(R.id.cinema_address);
		useTimeText = (TextView) findViewById(R.id.ticket_use_time);
		countText = (TextView) findViewById(R.id.ticket_count);
		amountText = (TextView) findViewById(R.id.ticket_amount);
		memoText = (TextView) findViewById(R.id.order_time);
		qrImage = (ImageView) findViewById(R.id.qr_view);
		codeText = (TextView) findViewById(R.id.ticket_code);

		firstLayout = (LinearLayout) findViewById(R.id.share_layout);
		secondLayout = (LinearLayout) findViewById(R.id.reply_layout);

		backButton.setImageResource(R.drawable.radiobuttondown);
		titleText.setText("详情");

		topImage.setVisibility(View.GONE);

		backButton.setOnClickListener(CommonHelper.createBackClickListener(this));

		eticketId = getIntent().getIntExtra("eticketId", 0);
		ticketType = getIntent().getIntExtra("type", 0);
		// The loader is built once with a bitmap decoded from bg_drawable and is reused for the
		// poster in fillViews.
		imageLoader = new ImageLoader(BitmapFactory.decodeResource(getResources(), R.drawable.bg_drawable));

		if (eticketId != 0) {
			progressDialog = new ProgressDialog(EticketDetailActivity.this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("正在获取数据，请稍后...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// The signature is computed over this map alone, so every parameter that goes into the
			// query must be in the map before AppContext.sign runs; the sign value is appended
			// separately and is not itself signed.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("clientID", 7002);
			params.put("memberId", appContext.getUserId());
			params.put("orderId", eticketId);

			String sign = AppContext.sign(params);

			Uri.Builder builder = Uri.parse("http://www.filmtickets.example/app/appmember_eticketList.action").buildUpon();
			builder.appendQueryParameter("sign", sign);
			// HashMap iteration has no fixed order, so the query parameters may appear in any
			// order; only their names and values are fixed.
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
			}
			// initRequestQueue runs just before the shared queue is taken from RequestManager, the
			// same order every request in these activities keeps.
			appContext.initRequestQueue();
			AppJsonRequest request = new AppJsonRequest(builder.toString(), new EticketDetailResponseListener(this),
					new EticketDetailErrorListener(this));
			RequestManager.getRequestQueue().add(request);

		} else {
			// When "eticketId" is absent or 0, the caller must supply the "eticket" extra, because
			// fillViews dereferences eticket on its first line.
			eticket = (ETicket) getIntent().getSerializableExtra("eticket");

			fillViews();

		}

	}

	/**
	 * Package-visible so that code outside this class can fill the screen once eticket holds a
	 * ticket; the title set in onCreate is replaced here by the ticket's kind.
	 */
	final void fillViews() {

		titleText.setText(eticket.getKind());

		String url = eticket.getImagesUrl();
		// A blank image URL shows the bundled default icon instead of starting a load.
		if (ValueUtils.isBlank(url)) {
			posterImage.setImageResource(R.drawable.m_icon_default);
		} else {
			imageLoader.display(url, posterImage);
		}

		countText.setText(eticket.getTotal() + "");
		// The same password string feeds both the generated code image and the text beneath it, so
		// the two always show one value.
		Bitmap bitmap = BarcodeGenerator.createBarcode(eticket.getPassword());
		qrImage.setImageBitmap(bitmap);
		codeText.setText(eticket.getPassword());

		useTimeText.setText(ValueUtils.formatDate(eticket.getEndTime()));
		amountText.setText("￥" + eticket.getPrice());
		memoText.setText(eticket.getMemo());

		cinemaText.setText(eticket.getCinemaName());
		addressText.setText(eticket.getAddress());

		// Both rows get their click listeners only here, after the ticket's data is on screen;
		// each listener is handed this activity.
		firstLayout.setOnClickListener(new ShowRecordsWithActivityClickListener(this));

		secondLayout.setOnClickListener(new ShowRecordsClickListener(this));

	}

}
