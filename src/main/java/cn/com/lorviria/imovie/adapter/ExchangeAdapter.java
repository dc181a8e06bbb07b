/*
 * Binds a list of Gift items to exchange rows, reusing rows through an ExchangeViewHolder kept as
 * the view tag. Each bind shows the gift image through an ImageLoader, its name, describe text and
 * required points, and sets a fresh ExchangeClickListener that checks login and points before
 * opening AddressActivity. The appContext and context fields are package-visible for that
 * listener.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.model.Gift;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.util.List;

public final class ExchangeAdapter extends BaseAdapter
{

    /**
     * The data items.
     */
    private List items;

    private LayoutInflater inflater;

    private int layoutId;

    AppContext appContext;

    Context context;

    private ImageLoader imageLoader;

    public ExchangeAdapter(Context context, List items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.exchange_listitem;
        this.items = items;
        // The application context must be an AppContext, or this cast throws ClassCastException.
        appContext = (AppContext) context.getApplicationContext();
        // This bitmap is the loader's placeholder; blank URLs get widget_dface directly instead.
        imageLoader = new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.widget_dface_loading));
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ExchangeViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(layoutId, null);
            holder = new ExchangeViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_exchange_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_exchange_title);
            holder.cost = (TextView) convertView.findViewById(R.id.item_exchange_score);
            holder.exchangeButton = (LinearLayout) convertView
                    .findViewById(R.id.item_exchange_btn_exchange);
            holder.pointsText = (TextView) convertView.findViewById(R.id.item_exchage_points);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ExchangeViewHolder) convertView.getTag();
        }
        Gift gift = (Gift) items.get(position);
        String url = gift.getImagesUrl();
        // The blank branch also replaces an image left on a recycled row.
        if (ValueUtils.isBlank(url))
        {
            holder.image.setImageResource(R.drawable.widget_dface);
        }
        else
        {
            // Logs each remote image URL to standard output before loading it.
            System.out.println("加载图片" + url);
            imageLoader.display(url, holder.image);
        }

        holder.title.setText(gift.getName());
        holder.cost.setText(gift.getDescribe());
        // Built from gift.getPoint(); a gift of 300 points puts 300 inside the parentheses.
        holder.pointsText.setText("(需" + gift.getPoint() + "积分)");
        // A new listener replaces the one from the row's previous gift on every bind, so the
        // button acts on the gift now shown.
        holder.exchangeButton.setOnClickListener(new ExchangeClickListener(this, gift));
        return convertView;
    }
}
