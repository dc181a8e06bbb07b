package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;

import com.b.a.a_2;
import com.b.a.e_2;

/**
 *  一维码生成器
 *
 */
public abstract class BarcodeGenerator {

	private static int barcodeMargin;

	private static a_2 format;

	static {
		barcodeMargin = 20;
		format = a_2.CODE_128;
	}

	public BarcodeGenerator() {
	}

	public static Bitmap createBarcode(String code) {
		return encodeBitmap(code, format);
	}

	private static Bitmap encodeBitmap(String str,
			a_2 barcodeFormat) {
		com.b.a.b.b matrix = null;
		e_2 writer = new e_2();
		try {
			matrix = writer.a(str, barcodeFormat, 365, 227, null);
		} catch (com.b.a.i e) {
			e.printStackTrace();
		}

		int width = matrix.b();
		int height = matrix.c();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = matrix.a(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

}
