/*
 * Handles clicks for every thumbnail cell with one instance. It reads the cell's position from the
 * tapped view's tag and opens ImageGallery at that index with the owning adapter's URL list and
 * gallery name.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.ui.ImageGallery;

import java.util.ArrayList;
import java.util.List;

final class ThumbnailClickListener implements View.OnClickListener {
	final ThumbnailGridAdapter owner;
	ThumbnailClickListener(ThumbnailGridAdapter owner) {
	    this.owner = owner;
	}
 
	public void onClick(View view) {
		Context context=view.getContext();
		// Depends on ThumbnailGridAdapter setting an Integer position tag on each image before any
		// click; a tag of another type fails this cast.
		int position=(Integer)view.getTag();
		
		List imageUrls=this.owner.imageUrls;
		String galleryName=this.owner.galleryName;
		
		Intent intent = new Intent(context, ImageGallery.class);
		System.out.println("索引拿到"+position);
		intent.putExtra("index", position);
		// The cast needs the list given to the adapter to be an ArrayList, otherwise it throws
		// ClassCastException.
		intent.putStringArrayListExtra("imgUrl", (ArrayList) imageUrls);
		intent.putExtra("type", 0);
		intent.putExtra("name", galleryName);
		context.startActivity(intent);
	}
}
