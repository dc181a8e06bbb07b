/*
 * Uploads CinemaInfoActivity's image on a background thread with the same protocol as
 * CinemaDetailImageUploadThread: it reads imagePath, tempFile and appContext from the activity,
 * writes activity.bitmap, talks to AppContext.UPLOAD_HOST over one socket, and reports through the
 * handler given to the constructor. The activity must set imagePath and tempFile before start(),
 * and its handler decides what each what code means.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.LineReader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 上传图片子线程类
 */
 final class CinemaInfoImageUploadThread extends Thread {
	/**
	 * Upload thread; it always ends by posting one Message to handler: what 1 with the returned
	 * name, -1 with the server record, -2 on any exception, or 0 if the byte count falls short.
	 */
	final CinemaInfoActivity activity;
	/**
	 * It gets the one result Message, delivered on the handler's own looper thread.
	 */
	private final Handler handler;
	
	CinemaInfoImageUploadThread(CinemaInfoActivity activity, Handler handler){
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		//从图片盘的资源中读取图片资源用于上传
		if(!ValueUtils.isBlank(activity.imagePath) && activity.tempFile.exists()){
			// The 80x80 thumbnail is made before the upload so it can be saved locally once the
			// upload succeeds.
			activity.bitmap = FileBitmapCache.scaleBitmap(activity.imagePath, 80, 80);
		}
		// what defaults to 0, which is what the caller sees when the bytes sent fall short of the
		// file length.
		Message msg = new Message();
		// Both are declared before the try so the finally block can close whatever was opened.
		Socket socket = null;
		RandomAccessFile fileOutStream = null;
		try {
			// Each entry is key and value joined with no separator. After sorting, the order is
			// Content-Length, filename, memberId, type, because uppercase sorts first. The
			// header's sign must be built from these same values.
			ArrayList<String> headerList = new ArrayList<String>();
			headerList.add("Content-Length" + activity.tempFile.length());
			headerList.add("filename" + activity.tempFile.getName());
			headerList.add("memberId" + activity.appContext.getUserId());
			headerList.add("type2");
			Collections.sort(headerList);// 按字母先后循序排序
			// 签名串以应用密钥开头
			StringBuilder headerStrBuilder = new StringBuilder("YOUR_APP_KEY");
			for (int i = 0; i < headerList.size(); i++) {
				headerStrBuilder.append(headerList.get(i));
			}

			// The MD5 of the key plus the sorted pairs goes into the sign field of the header
			// below.
			String sign = AppContext.md5(headerStrBuilder.toString());
			// Fields are separated by ";" and the header ends with "; \r\n", which marks the end
			// of the line.
			String head = "Content-Length=" + activity.tempFile.length() + ";filename="
					+ activity.tempFile.getName() + ";sourceid=;type=2"
					+ ";memberId=" + activity.appContext.getUserId() + ";sign=" + sign + "; \r\n";

			// One socket carries the header, the reply line and the file bytes, in that order.
			socket = new Socket(AppContext.UPLOAD_HOST, 9777);
			OutputStream outStream = socket.getOutputStream();
			// 初始化请求上传协议头
			outStream.write(head.getBytes());
			InputStream inStream = socket.getInputStream();
			PushbackInputStream pushbackIn = new PushbackInputStream(inStream);
			String response = LineReader.readLine(pushbackIn);
			System.out.println("jieguioaaaaaaaaaaaaaa" + response);
			// Each reply field is read as the text after its first "=": item 0 is the code, item 1
			// the record, and items 3 and 4 the resume position and the name.
			String[] items = response.split(";");
			// A reply with fewer than two ';' fields throws here and ends as -2.
			String responseCode = items[0].substring(items[0]
					.indexOf("=") + 1);
			String record = URLDecoder.decode(items[1].substring(items[1]
					.indexOf("=") + 1), "utf-8");
			System.out.println("上传图片结果" + responseCode + "|||" + record + "||"
					+ URLDecoder.decode(record, "utf-8"));
			
			// Only a 200 reply reads items 3 and 4, and a shorter 200 reply throws and ends as -2.
			if (responseCode.equals("200")) {
				String position = items[3].substring(items[3].indexOf("=") + 1);
				String name = URLDecoder.decode(items[4].substring(items[4].indexOf("=") + 1), "utf-8");
				File fileItem = activity.tempFile;
				fileOutStream = new RandomAccessFile(fileItem,"r");
				// Sending resumes at the server's offset, and length starts there. For example,
				// position 4096 of a 10240-byte file sends 6144 bytes, so length ends at 10240.
				fileOutStream.seek(Integer.valueOf(position));// 定位指针到position位置
				// 开始上传文件
				byte[] buffer = new byte[1024];
				int len = 0;
				int length = Integer.valueOf(position);
				// Each read fills at most 1024 bytes, and only len of them are written, so the
				// last partial block is not padded.
				while ((len = fileOutStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
					length += len;
				}
				fileOutStream.close();
				// Closing the socket's output stream also closes the socket, which marks the end
				// of the file bytes.
				outStream.close();
				pushbackIn.close();
				socket.close();
				// The check uses the file's length at this moment, so if it changed size during
				// the upload, what stays 0.
				if(length == activity.tempFile.length()){
					// If imagePath was blank or tempFile missing at the start, activity.bitmap
					// keeps its earlier value, and that is what is saved.
					String fileName =  FileUtils.getFileName(name);
					//保存到本地
					FileBitmapCache.saveBitmap(activity, fileName, activity.bitmap);
					
					msg.what = 1;
					msg.obj = name;
				}
			} else {
				// record is already URL-decoded here, and it goes back as msg.obj with what -1.
				byte[] data = record.getBytes();
				String errorMsg = new String(data, "UTF-8");
				byte[] recordBytes = record.getBytes();
				System.out.println(new String(recordBytes, "UTF-8"));
				msg.what = -1;
				msg.obj = errorMsg;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// msg.obj stays null on this path, so the handler gets only the code.
			msg.what = -2;
		} finally {
			// 出错或上传失败时也关闭文件和连接（关闭socket即关闭其输入输出流）
			try {
				if (fileOutStream != null) fileOutStream.close();
				if (socket != null) socket.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		// Sent after the finally block, once per run, on both the normal path and the Exception
		// path.
		handler.sendMessage(msg);
	}
	}
