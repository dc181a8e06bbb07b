/*
 * Shows a three-page swipe guide. onCreate inflates whatsnew2, whatsnew3 and whatsnew4 into
 * pageViews and builds one indicator dot per page inside the whatsnew_layout root. It then hands
 * the ViewPager an adapter and a page listener, both constructed with this activity, and gives the
 * last page's new4_intoApp button a WhatsnewClickListener. It also sets appContext.whatsnewShown
 * and publishes itself through the static currentActivity.
 */
package cn.com.lorviria.imovie;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.lorviria.imovie.app.AppContext;

import java.util.ArrayList;

public class Whatsnew extends Activity {
	/**
	 * Overwritten with the newest Whatsnew in each onCreate; nothing in this class clears it.
	 */
	static Activity currentActivity;
	/**
	 * 定义全局变量
	 */
	private ViewGroup rootLayout; // 主布局
	private ViewGroup indicatorLayout;// 底部指示小点的layout
	private ViewPager viewPager; // 下面的引导页
	/**
	 * Package-private, unlike the view fields around it, so classes in this package can read the
	 * pages and dots.
	 */
	ArrayList pageViews; // 左右滑动页面数组
	private ImageView indicatorView; // 指示小点
	ImageView[] indicators; // 下边始终存在的指示小点
	private Button startButton;// 页面上的开始体验按钮
	
	private View lastPageView;
	
	AppContext appContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = (AppContext) this.getApplication();		
		appContext.whatsnewShown=true;
		// requestWindowFeature must run before setContentView further down, because Android
		// rejects window features once content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		currentActivity = this;
		
		//1.先获取layoutinflater对象
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList();
		
		/** 
		 * 2.使用LayoutInflater对象的inflate()根据layout布局文件返回一个View对象
		 * 3.向pageViews中添加view对象
		 */		
		//不知道怎么获取具体数量，暂时先采用这种方式
		lastPageView = inflater.inflate(R.layout.whatsnew4,null);
		// The button is found on the detached last page before that page joins pageViews, so the
		// listener attached below stays with that view wherever the pager shows it.
		startButton = (Button) lastPageView.findViewById(R.id.new4_intoApp);
		
		pageViews.add(inflater.inflate(R.layout.whatsnew2, null));
		pageViews.add(inflater.inflate(R.layout.whatsnew3, null));
		pageViews.add(lastPageView);
		
		// Sized after all three pages are added, giving three indicator slots.
		indicators = new ImageView[pageViews.size()]; // 指示小点数组		
		
		 // 实例化主布局，引导图片id，子图标id都在这个布局里
		rootLayout = (ViewGroup) inflater.inflate(R.layout.whatsnew_layout,null);
		indicatorLayout = (ViewGroup) rootLayout.findViewById(R.id.viewGroup); // 实例化指示小点布局	
		viewPager = (ViewPager) rootLayout.findViewById(R.id.guidePages); // 实例化主界面左右滑动的viewPager
		
		
		startButton.setOnClickListener(new WhatsnewClickListener(this)); // 按钮点击监听			
		
		for (int i = 0; i < pageViews.size(); i++) {
			indicatorView = new ImageView(Whatsnew.this); // 实例化指示小点
			// ViewGroup.LayoutParams sizes are raw pixels, so each dot is 60 by 30 pixels whatever
			// the screen density.
			indicatorView.setLayoutParams(new ViewGroup.LayoutParams(60,30));
			indicators[i] = indicatorView; // 把实例了的指示小点放进指示小点数组里
			// Only index 0 starts focused, matching the ViewPager's initial page 0.
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.dot_focus); // 设置焦点小点
			} else {
				indicators[i].setBackgroundResource(R.drawable.dot_nor); // 设置非焦点小点
			}
			indicatorLayout.addView(indicators[i]);
		}

		// The root goes on screen after the dots are added and before the adapter and page
		// listener are attached.
		setContentView(rootLayout);
		
		// Setting ViewPager for each of the sections
		//实例化viewpager盛装的内容布局
		viewPager.setAdapter(new WhatsnewPagerAdapter(this));
		// Binding with OnPageChangeListener to viewPager
		viewPager.setOnPageChangeListener(new WhatsnewPageListener(this));
		
		
	}

}
