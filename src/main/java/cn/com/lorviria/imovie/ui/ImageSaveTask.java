/*
 * Loads one image in the background and saves it as a JPEG in the app's save path. The background
 * step takes the bitmap from the files-dir cache when the file is there, otherwise downloads it,
 * stores it in the cache and scales it to fit the screen width. The UI-thread step writes the
 * bitmap under a timestamp name, asks the media scanner to index the file and shows whether the
 * save worked.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

final class ImageSaveTask extends AsyncTask {
	private Context context;

	ImageSaveTask(ImageGallery imageGallery, Context context) {
		this.gallery = imageGallery;
		this.context = context;

	}

	/**
	 * The gallery activity supplies the files dir, display metrics, the application and the
	 * context for messages.
	 */
	final ImageGallery gallery;

	private Bitmap loadBitmap(String[] urls) {
		System.out.println("zzz");
		// Only the first URL is used; its file name is the cache key.
		String fileName = FileUtils.getFileName(urls[0]);
		Bitmap bitmap = null;
		try {
			String cachedPath = this.gallery.getFilesDir() + File.separator + fileName;
			File file = new File(cachedPath);
			if (file.exists()) {
				bitmap = FileBitmapCache.loadCachedBitmap(gallery, fileName);
			}

			// Null here means either no cached file or a read that gave no bitmap; both fall back
			// to a download.
			if (bitmap == null) {
				bitmap = AppContext.downloadBitmap(urls[0]);
				if (bitmap != null) {
					try {
						// The cache gets the full-size download, before scaling; a cache failure
						// is printed and the save goes on.
						FileBitmapCache.saveBitmap(gallery, fileName, bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}

					DisplayMetrics dm = new DisplayMetrics();
					gallery.getWindowManager().getDefaultDisplay().getMetrics(dm);
					int heightPixels = dm.heightPixels;
					int widthPixels = dm.widthPixels;
					int height = bitmap.getHeight();
					int width = bitmap.getWidth();

					float scaleW = 1.0F;

					//压缩图片宽高
					if (width >= widthPixels) {
						scaleW = (float) widthPixels / width;
					}

					float scale = scaleW;

					Matrix matrix = new Matrix();
					matrix.postScale(scale, scale);
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println("a" + bitmap);
		return bitmap;
	}
	@Override
	protected Object doInBackground(Object[] params) {
		return loadBitmap((String[]) params);
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		String savePath = ((AppContext) gallery.getApplication()).getSavePath();
		try {
			Context galleryContext = this.gallery;
			String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS").format(new Timestamp(System.currentTimeMillis()));
			// getSavePath is joined without a separator, so it has to end with one. The name uses
			// the pattern yyyy-MM-dd_HH-mm-ss_SS.
			String filePath = savePath + timeStamp + ".jpg";
			// A null bitmap writes nothing and only shows the failure message.
			if (bitmap != null) {
				BufferedOutputStream out = null;
				FileOutputStream fileOut = null;
				File dir = null;

				// The parent directory of the file is created first if missing.
				String dirPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
				dir = new File(dirPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				fileOut = new FileOutputStream(filePath);
				out = new BufferedOutputStream(fileOut);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
				if (galleryContext != null) {
					// The broadcast asks the media scanner to add the new file.
					Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
					scanIntent.setData(Uri.fromFile(new File(filePath)));
					galleryContext.sendBroadcast(scanIntent);
				}
			}
			CommonHelper.showMessage(gallery, bitmap != null ? "保存成功" : "保存失败");
		} catch (IOException e) {
			e.printStackTrace();
			CommonHelper.showMessage(gallery, "保存失败");
		}
	}
}
