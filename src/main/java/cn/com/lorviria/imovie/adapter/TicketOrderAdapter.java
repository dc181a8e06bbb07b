/*
 * Binds ticket-grab OrderItems into cinema_ticket_order_listview_item rows and reuses recycled
 * rows through a TicketViewHolder. Each bind shows the poster, or a placeholder for a blank URL,
 * along with the price, title, kind, status and an expiry line. The pay button appears only for
 * the unpaid status. Every bind attaches a GrabTicketClickListener to the pay button and an
 * OrderDetailClickListener to the whole row; both read context through this adapter.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.OrderItem;

import java.util.List;

/**
 * 我的订单抢票Adapter
 *
 */
public final class TicketOrderAdapter extends BaseAdapter {
    /**
     * Package-private so that the click listeners can start activities from this context.
     */
    Context context;
    private List data;
    private LayoutInflater inflater;
    private int layoutId;
    private ImageLoader imageLoader;//图片加载

    public TicketOrderAdapter(Context context, List data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.cinema_ticket_order_listview_item;
        this.data = data;

        imageLoader =  new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_photo_loading));
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketViewHolder holder;
        if (convertView == null) {
            holder = new TicketViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.posterView = (ImageView) convertView.findViewById(R.id.poster_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.cinemaText = (TextView) convertView.findViewById(R.id.cinema_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.statusText = (TextView) convertView.findViewById(R.id.order_status);
            holder.expiryText = (TextView) convertView.findViewById(R.id.expire_date);
            holder.payButton = (Button) convertView.findViewById(R.id.pay_btn);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);

            convertView.setTag(holder);
        } else {
            holder = (TicketViewHolder) convertView.getTag();
        }
        OrderItem order = (OrderItem) data.get(position);
        String url = order.getImageUrl();
        // The placeholder is set explicitly so that a recycled row without a URL does not keep the
        // previous poster.
        if (ValueUtils.isBlank(url)) {
            holder.posterView.setImageResource(R.drawable.ic_noimage);
        } else {
            imageLoader.display(url, holder.posterView);
        }
        holder.priceText.setText(String.valueOf(order.getPrice()));
        holder.titleText.setText(order.getTitle());
        holder.titleText.setTag(order);
        // The cinema text view shows the order's kind.
        holder.cinemaText.setText(order.getKind());
        String status = order.getStatus();
        holder.statusText.setText(status);
        // Status must not be null, since equals is called on it directly.
        if (status.equals("未付款")) {
            holder.payButton.setVisibility(View.VISIBLE);
        } else {
            holder.payButton.setVisibility(View.GONE);
        }

        // A null expiry date and any exception thrown while formatting both fall back to the
        // unknown-expiry text.
        try {
            if (order.getExpiryDate() == null) {
                holder.expiryText.setText("有效期：未知");
            } else {
                holder.expiryText.setText("有效期："
                        + ValueUtils.formatDate(order.getExpiryDate()));
            }
        } catch (Exception e) {
            holder.expiryText.setText("有效期：未知");
        }

        // The listeners are rebuilt on every bind, so a recycled row's pay button and row click
        // act on the order now shown.
        holder.payButton.setOnClickListener(new GrabTicketClickListener(this,order));
        holder.itemLayout.setOnClickListener(new OrderDetailClickListener(this,order));
        
        return convertView;
    }

}
