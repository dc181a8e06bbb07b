/*
 * Full-screen image viewer that pages through a list of image URLs passed in the intent. onCreate
 * reads the URLs, the starting index, a display mode and a name from the extras, and records the
 * screen size in static fields. It then wires the toolbar buttons and hands the URL list to a
 * ZoomImageAdapter on a PicGallery. Clicks, gestures and page changes go to separate listener
 * classes that each receive this activity, and the fields they may read are package-private.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.ZoomImageAdapter;

import java.util.List;

public class ImageGallery extends Activity {

	/**
	 * Static, so every instance overwrites the same values, and they hold the size from the most
	 * recently created gallery.
	 */
	public static int screenWidth;// 屏幕宽度
	public static int screenHeight;

	List imageUrls;// 图片url列表
	int index;// 当前图片号
	PicGallery gallery;
	ZoomImageAdapter adapter;

	private ImageView previousButton;
	private ImageView nextButton;
	private ImageView shareButton;
	private ImageView favoriteButton;
	private ImageView closeButton;
	private LinearLayout bottomBar;
	ImageView toggleButton;

	TextView infoText;
	String name;
	int type;

	private View.OnClickListener createClickListener() {
		return new ImageGalleryClickListener(this);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.image_gallery);

		Intent intent = getIntent();
		// getStringArrayListExtra returns null when the "imgUrl" extra is absent, and that null is
		// then passed on to the adapter.
		imageUrls = intent.getStringArrayListExtra("imgUrl");
		index = intent.getIntExtra("index", 0);
		type = intent.getIntExtra("type", 0);
		name = intent.getStringExtra("name");

		WindowManager wm = getWindow().getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();// 得到屏幕宽度
		screenHeight = wm.getDefaultDisplay().getHeight();// 得到屏幕高度

		// 设置底部菜单按钮的监听器
		previousButton = (ImageView) this.findViewById(R.id.previousBtn);
		nextButton = (ImageView) this.findViewById(R.id.nextBtn);
		shareButton = (ImageView) this.findViewById(R.id.shareBtn);
		favoriteButton = (ImageView) this.findViewById(R.id.favoriteBtn);
		closeButton = (ImageView) this.findViewById(R.id.closeBtn);
		toggleButton = (ImageView)this.findViewById(R.id.toggleBtn);
		infoText = (TextView)this.findViewById(R.id.infoText);
		bottomBar = (LinearLayout)this.findViewById(R.id.layout_bottom);
		// Mode 0 starts with the bottom bar and info text visible and the hide icon; any other
		// value starts with them hidden and the show icon.
		if(type==0){
			toggleButton.setImageResource(R.drawable.gallery_hide);
			bottomBar.setVisibility(View.VISIBLE);
			infoText.setVisibility(View.VISIBLE);
		}else{
			toggleButton.setImageResource(R.drawable.gallery_show);
			bottomBar.setVisibility(View.GONE);
			infoText.setVisibility(View.GONE);
		}
		
		// Each call builds a new ImageGalleryClickListener, so every button gets its own instance.
		previousButton.setOnClickListener(createClickListener());
		nextButton.setOnClickListener(createClickListener());
		shareButton.setOnClickListener(createClickListener());
		favoriteButton.setOnClickListener(createClickListener());
		closeButton.setOnClickListener(createClickListener());
		toggleButton.setOnClickListener(createClickListener());

		this.gallery = (PicGallery) findViewById(R.id.gallery);
		this.gallery.setVerticalFadingEdgeEnabled(false);
		this.gallery.setHorizontalFadingEdgeEnabled(false);
		this.gallery.setGestureDetector(new GestureDetector(this,
				new ImageGalleryGestureListener(this)));

		adapter = new ZoomImageAdapter(this, imageUrls);

		gallery.setAdapter(adapter);
		// The starting index is applied only after the adapter is set, so the gallery has items to
		// select from.
		gallery.setSelection(index);

		gallery.setOnItemSelectedListener(new ImageGalleryPageListener(this));

	}

}
