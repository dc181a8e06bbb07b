/*
 * Backs an expandable list of cinemas, reading groups from MainActivity.groupList and each group's
 * Screening rows from the matching entry of MainActivity.childList. Both lists must therefore stay
 * aligned by index. Group and child ids are simply their positions. Rows are inflated once and
 * then reused through a view holder kept in the view's tag. Binding a group row also writes its
 * expand state back onto the CinemaGroup.
 */
package cn.com.lorviria.imovie;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.theater.CinemaGroup;
import cn.com.lorviria.imovie.theater.Screening;

import java.util.List;

final class TheaterExpandableAdapter extends BaseExpandableListAdapter {
	final MainActivity activity;
    private Context context;
    private LayoutInflater inflater;
    
    /**
     * The inflater is built from the given context, and the same context supplies the assets for
     * the price font.
     */
    public TheaterExpandableAdapter(MainActivity activity, Context context)
    {
    	this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
	
    /**
     * 获取子项每项元素
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // childList holds one List per group, so groupPosition picks the list and childPosition
        // picks the Screening inside it.
        return ((List) activity.childList.get(groupPosition)).get(childPosition);
    }
 
    /**
     * 获取子项每项Id
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, so two groups share ids 0, 1 and so on.
        return childPosition;
    }
 
 
    /**
     * 构建View
     */
    @Override
    public final View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
    	TheaterViewHolder viewHolder;
         
        // A new row is inflated and its eight views are looked up once; a recycled row gets its
        // holder back from the tag.
        if (convertView == null)
        {
            viewHolder = new TheaterViewHolder(activity);
            //加载列表style
            convertView = inflater.inflate(R.layout.theater_item, null);
            // 电影院名称
            viewHolder.name = (TextView) convertView.findViewById(R.id.childName);
            viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.ticketStatus = (TextView) convertView.findViewById(R.id.ticket_status);
            viewHolder.remaining = (TextView) convertView.findViewById(R.id.remaining);
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.countLabel = (TextView) convertView.findViewById(R.id.count_label);
            viewHolder.statusLabel = (TextView) convertView.findViewById(R.id.status_label);
            convertView.setTag(viewHolder);
        }
        else
        {
        	viewHolder = (TheaterViewHolder) convertView.getTag();
        }
         
        // Each child row is bound from a Screening fetched by group and child position.
        Screening ss = (Screening)getChild(groupPosition, childPosition);
        System.out.println("BBB"+ss.getName());
        viewHolder.name.setText((ss).getName());
        // The Screening itself is kept on the name view's tag.
        viewHolder.name.setTag(ss);
        // The font is loaded from assets on every bind and applies only to the price text.
        Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"fonts/Georgia.ttf");//引入字体
        viewHolder.count.setTypeface(typeFace);
        // The price is hidden only when it equals "0.0" or "0"; any other value is shown as is.
        if(!"0.0".equals(((Screening)getChild(groupPosition, childPosition)).getPrice())&&!"0".equals(((Screening)getChild(groupPosition, childPosition)).getPrice())){
	        viewHolder.count.setVisibility(View.VISIBLE);
	        viewHolder.count.setText(((Screening)getChild(groupPosition, childPosition)).getPrice()+"");
        }else{
        	viewHolder.count.setVisibility(View.GONE);
        }
        // A status of 无票 hides both labels; any other status shows the labels and writes the
        // status text.
        if(ss.getTicketStatus().equals("无票")){
        	viewHolder.ticketStatus.setText("无票");
        	viewHolder.countLabel.setVisibility(View.GONE);
        	viewHolder.statusLabel.setVisibility(View.GONE);
        }else{
        	viewHolder.countLabel.setVisibility(View.VISIBLE);
        	viewHolder.statusLabel.setVisibility(View.VISIBLE);
        	viewHolder.ticketStatus.setText(ss.getTicketStatus());
        }
        // The remaining count is wrapped in text, so a count of 3 reads 剩余3场.
        viewHolder.remaining.setText("剩余"+((Screening)getChild(groupPosition, childPosition)).getRemaining()+"场");
        // The time view shows the distance text.
        viewHolder.time.setText(ss.getDistanceText());
        viewHolder.address.setText(ss.getAddress());
        
 
        return convertView;
    }
 
    /**
     * 获取子项个数
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        // Must agree with getChild: the size of a group's list bounds the child positions the list
        // view asks for.
        return ((List) activity.childList.get(groupPosition)).size();
    }
 
    /**
     * 获取组每项
     */
    @Override
    public final Object getGroup(int groupPosition) {
        // Group rows read CinemaGroup objects from groupList by position.
        return activity.groupList.get(groupPosition);
    }
 
    /**
     * 获取组个数
     */
    @Override
    public final int getGroupCount() {
        // The group count comes from groupList alone, so childList needs at least as many entries.
        return activity.groupList.size();
    }
 
    /**
     * 获取组Id
     */
    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }
 
    /**
     * 构建组视图
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
    	GroupViewHolder viewHolder;
        // Group rows follow the same inflate-once, reuse-by-tag pattern as child rows.
        if (convertView == null)
        {
            viewHolder = new GroupViewHolder(activity);
            //加载列表style
            convertView = inflater.inflate(R.layout.theater_group_item, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.group_name);
            viewHolder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(viewHolder);
        }
        else
        {
        	viewHolder = (GroupViewHolder) convertView.getTag();
        }
        
        viewHolder.title.setText(((CinemaGroup)getGroup(groupPosition)).getName());
        System.out.println("qqqq"+groupPosition);
        // Expanded groups are marked 0 with an up arrow and collapsed groups 1 with a down arrow;
        // the state is rewritten on every bind.
        if(isExpanded){
        	((CinemaGroup)getGroup(groupPosition)).setExpandState(0);
        	viewHolder.arrow.setImageResource(R.drawable.ic_arrow_up);
        }else{
        	((CinemaGroup)getGroup(groupPosition)).setExpandState(1);
        	viewHolder.arrow.setImageResource(R.drawable.ic_arrow_down);
        }
         
        return convertView;
    }
 
    /**
     * 子项是否可选中，如果需要设置子项的点击事件，需要返回true
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
 
    @Override
    public final boolean hasStableIds() {
        return true;
    }

}
