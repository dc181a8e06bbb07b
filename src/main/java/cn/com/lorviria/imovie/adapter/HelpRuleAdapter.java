/*
 * Binds HelpItem entries into help_listview_item rows and reuses recycled rows through a
 * HelpItemViewHolder kept as the tag. The type passed to the constructor picks the label of the
 * action badge, and only the first row shows that badge. getItem returns null and getItemId
 * returns 0 for every position.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.HelpItem;

import java.util.List;

public final class HelpRuleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int layoutId;
    private List data;
    private int type;

    public HelpRuleAdapter(Context context, List data, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.help_listview_item;
        this.data = data;
        this.type = type;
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
        HelpItemViewHolder holder;
        if (convertView == null) {
            holder = new HelpItemViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.help_title);
            holder.descView = (TextView) convertView.findViewById(R.id.help_desc);
            holder.actionView = (TextView) convertView.findViewById(R.id.help_action);

            convertView.setTag(holder);
        } else {
            holder = (HelpItemViewHolder) convertView.getTag();
        }
        HelpItem item = (HelpItem) data.get(position);
        // The title view shows the id and content joined by "、", so id 3 with content "X" becomes
        // "3、X". The desc view gets the item's title.
        holder.titleView.setText(item.getId() + "、" + item.getContent());
        holder.titleView.setTag(item);
        holder.descView.setText(item.getTitle());
        // Type 1 gives the points-rule label, and any other value gives the ticket-help label.
        if (type == 1) {
            holder.actionView.setText("积分\n规则");
        } else {
            holder.actionView.setText("购票\n帮助");
        }
        // Both branches set visibility, because a recycled row that was at position 0 would
        // otherwise keep its badge visible elsewhere.
        if (position == 0) {
            holder.actionView.setVisibility(View.VISIBLE);
        } else {
            holder.actionView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
