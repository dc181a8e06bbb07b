/*
 * Supplies images to a Gallery from a list of URL strings. Each call builds a new square ImageView
 * whose side is itemSize / 3, using centre crop and 8 px of horizontal padding. A blank URL shows
 * the no-image drawable, and any other URL goes to an ImageLoader created with a loading bitmap.
 * getItem returns null and getItemId returns 0 for every position.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.util.List;

/**
 * 多张图片显示为Adapter
 *
 */
public final class GalleryImageAdapter extends BaseAdapter {
    private int itemSize;
    private ImageLoader imageLoader;//图片加载

    private Context context;

    private List urlList;

    private LayoutInflater inflater;

    public GalleryImageAdapter(Context context, List list,
                               int itemSize) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        urlList = list;
        this.itemSize = itemSize;

        imageLoader =  new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_photo_loading));
    }

    public int getCount() {
        return urlList.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imgView = new ImageView(context);
        // Integer division sets the size. For example, itemSize 900 gives 300 x 300, and itemSize
        // 100 gives 33 x 33.
        imgView.setLayoutParams(new Gallery.LayoutParams(itemSize / 3, itemSize / 3));
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setPadding(8, 0, 8, 0);
        // The list must hold Strings, or this cast throws ClassCastException.
        String url = (String) urlList.get(position);
        if (ValueUtils.isBlank(url)) {
            imgView.setImageResource(R.drawable.ic_noimage);
        } else {
            imageLoader.display(url, imgView);
        }
        return imgView;
    }

}
