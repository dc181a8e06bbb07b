/*
 * Expandable list adapter for cinemas. Groups are the CinemaGroup items in activity.groups, and
 * children come from activity.children, which holds one list of Screening rows per group. Child
 * rows show name, score, price, remaining count, address and straight-line distance from the
 * user's location. Group rows show the group name and an expand or collapse icon. Both view
 * methods reuse convert views through holder objects kept in the view tag, and ids are plain
 * positions.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.theater.CinemaGroup;
import cn.com.lorviria.imovie.theater.Screening;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.AMapUtils;

import java.util.List;

final class FilmAddressAdapter extends BaseExpandableListAdapter {
	/**
	 * Supplies the groups and children lists read by every getter, plus appContext for the user's
	 * location.
	 */
	final FilmAddressActivity activity;
	private Context context;
	private LayoutInflater inflater;

	public FilmAddressAdapter(FilmAddressActivity theActivity,Context context) {
		activity=theActivity;
		this.context=context;
		inflater=LayoutInflater.from(context);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Each entry of activity.children is itself a List, and both indexes must be in range or
		// get throws.
		return ((List) activity.children.get(groupPosition)).get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		FilmAddressViewHolder filmAddressViewHolder;
		// A new row inflates the layout once and caches its eight text views in a holder. A
		// recycled row takes the holder back from its tag, so that tag must always be a
		// FilmAddressViewHolder.
		if (convertView == null) {
			filmAddressViewHolder = new FilmAddressViewHolder(activity);
			convertView = inflater.inflate(R.layout.filmaddress_item, null);
			filmAddressViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.textName);
			filmAddressViewHolder.scoreView = (TextView) convertView
					.findViewById(R.id.textScore);
			filmAddressViewHolder.priceView = (TextView) convertView
					.findViewById(R.id.textPrice);
			filmAddressViewHolder.remainView = (TextView) convertView
					.findViewById(R.id.textRemain);
			filmAddressViewHolder.distanceView = (TextView) convertView
					.findViewById(R.id.textDistance);
			filmAddressViewHolder.versionView = (TextView) convertView
					.findViewById(R.id.textVersion);
			filmAddressViewHolder.priceTitleView = (TextView) convertView
					.findViewById(R.id.textPriceTitle);
			filmAddressViewHolder.remainTitleView = (TextView) convertView
					.findViewById(R.id.textRemainTitle);
			convertView.setTag(filmAddressViewHolder);
		} else {
			filmAddressViewHolder = (FilmAddressViewHolder) convertView
					.getTag();
		}
		Screening section = ((Screening) getChild(groupPosition, childPosition));
		System.out.println("BBB"+section.getName());
		filmAddressViewHolder.nameView.setText(section.getName());// 影院名称
		filmAddressViewHolder.nameView.setTag(section);
		filmAddressViewHolder.scoreView.setTypeface(AppContext.loadTypeface(activity));
		// The score is hidden when it prints as "0.0" or "0" and shown otherwise. For example, 8.5
		// is shown as "8.5" and 0.0 hides the view.
		if (!"0.0".equals(String.valueOf(((Screening) getChild(groupPosition, childPosition)).getScore()))&&!"0".equals(String.valueOf(((Screening) getChild(groupPosition, childPosition)).getScore()))) {
			filmAddressViewHolder.scoreView.setVisibility(View.VISIBLE);
			filmAddressViewHolder.scoreView.setText(((Screening) getChild(groupPosition, childPosition)).getScore()+"");// 影院评分
		} else {
			filmAddressViewHolder.scoreView.setVisibility(View.GONE);
		}
		// "无票" is shown as the price text, and both title labels are hidden; a price shows them.
		if (section.getPrice().equals("无票")) {
			filmAddressViewHolder.priceView.setText("无票");
			filmAddressViewHolder.priceTitleView.setVisibility(View.GONE);
			filmAddressViewHolder.remainTitleView.setVisibility(View.GONE);
		} else {
			filmAddressViewHolder.priceView.setText(section.getPrice());
			filmAddressViewHolder.priceTitleView.setVisibility(View.VISIBLE);
			filmAddressViewHolder.remainTitleView.setVisibility(View.VISIBLE);
		}
		// A remaining count of 3 reads "剩余3场".
		filmAddressViewHolder.remainView.setText("剩余"+((Screening) getChild(groupPosition, childPosition)).getRemaining()+"场");
		filmAddressViewHolder.versionView.setText(section.getAddress());
		// The location string is split at commas: the first part is used as longitude and the
		// second as latitude when the LatLng is built.
		String[] jingwei= section.getLocation().split(",");
		System.out.println("jingwei"+section.getLocation());
		
		// The unknown-distance text is used only when both latitude and longitude are null.
		if(activity.appContext.getLatitude()==null&&activity.appContext.getLongitude()==null){
			filmAddressViewHolder.distanceView.setText("未知距离");	
		}else{
			LatLng latLng = new LatLng(Double.valueOf(jingwei[1]),Double.valueOf(jingwei[0]));
			float cindistance=AMapUtils.calculateLineDistance(activity.appContext.getLocation(), latLng);
			// The line distance in metres is divided by 1000 before toDecimalOneDigit, so 2345 m
			// is passed in as "2.345", and "km" is appended to the result.
			filmAddressViewHolder.distanceView.setText(ValueUtils.toDecimalOneDigit(String.valueOf(cindistance/1000))+"km");
		}
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return ((List) activity.children.get(groupPosition)).size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return activity.groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return activity.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		FilmAddressItemHolder addressHolder;
		// Group rows use their own holder and layout, with the same tag-based reuse as the child
		// rows.
		if (convertView == null) {
			addressHolder = new FilmAddressItemHolder(activity);
			convertView = inflater.inflate(R.layout.filmaddress_group_item, null);
			addressHolder.titleView = (TextView) convertView
					.findViewById(R.id.statusTitle);
			addressHolder.indicatorView = (ImageView) convertView
					.findViewById(R.id.statusImage);
			convertView.setTag(addressHolder);
		} else {
			addressHolder = (FilmAddressItemHolder) convertView.getTag();
		}
		addressHolder.titleView.setText(((CinemaGroup)getGroup(groupPosition)).getName());
		System.out.println("qqqq"+groupPosition);
		// An expanded group gets expand state 0 and the shouqi icon, and a collapsed one gets 1
		// and the zhankai icon. The stored state therefore follows whatever was last drawn.
		if(isExpanded){
			((CinemaGroup)getGroup(groupPosition)).setExpandState(0);
			addressHolder.indicatorView.setImageResource(R.drawable.shouqi_icon);
		}else{
			((CinemaGroup)getGroup(groupPosition)).setExpandState(1);
			addressHolder.indicatorView.setImageResource(R.drawable.zhankai_icon);
		}
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
