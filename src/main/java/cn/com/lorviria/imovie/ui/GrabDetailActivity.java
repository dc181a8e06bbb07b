/*
 * Shows one ticket-grab activity passed as a FilmDetail extra named activity: poster, name,
 * counts, price, time, place, description, organizer and a countdown to its expiry. The expiry
 * text from getKeywords is parsed into a Calendar. Its milliseconds become the end time of the
 * CountDownDigitalClock, which reports to GrabDetailResetCallback. A getDuration of 0 turns the
 * bottom button into a share button with a click listener; any other value only gives it the join
 * background.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.CountDownDigitalClock;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FilmDetail;

import java.util.Calendar;

public class GrabDetailActivity extends Activity {
	private ImageButton backButton;
	private TextView titleText;
	private ImageView menuIcon;
	private ImageView posterImage;
	private TextView nameText;
	private TextView remainText;
	private TextView priceText;
	private TextView timeText;
	private TextView cityText;
	private TextView descText;
	private TextView organizerText;
	CountDownDigitalClock countDownClock;
	private TextView remainingText;
	private Button joinButton;
	FilmDetail grabInfo;
	private ImageLoader imageLoader;
	private AppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grab_detail_activity);
		appContext = (AppContext) getApplication();
		grabInfo = (FilmDetail) getIntent().getSerializableExtra("activity");
		// Built with the decoded default avatar bitmap and used only for the poster.
		imageLoader = new ImageLoader(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.customer_default_avatar));
		backButton = ((ImageButton) findViewById(R.id.userbar_back));
		titleText = ((TextView) findViewById(R.id.userbar_title));
		menuIcon = ((ImageView) findViewById(R.id.userbar_menu_icon));

		posterImage = ((ImageView) findViewById(R.id.grab_poster_image));
		nameText = ((TextView) findViewById(R.id.grab_name_text));
		remainText = ((TextView) findViewById(R.id.grab_remain_text));
		priceText = ((TextView) findViewById(R.id.grab_price_text));
		timeText = ((TextView) findViewById(R.id.grab_time_text));
		cityText = ((TextView) findViewById(R.id.grab_location_text));
		descText = ((TextView) findViewById(R.id.grab_details_content));
		organizerText = ((TextView) findViewById(R.id.grab_organizer_text));
		countDownClock = ((CountDownDigitalClock) findViewById(R.id.expire_time_text));

		remainingText = ((TextView) findViewById(R.id.grab_stock_text));
		joinButton = ((Button) findViewById(R.id.join_button));

		backButton.setImageResource(R.drawable.title_back);
		titleText.setText(this.grabInfo.getOriginalTitle());
		menuIcon.setVisibility(View.GONE);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(GrabDetailActivity.this));

		// A blank poster URL shows the bundled default movie image instead of loading one.
		String posterUrl = this.grabInfo.getNote();
		if (ValueUtils.isBlank(posterUrl))
			posterImage
					.setImageResource(R.drawable.temp_movie_default_custom_style_image);
		else {
			imageLoader.display(posterUrl, posterImage);
		}
		nameText.setText(this.grabInfo.getSubtitle());
		remainText.setText(grabInfo.getPrice() + "");
		priceText.setText("￥" + grabInfo.getUserScore()); // 价格
		timeText.setText(ValueUtils.formatDateMinute(this.grabInfo
				.getProducer()));
		// An empty getCast value is shown as 未知 (unknown).
		if (this.grabInfo.getCast().equals("")) {
			cityText.setText("未知");
		} else {
			cityText.setText(this.grabInfo.getCast());
		}

		descText.setText(this.grabInfo.getRemark());
		organizerText.setText(this.grabInfo.getWriter());
		System.out.println("日期" + this.grabInfo.getKeywords());
		// 解析 yyyy-MM-dd HH:mm:ss 格式的过期时间
		String[] dateTime = this.grabInfo.getKeywords().split(" ");
		String[] dateParts = dateTime[0].split("-");
		String[] timeParts = dateTime[1].split(":");
		Calendar calendar = Calendar.getInstance();
		// Calendar months are zero-based, so a month of 07 becomes 6. The six-argument set keeps
		// the milliseconds of the current time from getInstance, so the end time carries 0 to 999
		// extra ms.
		calendar.set(Integer.valueOf(dateParts[0]),
				Integer.valueOf(dateParts[1]) - 1,
				Integer.valueOf(dateParts[2]), Integer.valueOf(timeParts[0]),
				Integer.valueOf(timeParts[1]), Integer.valueOf(timeParts[2]));
		countDownClock.setEndMillis(calendar.getTimeInMillis());
		countDownClock.setListener(new GrabDetailResetCallback(this));
		remainingText.setText(grabInfo.getTotalRatings() + "");
		// Only a duration of 0 gets a click listener; the join background is set without one.
		if (grabInfo.getDuration() == 0) {
			joinButton.setBackgroundResource(R.drawable.share_clickable_bg);
			joinButton.setOnClickListener(new GrabDetailShareListener(this));
		} else {
			joinButton.setBackgroundResource(R.drawable.join_clickable_bg);
			
		}
	}

}
