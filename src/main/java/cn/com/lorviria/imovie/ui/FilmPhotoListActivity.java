/*
 * Shows a film's stills as a thumbnail grid built from a PhotoPage passed in the intent, with the
 * film name in the title. It builds a list of each photo's big-image value in the same order as
 * the photos. Both lists, the screen width and the name then go to the grid adapter. The activity
 * and the display width are also exposed through static fields.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.adapter.ThumbnailGridAdapter;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.model.Photo;
import cn.com.lorviria.imovie.model.PhotoPage;

import java.util.ArrayList;
import java.util.List;

public class FilmPhotoListActivity extends Activity {
	private String filmName;
	private ImageButton backButton;
	private TextView titleText;
	private List photos = new ArrayList();
	private List photoUrls;
	private ThumbnailGridAdapter photoAdapter;
	public static int screenWidth;
	private PhotoPage photoList;
	public static FilmPhotoListActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.film_photo_list_activity);
		// Holds the most recently created instance; nothing here clears it.
		instance = this;
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		System.out.println("宽泛" + screenWidth);
		backButton = (ImageButton) findViewById(R.id.photo_list_back);
		titleText = (TextView) findViewById(R.id.photo_list_title);
		backButton.setOnClickListener(CommonHelper
				.createBackClickListener(FilmPhotoListActivity.this));
		photoList = (PhotoPage) getIntent().getSerializableExtra(
				"filmPhotoList");
		filmName = getIntent().getStringExtra("filmPhotoName");
		titleText.setText(filmName + "-剧照");
		photos = photoList.getPhotos();
		photoUrls = new ArrayList();
		// Index i of photoUrls belongs to index i of photos; a missing filmPhotoList extra fails
		// at getPhotos above.
		for (int i = 0; i < photos.size(); i++) {
			photoUrls.add(((Photo) photos.get(i)).getBigImages());

		}
		photoAdapter = new ThumbnailGridAdapter(this, photos, photoUrls,
				screenWidth, filmName);
		GridView photoGrid = (GridView) findViewById(R.id.photo_grid);
		photoGrid.setAdapter(photoAdapter);
	}


}
