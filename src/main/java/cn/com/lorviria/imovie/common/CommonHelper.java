/*
 * Static helpers for the UI layer: loading avatar and barcode bitmaps through a file cache in the
 * app's private files directory, running cache clearing and image downloads in the background,
 * launching screens with the extras they carry, and showing short toasts. Background work is split
 * into a Thread that does the work and a Handler, built on the calling thread, that receives its
 * Message. These helpers therefore need a caller on a thread with a Looper, normally the main
 * thread.
 */
package cn.com.lorviria.imovie.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.model.CinemaDetail;
import cn.com.lorviria.imovie.model.CinemaTicket;
import cn.com.lorviria.imovie.model.ETicket;
import cn.com.lorviria.imovie.model.FavoriteCinema;
import cn.com.lorviria.imovie.model.FavoriteItem;
import cn.com.lorviria.imovie.model.FilmDetail;
import cn.com.lorviria.imovie.model.FilmItem;
import cn.com.lorviria.imovie.ui.CinemaDetailActivity;
import cn.com.lorviria.imovie.ui.CinemaInfoActivity;
import cn.com.lorviria.imovie.ui.EticketDetailActivity;
import cn.com.lorviria.imovie.ui.EticketInfoActivity;
import cn.com.lorviria.imovie.ui.FilmCommentActivity;
import cn.com.lorviria.imovie.ui.LoginActivity;

import java.io.File;

public final class CommonHelper {
	
	/**
	 * fileName is both the barcode content and the cache file name in the files directory. Blank
	 * names, or names ending in portrait.gif, get the me_vip drawable. An existing cached file is
	 * decoded; otherwise a barcode is generated from the name and then saved under it.
	 */
	public static Bitmap loadBitmap(Context context, String fileName) {
		Bitmap bitmap = null;
		if (ValueUtils.isBlank(fileName) || fileName.endsWith("portrait.gif")) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.me_vip);
		} else {
			String filePath = context.getFilesDir() + File.separator + fileName;
			File cacheFile = new File(filePath);
			if (cacheFile.exists()) {
				bitmap = FileBitmapCache.loadCachedBitmap(context, fileName);
			} else {				
				try {
					bitmap = BarcodeGenerator.createBarcode(fileName);
					// The barcode is assigned before saving, so if only the save fails the caller
					// still gets the bitmap. If generation fails, the result is null.
					FileBitmapCache.saveBitmap(context, fileName, bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		
		}
		return bitmap;
	}
	
	public static void clearCache(Activity activity) {
		AppContext appContext = (AppContext)activity.getApplication();
		// Handler() binds to the calling thread's Looper, so the result toast appears on that
		// thread.
		Handler handler = new CacheClearHandler(appContext);
		CacheClearThread thread = new CacheClearThread(appContext, handler);
		thread.start();
	}
	
	public static void startLoginActivity(Context context) {
    	context.startActivity(new Intent(context, LoginActivity.class));
	}
	
	
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
	
	public static void openCinemaDetail(Context context, int cinemaId, String score, int filmId) {
		Intent intent = new Intent(context, CinemaDetailActivity.class);
		// These extra keys must match the ones the target activity reads; renaming one breaks the
		// receiving screen.
		intent.putExtra("cinemaId", cinemaId);
		intent.putExtra("score", score);
		intent.putExtra("filmId", filmId);
		context.startActivity(intent);
	}
	
	public static void openFilmComment(Context context, FilmItem film, FavoriteItem favorite, int type) {
		Intent intent = new Intent(context, FilmCommentActivity.class);
		intent.putExtra("posters", film);
		intent.putExtra("favorites", favorite);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	public static void openCinemaInfo(Context context, CinemaDetail cinema, FavoriteCinema favoriteCinema, int type) {
		Intent intent = new Intent(context, CinemaInfoActivity.class);
		intent.putExtra("cinema", cinema);
		intent.putExtra("type", type);
		intent.putExtra("favorites", favoriteCinema);
		context.startActivity(intent);
	}
	
	public static void openEticketInfo(Context context, CinemaTicket cinemaTicket, String cinemaName, FilmDetail activityInfo) {
		Intent intent = new Intent(context, EticketInfoActivity.class);
		intent.putExtra("ticket", cinemaTicket);
		// The cinema name is stored under the key nimalName, so any reader must use that exact
		// key.
		intent.putExtra("nimalName", cinemaName);
		intent.putExtra("activity", activityInfo);
		context.startActivity(intent);
	}
	
	public static void openEticketDetail(Context context, ETicket eticket, int eticketId, int type) {
		Intent intent = new Intent(context, EticketDetailActivity.class);
		intent.putExtra("eticket", eticket);
		intent.putExtra("eticketId", eticketId);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	/**
	 * Uses the same files directory as loadBitmap. Blank URLs, or URLs ending in portrait.gif, get
	 * the default portrait, and a cached file is shown at once. Otherwise a download thread
	 * fetches the image, and its handler is given the view, the cache file name and the failure
	 * text.
	 */
	public static void loadImageInto(ImageView imageView, String imageUrl) {
		String msgLoadFail = imageView.getContext().getString(R.string.loadimage_fail_message);
		if (ValueUtils.isBlank(imageUrl) || imageUrl.endsWith("portrait.gif")) {
			imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), R.drawable.portrait_default));
		} else {			
			String fileName = FileUtils.getFileName(imageUrl);
			String filePath = imageView.getContext().getFilesDir() + File.separator + fileName;
			File cacheFile = new File(filePath);
			if (cacheFile.exists()) {
				imageView.setImageBitmap(FileBitmapCache.loadCachedBitmap(imageView.getContext(), fileName));
			} else {
				String errMessage = imageView.getContext().getString(R.string.loadimage_error_message);				
				// When loadimage_fail_message is blank, loadimage_error_message is used as the
				// failure text instead.
				if (ValueUtils.isBlank(msgLoadFail)) {
					msgLoadFail = errMessage;
				}
				ImageDownloadHandler handler = new ImageDownloadHandler(imageView, fileName, msgLoadFail);
				ImageDownloadThread thread = new ImageDownloadThread(imageUrl, handler);
				thread.start();
			}
		}
	}
	
	public static View.OnClickListener createBackClickListener(Activity activity) {
		return new FinishClickListener(activity);
	}
	
	/**
	 * Same as showToast, but takes literal text instead of a string resource.
	 */
	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
