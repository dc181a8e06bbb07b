/*
 * Binds FavoriteItem rows into the same item_cinema_info_layout row as the cinema list and reuses
 * recycled rows through a MovieViewHolder kept as the tag. The poster is loaded by an ImageLoader
 * that was given a loading bitmap when it was constructed, and a blank URL shows the no-image
 * drawable instead. Every row shows its show date in the highlight colour, and the status text is
 * always hidden. getItem returns null and getItemId returns 0, so the bound item is read from the
 * title's tag.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FavoriteItem;

import java.util.List;

/**
 * 查询电影的Adapter
 *
 */
public final class FilmListAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private LayoutInflater inflater;
    private int layoutId;
    private ImageLoader imageLoader;
    private AppContext appContext;

    public FilmListAdapter(Context context, List items, AppContext appContext) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = R.layout.item_cinema_info_layout;
        this.items = items;
        this.appContext = appContext;
        
        imageLoader =  new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_photo_loading));
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MovieViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new MovieViewHolder();
            holder.poster = (ImageView) convertView.findViewById(R.id.thumbnail_icon);
            holder.title = (TextView) convertView.findViewById(R.id.primary_text);
            holder.rating = (TextView) convertView.findViewById(R.id.secondary_text);
            holder.showTime = (TextView) convertView.findViewById(R.id.tertiary_text);
            holder.extraText = (TextView) convertView.findViewById(R.id.status_text);

            convertView.setTag(holder);
        } else {
            holder = (MovieViewHolder) convertView.getTag();
        }

        FavoriteItem bean = (FavoriteItem) items.get(position);
        String url = bean.getImages();
        // A blank URL never reaches the loader. The placeholder is also set explicitly so that a
        // recycled row does not keep the previous poster.
        if (ValueUtils.isBlank(url)) {
            holder.poster.setImageResource(R.drawable.ic_noimage);
        } else {
            imageLoader.display(url, holder.poster);
        }

        holder.title.setText(bean.getFilmName());
        holder.title.setTag(bean);

        // The rating gets the typeface from AppContext.loadTypeface on every bind. A rating of 0
        // is hidden, and any other value is shown as its string form.
        holder.rating.setTypeface(AppContext.loadTypeface(context));
        if (bean.getRating() == 0) {
            holder.rating.setVisibility(View.GONE);
        } else {
            holder.rating.setVisibility(View.VISIBLE);
            holder.rating.setText(bean.getRating() + "");
        }
        
        holder.showTime.setText("上映时间:" + ValueUtils.formatDate(bean.getShowDate()));
        holder.showTime.setTextColor(Color.parseColor("#d9234c"));
        // The shared row layout's status field is not used for favourites, so it is hidden on
        // every bind.
        holder.extraText.setVisibility(View.GONE);
        return convertView;
    }

}
