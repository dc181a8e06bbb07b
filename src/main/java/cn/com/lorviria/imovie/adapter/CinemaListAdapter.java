/*
 * Binds FilmItem rows into the shared item_cinema_info_layout row and reuses recycled rows through
 * a ThumbRecordViewHolder kept as the row's tag. Each bind starts a poster request through
 * RequestManager's image loader and shows the rating unless it is zero. It then fills the date or
 * counts line as described in getView. getItem returns null and getItemId returns 0 for every
 * position, and the bound FilmItem is stored as the primary text's tag.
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
import cn.com.lorviria.imovie.app.ImageListeners;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.FilmItem;

import java.util.List;

/**
 * 查询影院的Adapter
 *
 */
public final class CinemaListAdapter extends BaseAdapter {
    private Context context;
    private int type;
    private List items;
    private LayoutInflater inflater;
    private int layoutId;
    private ImageLoader imageLoader; // 图片加载
    AppContext appContext;

    public CinemaListAdapter(Context context, List items, AppContext appContext, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = R.layout.item_cinema_info_layout;
        this.items = items;
        this.appContext = appContext;
        this.type = type;
        this.imageLoader = new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_photo_loading));
        // RequestManager is initialised here because getView calls RequestManager.getImageLoader()
        // for every row.
        RequestManager.init(context);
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
        ThumbRecordViewHolder holder;
        if (convertView == null) {
            // The view is inflated with a null parent, so the row root's layout_ attributes are
            // not applied against the list.
            convertView = inflater.inflate(layoutId, null);
            holder = new ThumbRecordViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.thumbnail_icon);
            holder.primary = (TextView) convertView.findViewById(R.id.primary_text);
            holder.secondary = (TextView) convertView.findViewById(R.id.secondary_text);
            holder.tertiary = (TextView) convertView.findViewById(R.id.tertiary_text);
            holder.status = (TextView) convertView.findViewById(R.id.status_text);

            convertView.setTag(holder);
        } else {
            holder = (ThumbRecordViewHolder) convertView.getTag();
        }
        FilmItem bean = (FilmItem) items.get(position);
        String url = bean.getImages();
        ImageView thumbIcon = (ImageView) holder.icon;
        // The icon is tagged with the URL it is loading, and a recycled row gets the new row's URL
        // before the request starts.
        thumbIcon.setTag(url);
        RequestManager.getImageLoader().get(url,
                ImageListeners.forImageView(thumbIcon), 0, 0);
        holder.primary.setText(bean.getName());
        holder.primary.setTag(bean);

        holder.secondary.setTypeface(AppContext.loadTypeface(context));
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier bind. A zero rating hides the view, and any other rating is shown as its string
        // form.
        if (bean.getRating() == 0) {
            holder.secondary.setVisibility(View.GONE);
        } else {
            holder.secondary.setVisibility(View.VISIBLE);
            holder.secondary.setText(bean.getRating() + "");
        }
        // A show date of today or later shows the date in the highlight colour and hides the status. Otherwise
        // the row shows counts, for example "12个影院上映" and "30场次".
        if (ValueUtils.isTodayOrLater(bean.getShowDate())) {
            holder.tertiary.setText("上映时间:" + ValueUtils.formatDate(bean.getShowDate()));
            // Text colour and status visibility are set in both branches. A recycled row would
            // otherwise keep the colour and visibility from its previous item.
            holder.tertiary.setTextColor(Color.parseColor("#d9234c"));
            holder.status.setVisibility(View.GONE);
        } else {
            holder.tertiary.setText(bean.getCinemas() + "个影院上映");
            holder.status.setVisibility(View.VISIBLE);
            holder.tertiary.setTextColor(Color.parseColor("#4a4a4a"));
            holder.status.setText(bean.getShowTimes() + "场次");
        }

        return convertView;
    }

}
