/*
 * Turns a string into a CODE_128 barcode bitmap. The ZXing writer encodes the string into a bit
 * matrix, and each cell becomes a black or white pixel of an ARGB_8888 bitmap.
 */
package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 *  一维码生成器
 *
 */
public abstract class BarcodeGenerator {

	private static int barcodeMargin;

	private static BarcodeFormat format;

	static {
		barcodeMargin = 20;
		format = BarcodeFormat.CODE_128;
	}

	public BarcodeGenerator() {
	}

	public static Bitmap createBarcode(String code) {
		return encodeBitmap(code, format);
	}

	private static Bitmap encodeBitmap(String str,
			BarcodeFormat barcodeFormat) {
		BitMatrix matrix = null;
		MultiFormatWriter writer = new MultiFormatWriter();
		try {
			// Requests a 365 by 227 matrix and passes no hints, so the writer's defaults apply.
			matrix = writer.encode(str, barcodeFormat, 365, 227, null);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Pixels are laid out row by row to match setPixels with stride width. With width 365,
			// cell (2, 1) lands at index 367.
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

}
