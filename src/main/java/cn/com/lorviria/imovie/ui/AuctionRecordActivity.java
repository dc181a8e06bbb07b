/*
 * Shows a member's category 3 orders in a pull-to-refresh list with a loading footer, fetching
 * them page by page from the orderList endpoint. onCreate builds the views, shows a blocking
 * progress dialog and starts the first load with type 2. loadOrders signs the parameters and
 * queues a JSON request, giving its listeners this activity, the parameter map and the load type.
 * The static onOrderListLoaded takes the activity, a result count, the page data, the type and a
 * page number. It merges the page into records, advances pageNumber, sets the footer text and list
 * tag, and closes the dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.TicketOrderAdapter;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.common.AppJsonRequest;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.OrderItem;
import cn.com.lorviria.imovie.model.OrderPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuctionRecordActivity extends Activity {

    private ImageButton backButton;
    private TextView titleText;
    private ImageView logoImage;
    PullToRefreshListView listView;
    AppContext appContext;
    ProgressDialog loadingDialog;
    /**
     * Backing list handed to the adapter in onCreate; onOrderListLoaded clears and refills this
     * same instance rather than assigning a new list.
     */
    List records = new ArrayList();
    TicketOrderAdapter adapter;
    /**
     * Next page to request; starts at 1, rises by one after each successful load of type 1 to 4,
     * and resetPageNumber sets it back to 1.
     */
    int pageNumber = 1;
    View footerView;
    TextView footerText;
    ProgressBar footerProgress;

    /**
     * Merges a loaded page into the list and updates the footer state kept in the list's tag.
     * A count of -1 means the request failed.
     */
    static void onOrderListLoaded(AuctionRecordActivity activity, int count, Object data, int type, int page) {
        // Any count of zero or more is handled as a success, even an empty page; only -1 is
        // handled as an error, and any other negative count skips straight to the empty check and
        // cleanup below.
        if (count >= 0) {
            switch (type) {
                // Types 1, 2 and 4 replace the whole list with the returned page, so anything
                // loaded earlier is dropped, and pageNumber still goes up by one.
                case 1:
                case 2:
                case 4: {
                    OrderPage orderList = (OrderPage) data;
                    activity.pageNumber++;
                    if (type == 2 && activity.records.size() > 0) {
                        for (OrderItem item : (List<OrderItem>) orderList.getOrders()) {
                            for (OrderItem existing : (List<OrderItem>) activity.records) {
                                if (item.getOrderId() == existing.getOrderId()) {
                                    break;
                                }
                            }
                        }
                    }
                    // Clearing before addAll leaves exactly the returned orders, in the order the
                    // page holds them.
                    activity.records.clear();
                    activity.records.addAll(orderList.getOrders());
                    break;
                }
                // Type 3 appends. If the list is empty, the whole page is added as is. Otherwise
                // each incoming order is compared by orderId with every existing record. For
                // example, records with ids 1, 2, 3 and an incoming page 3, 4 gain only 4.
                case 3: {
                    OrderPage orderList = (OrderPage) data;
                    activity.pageNumber++;
                    if (activity.records.size() > 0) {
                        // add only the items not already in the list
                        for (OrderItem item : (List<OrderItem>) orderList.getOrders()) {
                            boolean found = false;
                            for (OrderItem existing : (List<OrderItem>) activity.records) {
                                if (item.getOrderId() == existing.getOrderId()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                activity.records.add(item);
                            }
                        }
                        break;
                    }
                    activity.records.addAll(orderList.getOrders());
                    break;
                }
                default:
                    break;
            }
            // pageNumber was already raised above, so pageNumber - 1 is the value it had before
            // this call. For example, pageNumber 2 becomes 3, so a page argument of 2 takes the
            // else branch and sets tag 3 with the full footer, even when 8 items came back. A
            // count of exactly 8 for any other page sets tag 1 with the load-more footer. A count
            // above 8 for another page changes neither tag nor footer.
            if (count >= 8 && page != activity.pageNumber - 1) {
                if (count == 8) {
                    activity.listView.setTag(Integer.valueOf(1));
                    activity.adapter.notifyDataSetChanged();
                    activity.footerText.setText(R.string.load_more);
                }
            } else {
                activity.listView.setTag(Integer.valueOf(3));
                activity.adapter.notifyDataSetChanged();
                activity.footerText.setText(R.string.load_full);
            }
        } else if (count == -1) {
            // On error the tag returns to 1 with the error footer and a message; records are left
            // as they were and the adapter is not notified.
            activity.listView.setTag(Integer.valueOf(1));
            activity.footerText.setText(R.string.load_error);
            CommonHelper.showMessage(activity, "加载数据出错");
        }
        // Checked after every outcome, so an empty adapter overrides tag 1 or 3 with tag 4 and the
        // empty footer.
        if (activity.adapter.getCount() == 0) {
            activity.listView.setTag(Integer.valueOf(4));
            activity.footerText.setText(R.string.load_empty);
        }
        // The footer spinner, the refresh header and the dialog are closed on every path, errors
        // included. Type 2 stamps the header with the current local time, type 4 closes it without
        // text, and both jump back to the first row.
        activity.footerProgress.setVisibility(View.GONE);
        if (type == 2) {
            activity.listView.onRefreshComplete(activity.getString(R.string.pull_to_refresh_update) + new Date().toLocaleString());
            activity.listView.setSelection(0);
        } else if (type == 4) {
            activity.listView.onRefreshComplete();
            activity.listView.setSelection(0);
        }
        activity.loadingDialog.dismiss();
    }

    /**
     * Only rewinds the page counter; records stay until the next type 1, 2 or 4 load replaces
     * them.
     */
    static void resetPageNumber(AuctionRecordActivity activity) {
        activity.pageNumber = 1;
    }

    /**
     * The argument, not the field, is the page sent. The type is never sent to the server; it goes
     * to both listeners together with the parameter map. The sign is computed from the four
     * parameters before it is added, so it does not cover itself, and the keys after it follow
     * HashMap iteration order.
     */
    public final void loadOrders(int pageNumber, final int type) {
        HashMap params = new HashMap();
        params.put("clientID", 7002);
        params.put("memberId", appContext.getUserId());
        params.put("pageNumber", pageNumber);
        params.put("category", 3);
        String sign = appContext.sign(params);
        Uri.Builder builder = Uri.parse("http://www.tickets.example/app/appmember_orderList.action").buildUpon();
        builder.appendQueryParameter("sign", sign);
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.appendQueryParameter((String)entry.getKey(), String.valueOf(entry.getValue()));
        }
        AppJsonRequest request = new AppJsonRequest(builder.toString(), new AuctionRecordSuccessListener(this, params, type), new AuctionRecordErrorListener(this, params, type));
        // initRequestQueue runs just before every getRequestQueue use; the request is only queued
        // here and its result comes back through the listeners.
        appContext.initRequestQueue();RequestManager.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);
        appContext = (AppContext) getApplication();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在获取数据，请稍后...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        backButton = (ImageButton) this.findViewById(R.id.back_button);
        titleText = (TextView) this.findViewById(R.id.title_text);
        logoImage = (ImageView) this.findViewById(R.id.title_image);
        backButton.setImageResource(R.drawable.icon_back_arrow);
        titleText.setText("竞拍记录");
        logoImage.setVisibility(View.GONE);
        backButton.setOnClickListener(CommonHelper.createBackClickListener(this));
        adapter = new TicketOrderAdapter(this, records);
        listView = (PullToRefreshListView)this.findViewById(R.id.refreshListView1);
        footerView = getLayoutInflater().inflate(R.layout.footer_loading, null);
        footerText = (TextView)footerView.findViewById(R.id.footer_text);
        footerProgress = (ProgressBar)footerView.findViewById(R.id.footer_progress);
        // The footer is added before setAdapter, because older ListView versions reject
        // addFooterView once an adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AuctionRecordScrollListener(this));
        listView.setRefreshListener(new AuctionRecordRefreshListener(this));
        // The first load sends page 1 with type 2, which replaces the list and finishes the
        // refresh header with a timestamp.
        loadOrders(pageNumber, 2);
    }

}
