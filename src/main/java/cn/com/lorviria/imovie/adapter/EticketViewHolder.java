/*
 * Plain holder for one order row's views. EticketListAdapter fills it once when the row is
 * inflated and reads it back from the view's tag on every later bind.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one order row's views, including the pay button and container.
 */
final class EticketViewHolder {
	public ImageView image;
	public TextView name;
	public TextView subtitle;
	public TextView price;
	public TextView status;
	public TextView validity;
	public Button payButton;
	public RelativeLayout container ;
	
}
