/*
 * Acts when the splash animation ends. If appStart.cityNow is non-empty, it copies that city into
 * the application context and starts the main screen. Otherwise it marks the first launch, stores
 * "first" = "yes" in the private "info" preferences and starts the Whatsnew guide.
 */
package cn.com.lorviria.imovie;

import android.content.Context;
import android.view.animation.Animation;

final class SplashAnimEndListener implements Animation.AnimationListener {
	 final AppStart appStart;
	
	SplashAnimEndListener (AppStart appstart){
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
	      // Set before startWhatsnew. SplashAnimListener takes the same path without setting it.
	      appStart.appContext.firstLaunch = true;
		  // commit writes synchronously, so the flag is stored before startWhatsnew is called.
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
