/*
 * Bitmap file helpers: reading and writing bitmaps in the app's private files directory, decoding
 * and resizing a file by absolute path, and turning media or sdcard URIs into filesystem paths.
 * Read failures such as a missing file or running out of memory are printed and yield null instead
 * of propagating. saveBitmap, by contrast, lets I/O errors reach the caller.
 */
package cn.com.lorviria.imovie.common;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.MediaColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public final class FileBitmapCache {
	
	/**
	 * Opens fileName inside the app's private files directory, where saveBitmap writes, so the two
	 * pair up by name alone.
	 */
	public static Bitmap loadCachedBitmap(Context context, String fileName) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(fileName);
			bitmap = BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			try {
				// If opening failed, fis is still null, and the exception from close is swallowed
				// here.
				fis.close();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	/**
	 * Works like loadCachedBitmap but takes an absolute path instead of a private file name.
	 */
	private static Bitmap decodeFile(String filePath) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			File file = new File(filePath);
			fis = new FileInputStream(file);
			
			bitmap = BitmapFactory.decodeStream(fis, null, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}
	
	/**
	 * Scales each axis on its own, so aspect ratio is not kept: a 400x200 file asked for 100x100
	 * gets factors 0.25 and 0.5. Returns null when the file cannot be decoded.
	 */
	public static Bitmap scaleBitmap(String filePath, int nWidth, int nHeight) {
		Bitmap bitmapOrg = decodeFile(filePath);


		Bitmap resizedBitmap = null;
		if (bitmapOrg != null) {
			int orgWidth = bitmapOrg.getWidth();
			int orgHeight = bitmapOrg.getHeight();
			Matrix matrix = new Matrix();
			// The float casts avoid integer division, which would turn 100/400 into 0 and collapse
			// the image.
			matrix.postScale((float)nWidth / orgWidth, (float)nHeight / orgHeight);

			resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, orgWidth, orgHeight, matrix, true);
		}
		return resizedBitmap;
	}
	
	@SuppressWarnings("deprecation")
	public static String getMediaPath(Activity activity, Uri uri) {
		String filePath = "";
		String[] projection = { MediaColumns.DATA };
		Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int index = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				filePath = cursor.getString(index);
			}
		}
		return filePath;
	}
	
	public static String uriToFilePath(Uri uri) {
		String strUri = Uri.decode(uri.toString());
		String filePath = null;
		String sdcard = "file:///sdcard" + File.separator;
		String sdcard2 = "file:///mnt/sdcard" + File.separator;
		if (strUri.startsWith(sdcard)) {
			filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + strUri.substring(sdcard.length());
		} else if (strUri.startsWith(sdcard2)) {
			filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + strUri.substring(sdcard2.length());
		}
		return filePath; 
	}
	
	/**
	 * Null arguments make this a silent no-op. The data is always written as JPEG at quality 100,
	 * whatever the file name's extension, replacing any earlier file with that name.
	 */
	public static void saveBitmap(Context context, String filename, Bitmap bitmap) throws IOException {
		if (bitmap == null || filename == null || context == null) {
			return;
		}
		FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] data = baos.toByteArray();
		fos.write(data);
		fos.close();
	}
	
}
