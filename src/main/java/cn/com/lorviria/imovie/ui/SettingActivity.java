/*
 * Builds the settings screen. It binds the row views, routes every row click and the back button
 * to SettingItemClickListener, and restores the push switch from shared preferences. It then fills
 * in the cache size, current city and app version. Switch changes go to PushSwitchListener with
 * the same preferences object, and the live screen is exposed through the static currentActivity.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.FileUtils;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends Activity {
	private AppContext appContext;
	private TextView titleView;
	private ImageView hiddenIconView;
	private ImageButton backButton;
	private TextView cityView;
	private TextView versionView;
	/**
	 * Static and public, set to this instance in onCreate.
	 */
	public static Activity currentActivity ;
	private LinearLayout clearCacheLayout;
	private LinearLayout aboutLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout shareLayout;
	private LinearLayout cityLayout;
	private LinearLayout pushLayout;
	TextView cacheSizeView ;
	private MySlipSwitch pushSwitch;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
    	// Called after super.onBackPressed, so the closing screen leaves with right_out and the
    	// screen revealed beneath gets no enter animation.
    	overridePendingTransition(0, R.anim.right_out);
	}

	/**
	 * Each view gets its own listener instance, all bound to this activity.
	 */
	private View.OnClickListener createClickListener() {
		return new SettingItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_main);
		appContext = (AppContext) getApplication();
		currentActivity = this;
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		hiddenIconView = (ImageView) findViewById(R.id.iconSearchView);
		cacheSizeView = (TextView) findViewById(R.id.cacheSizeView);
		cityView = (TextView) findViewById(R.id.cityView);
		versionView = (TextView) findViewById(R.id.versionView);
		
		clearCacheLayout = (LinearLayout)  findViewById(R.id.clearCacheLayout);
		aboutLayout = (LinearLayout)  findViewById(R.id.aboutLayout);
		feedbackLayout = (LinearLayout)  findViewById(R.id.feedbackLayout);
		shareLayout = (LinearLayout)  findViewById(R.id.shareLayout);
		cityLayout = (LinearLayout)  findViewById(R.id.cityLayout);
		pushLayout = (LinearLayout)  findViewById(R.id.pushLayout);
		
		pushSwitch = (MySlipSwitch) findViewById(R.id.slipSwitch);
		
		
		clearCacheLayout.setOnClickListener(createClickListener());
		aboutLayout.setOnClickListener(createClickListener());
		feedbackLayout.setOnClickListener(createClickListener());
		shareLayout.setOnClickListener(createClickListener());
		cityLayout.setOnClickListener(createClickListener());
		pushLayout.setOnClickListener(createClickListener());
		findViewById(R.id.check_update).setOnClickListener(createClickListener());
		findViewById(R.id.to_market).setOnClickListener(createClickListener());
		
		backButton.setImageResource(R.drawable.back_normal);
		titleView.setText("");
		hiddenIconView.setVisibility(View.GONE);
		
		backButton.setOnClickListener(createClickListener());
		
		pushSwitch.loadBitmaps();
		SharedPreferences mSharedPreferences = getSharedPreferences("citys_info", MODE_PRIVATE);
		String xgPush = mSharedPreferences.getString("xgPush", "");
		// Only the stored value "open" turns the switch on; a missing key reads as the given
		// default and leaves it off.
		if(xgPush.equals("open")){
			pushSwitch.setChecked(true);
		}else{
			pushSwitch.setChecked(false);
		}
		pushSwitch.setOnChangeListener(new PushSwitchListener(this, mSharedPreferences));
		
		
		String cacheSize = "";
		long cacheTotal = 0L;
		
		File filesDir = getFilesDir();
		File internalCacheDir = getCacheDir();

		// The total adds the internal files and cache directories, plus the external cache
		// directory when the version check allows it.
		long internalFilesSize = FileUtils.getFolderSize(filesDir);
		cacheTotal += internalFilesSize;
		long internalCacheSize = FileUtils.getFolderSize(internalCacheDir);
		cacheTotal += internalCacheSize;
		// getExternalCacheDir exists from API level 8, so the call is guarded by this check.
		if (AppContext.isFroyoOrLater()) {
			File externalCacheDir = getExternalCacheDir();
			long externalCacheSize = FileUtils.getFolderSize(externalCacheDir);
			cacheTotal += externalCacheSize;
		}
		// A total of 0 leaves the size text unset. Otherwise the range test picks the divisor and
		// two decimals are kept. For example, 1,572,864 bytes is not below 1,048,576 but is below
		// 1,073,741,824, so it is divided by 1,048,576 and shows as 1.50.
		if (cacheTotal > 0L) {
			DecimalFormat df = new DecimalFormat("#.00");
			if (cacheTotal < 1024L) {
				cacheSize = df.format((double) cacheTotal) + "";
			} else if (cacheTotal < 1 * 1024 * 1024L) {
				cacheSize = df.format(cacheTotal / 1024D) + "";
			} else if (cacheTotal < 1 * 1024 * 1024 * 1024L) {
				cacheSize = df.format(cacheTotal / 1048576D) + "";
			} else {
				cacheSize = df.format(cacheTotal / 1073741824D) + "";
			}
		}
		cacheSizeView.setText(cacheSize);
		
		cityView.setText(appContext.getCityName());
		
		// The version name comes from this package's own PackageInfo; a NameNotFoundException is
		// only printed and leaves the version text unchanged.
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
			versionView.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		
	}
}
