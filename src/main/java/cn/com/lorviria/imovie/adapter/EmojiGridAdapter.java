/*
 * Supplies a grid of twelve fixed emoji drawables, each shown in an ImageView built in code rather
 * than inflated. Each cell's tag is set to "/:" followed by a name from
 * AppContext.getEmotionNames(), so code reading a tapped cell's tag gets a text token rather than
 * a drawable id. getItem returns the position and getItemId returns the drawable resource id.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;

public final class EmojiGridAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Static and shared by all instances. The position that picks a drawable here is also the
	 * index that picks the tag's name in getView, so the two sequences pair up by order.
	 */
	private static int[] resourceIds={R.drawable.f000,R.drawable.f003,R.drawable.f007,R.drawable.f008,R.drawable.f012,
		R.drawable.f022,R.drawable.f025,R.drawable.f028,R.drawable.f040,R.drawable.f041,R.drawable.f042,R.drawable.f046};
	AppContext appContext;
	public EmojiGridAdapter(Context context,AppContext appContext){
		this.context= context;	
		this.appContext=appContext;
	}
	
	public int getCount() {
		return resourceIds.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return resourceIds[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {				
		ImageView imageView; 
        if (convertView == null) { 
                imageView = new ImageView(this.context);  
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));  
                // CENTER places the drawable in the middle of the cell without scaling it.
                imageView.setScaleType(ImageView.ScaleType.CENTER);  
        } else { 
                imageView = (ImageView) convertView; 
        } 

        imageView.setImageResource(resourceIds[position]); 
        // Positions below 65 use the name at the same index; from 65 to 99 one name is skipped,
        // and from 100 on two are skipped, e.g. position 70 reads name 71.
        if(position<65){
        	imageView.setTag("/:"+this.appContext.getEmotionNames()[position]);
        }else if(position<100){
        	imageView.setTag("/:"+this.appContext.getEmotionNames()[position+1]);
        }else{
        	imageView.setTag("/:"+this.appContext.getEmotionNames()[position+2]);
        }
        
        return imageView;
	}	
}
