/*
 * Copies the bundled city database from the raw resource into the app's database path on first
 * use, then opens it. Call openDatabase before getDatabase, which returns null until then, and
 * closeDatabase when done.
 */
package cn.com.lorviria.imovie.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.lorviria.imovie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区数据库：首次使用时把随应用发布的 raw/city 复制到数据库目录
 */
public class DatabaseHelper {
	private static final String DB_NAME = "city.db";
	private Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		this.context = context;
	}

	public void openDatabase() {
		File file = context.getDatabasePath(DB_NAME);
		// The copy runs only when city.db is missing, so a newer raw resource never replaces a
		// copy that already exists on the device.
		if (!file.exists()) {
			// The databases directory may not exist before any database has been opened, so it is
			// created first.
			file.getParentFile().mkdirs();
			try {
				InputStream in = context.getResources().openRawResource(R.raw.city);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Opens the file whether it was just copied or already present.
		database = SQLiteDatabase.openOrCreateDatabase(file, null);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void closeDatabase() {
		if (database != null) {
			database.close();
		}
	}
}
