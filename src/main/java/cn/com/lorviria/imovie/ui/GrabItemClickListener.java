package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.FilmDetail;

//抢票
final class GrabItemClickListener implements AdapterView.OnItemClickListener {

	GrabItemClickListener(GrabActivity paramGrabActivity) {
		this.activity = paramGrabActivity;
	}

	final GrabActivity activity;
	/**
	 * Same tag lookup as the favourites list. The FilmDetail goes in the "activity" extra, so it
	 * has to stay Serializable or Parcelable for putExtra.
	 */
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		FilmDetail localFilmDetail = null;
		if ((paramView instanceof TextView)) {
			localFilmDetail = (FilmDetail) paramView.getTag();
		} else {
			localFilmDetail = (FilmDetail) ((TextView) paramView.findViewById(R.id.online_movie_list_item_title)).getTag();
		}
		if (localFilmDetail == null) {
			return;
		}
		Context cxt = paramView.getContext();
		Intent localIntent = new Intent(cxt, GrabDetailActivity.class);
		localIntent.putExtra("activity", localFilmDetail);
		cxt.startActivity(localIntent);

	}

}
