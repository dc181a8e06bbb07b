/*
 * Binds OrderItem rows into order_listview_item and reuses recycled rows through an
 * OrderViewHolder. Each bind builds the discount line from the coupon amount and points used. The
 * pay button is shown only for the unpaid status, and it gets a PayClickListener for that order. A
 * new EticketListAdapter fills the row's nested MyListView. context is package-private because
 * PayClickListener reads it through its host.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.OrderItem;
import cn.com.lorviria.imovie.ui.MyListView;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter {
    /**
     * This field is reassigned on every getView, so it holds the adapter of the most recently
     * bound row.
     */
    EticketListAdapter ticketAdapter;
    Context context;
    private LayoutInflater inflater;
    private List orders;
    private int imageSize;
    private int layoutId;

    public OrderListAdapter(Context context, List orders, int imageSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = R.layout.order_listview_item;
        this.orders = orders;
        this.imageSize = imageSize;
    }

    public int getCount() {
        return orders.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new OrderViewHolder();
            holder.orderNoText = (TextView) convertView.findViewById(R.id.indent_no);
            holder.priceText = (TextView) convertView.findViewById(R.id.indent_time);
            holder.payButton = (Button) convertView.findViewById(R.id.pay_btn);
            holder.discountText = (TextView) convertView.findViewById(R.id.indent_preferential);
            holder.ticketList = (MyListView) convertView.findViewById(R.id.indent_film_listview); // 电影列表
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderItem order = (OrderItem) orders.get(position);
        // Four cases: coupon 10 with 200 points shows both parts, coupon 10 with 0 points shows
        // only the coupon part ending in ";", and coupon 0 with 200 points shows only the points
        // part. When both are 0 the line is hidden.
        if (order.getCouponAmount() != 0) {
            if (order.getPointsUsed() != 0) {
                holder.discountText.setText("*使用优惠券抵扣￥" + order.getCouponAmount() + ";使用积分"
                        + order.getPointsUsed() + "分");
            } else {
                holder.discountText.setText("*使用优惠券抵扣￥" + order.getCouponAmount() + ";");
            }
            holder.discountText.setVisibility(View.VISIBLE);
        } else if (order.getPointsUsed() != 0) {
            holder.discountText.setText("*使用积分" + order.getPointsUsed() + "分");
            holder.discountText.setVisibility(View.VISIBLE);
        } else {
            holder.discountText.setVisibility(View.GONE);
        }
        holder.orderNoText.setText("订单:" + order.getOrderId());
        // getStatus must not return null, since equals is called on it.
        if (order.getStatus().equals("未付款")) {
            holder.payButton.setVisibility(View.VISIBLE);
        } else {
            holder.payButton.setVisibility(View.GONE);
        }
        // The view held as priceText receives the formatted order time.
        holder.priceText.setText(ValueUtils.formatDate(order.getOrderTime()));
        // A new listener is attached on every bind, so a recycled row's button pays for the order
        // now shown.
        holder.payButton.setOnClickListener(new PayClickListener(this, order));
        // A new nested adapter is built on every bind from the order's e-ticket list, together
        // with imageSize and the "indent" tag.
        ticketAdapter = new EticketListAdapter(context, order.getETicketList(), imageSize, "indent");
        holder.ticketList.setAdapter(ticketAdapter);
        return convertView;
    }

}
