/*
 * Shows a splash screen that fades from 30% to full opacity over two seconds while an AMap
 * location request runs. On startup it also merges stored cookie_name and cookie_value settings
 * into a single cookie entry. A location fix is copied into the shared AppContext as latitude and
 * longitude strings and as a LatLng. Location updates then stop, and the splash animation's
 * listener is replaced with a SplashAnimListener; without a fix, the SplashAnimEndListener set in
 * onCreate stays in place. startMain and startWhatsnew open the next screen and finish this one.
 */
package cn.com.lorviria.imovie;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.ValueUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.b;
import com.amap.api.maps.model.LatLng;

public class AppStart extends Activity implements AMapLocationListener , Runnable{

	/**
	 * stopLocation sets this to null, so after the first stop (from a fix, onPause or run) later
	 * stop calls do nothing.
	 */
	private b locationClient;
	
	String cityNow;
	
	static void startMain(AppStart start) {
		start.startActivity(new Intent(start, MainActivity.class));
		start.finish();
	}
	
	static void startWhatsnew(AppStart start) {
		start.startActivity(new Intent(start, Whatsnew.class));
		start.finish();
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			// Recorded so that run() can tell whether a fix ever arrived.
			this.location = location;
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			Bundle bundle = location.getExtras();
			if (bundle != null) {
				bundle.getString("citycode");
				bundle.getString("desc");
			}
			appContext.setLatitude(geoLat.toString());
			appContext.setLongitude(geoLng.toString());
			
			LatLng currLatlng = new LatLng(geoLat, geoLng);
			
			appContext.setLocation(currLatlng);
			
			stopLocation();
			splashAnimation.setAnimationListener(new SplashAnimListener(this));
		}
	}
	
	private AMapLocation location;
	
	private void stopLocation() {
		if (locationClient != null) {
			locationClient.a((AMapLocationListener) this);
			locationClient.a();
		}
		locationClient = null;
	}
	
	private Handler handler = new Handler();
	AlphaAnimation splashAnimation;
	
	protected void onPause() {
		super.onPause();
		stopLocation();
	}
	
	public void run() {
		if (location == null) {
			stopLocation();
		}
	}
	
	AppContext appContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		appContext = (AppContext) getApplication();
		
		if (appContext.appStarted) finish(); //已经启动过应用
		
		locationClient = b.a((Activity) this);
		
		locationClient.a("lbs", this);
		
		View splashView = View.inflate(this, R.layout.activity_splash,null);

		setContentView(splashView);

		SharedPreferences sp = getSharedPreferences("citys_info", MODE_PRIVATE);

		cityNow = sp.getString("citynow", "");
		
		splashAnimation = new AlphaAnimation(0.3f, 1.0f);
		
		splashAnimation.setDuration(2000);
		
		splashView.startAnimation(splashAnimation);
		splashAnimation.setAnimationListener(new SplashAnimEndListener(this));
		
		
		AppContext appContext = (AppContext) getApplication();
		
		// The single 'cookie' value is built only when it is still blank and both old parts exist.
		// For example, name 'sid' and value '42' are saved as 'sid=42', and the five old cookie_*
		// entries are removed, so the merge does not repeat for the same stored cookie.
		if (ValueUtils.isBlank(appContext.getValue("cookie"))) {
			String cookieName = appContext.getValue("cookie_name");
			String cookieValue = appContext.getValue("cookie_value");
			
			if (!ValueUtils.isBlank(cookieName) && !ValueUtils.isBlank(cookieValue)) {
				appContext.saveValue("cookie", cookieName + "=" + cookieValue);
				
				appContext.removeValues("cookie_domain", "cookie_name", "cookie_value", "cookie_version", "cookie_path");
			}
		}
	}
	
}
