/*
 * Handles the end of the splash animation with the same branching on appStart.cityNow as
 * SplashAnimEndListener: either startMain after copying the city into the application context, or
 * startWhatsnew after saving "first" = "yes", without touching appContext.firstLaunch.
 */
package cn.com.lorviria.imovie;

import android.content.Context;
import android.view.animation.Animation;

final class SplashAnimListener implements Animation.AnimationListener {
	final AppStart appStart;
	SplashAnimListener(AppStart appstart){
		this.appStart = appstart;
	}
	@Override
	public final void onAnimationEnd(Animation animation)
	{
	  // 动画结束后，跳转至首页
	  if (!appStart.cityNow.equals("")) // 判断是否第一次打开该版本
	  {
		   appStart.appContext.setCityName(appStart.cityNow);
		   AppStart.startMain(appStart);

	  }
	  else
	  {
		  
		  // commit blocks until the value is written, so the flag is stored before startWhatsnew
		  // is called.
		  appStart.getSharedPreferences("info", Context.MODE_PRIVATE).edit().putString("first", "yes").commit();	  
		  AppStart.startWhatsnew(appStart);
	  }	 
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	@Override
	public final void onAnimationStart(Animation animation) {
	}	

}
