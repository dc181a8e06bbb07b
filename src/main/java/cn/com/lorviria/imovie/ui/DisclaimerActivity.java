/*
 * Shows a fixed disclaimer page: it sets the layout, gives the title bar a back image and title,
 * hides the icon slot and wires the back button to CommonHelper.createBackClickListener.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;

//免责声明界面
public class DisclaimerActivity extends Activity{
	
	private ImageButton backButton;
	private TextView titleView;
	private ImageView titleIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);
		
		backButton = (ImageButton) findViewById(R.id.bn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleIcon= (ImageView) findViewById(R.id.iv_appicon);
		
		backButton.setImageResource(R.drawable.button_back_style);
		titleView.setText("负责声明");
		// iv_appicon is the slot that CinemaInfoActivity uses as its favourite toggle; this page
		// has no such action, so it is hidden.
		titleIcon.setVisibility(View.GONE);
		
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(this)); 
	}
	
}
