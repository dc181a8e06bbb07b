/*
 * Shows the static service-agreement screen. The shared header gets the back icon, a title and a
 * hidden branding image, and its back button uses the listener from
 * CommonHelper.createBackClickListener.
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

public class AgreementActivity extends Activity{
	
	private ImageButton backButton;
	private TextView titleView;
	private ImageView logoView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        backButton = (ImageButton)this.findViewById(R.id.header_back);
        titleView = (TextView)this.findViewById(R.id.content_bar_title);
        logoView = (ImageView)this.findViewById(R.id.branding);
        
        backButton.setImageResource(R.drawable.back);
        titleView.setText("服务协议");
        // Only the back button and the title are visible in this header. The branding image is
        // removed from the layout with GONE.
        logoView.setVisibility(View.GONE);
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
    }
	
}
