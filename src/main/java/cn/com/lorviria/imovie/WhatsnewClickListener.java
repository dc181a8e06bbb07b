/*
 * A click opens PinnedSectionListActivity with type "Whatsnew", then finishes the Whatsnew screen
 * so that going back does not return to it.
 */
package cn.com.lorviria.imovie;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.city.PinnedSectionListActivity;

final class WhatsnewClickListener implements View.OnClickListener{

	final Whatsnew whatsnew;
	
	WhatsnewClickListener(Whatsnew whatsnew) {
		this.whatsnew = whatsnew;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(whatsnew,PinnedSectionListActivity.class);
		intent.putExtra("type", "Whatsnew");
		whatsnew.startActivity(intent);
    	whatsnew.finish();
	}
	
}
