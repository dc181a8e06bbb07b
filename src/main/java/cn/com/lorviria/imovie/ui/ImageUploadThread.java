/*
 * Uploads the comment image to AppContext.UPLOAD_HOST on port 9777 over a plain socket, off the UI
 * thread, and reports the outcome to the given Handler as one Message. It sends a one-line header
 * with the file length, name, type, member id and an MD5 signature, then reads a one-line reply.
 * On code 200 it streams the file from the offset the reply names. The Message carries what 1 with
 * the server file name, -1 with the server message, -2 after any exception, or the default 0 when
 * the bytes sent fall short of the file length.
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

final class ImageUploadThread extends Thread {

	ImageUploadThread(CinemaCommentActivity activity, Handler handler) {
		this.commentActivity = activity;
		this.uiHandler = handler;
	}

	@Override
	public final void run() {
		if ((!ValueUtils.isBlank(this.commentActivity.imagePath)) && (this.commentActivity.imageFile.exists())) {
			this.commentActivity.bitmap = FileBitmapCache.scaleBitmap(this.commentActivity.imagePath, 80, 80);
		}
		Message message = new Message();
		Socket socket = null;
		RandomAccessFile fis = null;
		try {
			ArrayList list = new ArrayList();
			list.add("Content-Length" + this.commentActivity.imageFile.length());
			list.add("filename" + this.commentActivity.imageFile.getName());
			list.add("memberId" + this.commentActivity.appContext.getUserId());
			list.add("type" + 2);
			// Keys are joined to their values without a separator and sorted as whole strings. The
			// signed order is therefore Content-Length, filename, memberId, type, because
			// uppercase C sorts before lowercase letters.
			Collections.sort(list);
			// 签名原文：密钥前缀加上排序后的参数
			StringBuilder builder = new StringBuilder("YOUR_APP_KEY");
			for (int i = 0; i < list.size(); i++) {
				builder.append(list.get(i));
			}
			String sign = AppContext.md5(builder.toString());
			System.out.println("||||" + sign);
			String head = "Content-Length=" + this.commentActivity.imageFile.length() + ";" + "filename=" + this.commentActivity.imageFile.getName() + ";"
					+ "sourceid=" + ";" + "type=" + 2 + ";" + "memberId=" + this.commentActivity.appContext.getUserId() + ";" + "sign=" + sign + ";" + " \r\n";
			socket = new Socket(AppContext.UPLOAD_HOST, 9777);
			OutputStream outStream = socket.getOutputStream();
			outStream.write(head.getBytes());
			InputStream socketIn = socket.getInputStream();
			PushbackInputStream inStream = new PushbackInputStream(socketIn);
			// The reply is one line of key=value items split on semicolons. Item 0 holds the code,
			// item 1 a URL-encoded message, item 3 the resume offset and item 4 the URL-encoded
			// stored file name; item 2 is not read.
			String response = LineReader.readLine(inStream);
			System.out.println("" + response);
			String[] items = response.split(";");
			String responseCode = items[0].substring(items[0].indexOf("=") + 1);
			String resMsg = URLDecoder.decode(items[1].substring(items[1].indexOf("=") + 1), "utf-8");
			System.out.println("上传图片结果" + responseCode + "|||" + resMsg + "||"
					+ URLDecoder.decode(resMsg, "utf-8"));
			if(responseCode.equals("200")){
				String position = items[3].substring(items[3].indexOf("=") + 1);
				String fileName = URLDecoder.decode(items[4].substring(items[4].indexOf("=")+1),"utf-8");
				// 开始上传
				File file = this.commentActivity.imageFile;
				fis = new RandomAccessFile(file, "r");
				// Reading starts at the server's offset and index starts there too, so after the
				// loop index equals the offset plus the bytes sent. For example, offset 0 and a
				// 5000-byte file give four 1024-byte reads plus 904, ending at 5000.
				fis.seek(Integer.valueOf(position));
				byte[] sendBytes = new byte[1024];
				int index = Integer.valueOf(position);
				int len;
				while((len = fis.read(sendBytes)) != -1) {
					outStream.write(sendBytes, 0, len);
					index = index + len;
				}
				fis.close();
				outStream.close();
				inStream.close();
				socket.close();
				// On a short send, what stays at its default 0, which CommentUploadHandler shows
				// as a network error.
				if(index==this.commentActivity.imageFile.length()){
					String imageName = FileUtils.getFileName(fileName);
					FileBitmapCache.saveBitmap(commentActivity, imageName, this.commentActivity.bitmap);
					CinemaCommentActivity.uploadState = 0;
					message.what = 1;
					message.obj = fileName;
				}
				
			}else{
				byte[] msgBytes = resMsg.getBytes();
				String errorMsg = new String(msgBytes,"UTF-8");
				System.out.println(new String(resMsg.getBytes(),"UTF-8"));
				message.what = -1;
				message.obj = errorMsg;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -2;
		} finally {
			// 出错或上传失败时也关闭文件和连接（关闭socket即关闭其输入输出流）
			try {
				if (fis != null) fis.close();
				if (socket != null) socket.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		this.uiHandler.sendMessage(message);
	}

	private final Handler uiHandler;
	final CinemaCommentActivity commentActivity;
}
