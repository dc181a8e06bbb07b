/*
 * Uploads the user's portrait off the UI thread over a plain socket. It first scales the chosen
 * image into activity.bitmap, then sends a signed one-line header and reads a semicolon-separated
 * reply line. Next it streams the file from the offset the server names. It ends by posting
 * exactly one Message to the caller's Handler. what is 1 with the source id when the whole file
 * was sent, -1 with the server message on a refusal, -2 on any exception, and stays 0 if the
 * stream stopped short of the file length.
 */
package cn.com.lorviria.imovie.ui;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.common.FileBitmapCache;
import cn.com.lorviria.imovie.common.FileUtils;
import cn.com.lorviria.imovie.common.LineReader;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

final class FileUploadThread extends Thread {
	final MyAccountActivity activity;
	private final Handler handler;

	FileUploadThread(MyAccountActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// 压缩头像
		if (!ValueUtils.isBlank(activity.portraitPath)
				&& activity.portraitFile.exists()) {
			// The 55x55 bitmap is kept on the activity so that, after a complete upload, it can be
			// saved to the cache under a name built from the returned source id.
			activity.bitmap = FileBitmapCache.scaleBitmap(activity.portraitPath,
					55, 55);
		}

		Message msg = new Message();
		Socket socket = null;
		RandomAccessFile outfile = null;
		try {
			// 计算sign值
			ArrayList sortArgsList = new ArrayList();
			sortArgsList.add("Content-Length" + activity.portraitFile.length());
			sortArgsList.add("filename" + activity.portraitFile.getName());
			sortArgsList.add("memberId" + activity.appContext.getUserId());
			sortArgsList.add("type1");
			Collections.sort(sortArgsList);
			// 签名密钥作为前缀
			StringBuilder sb = new StringBuilder("YOUR_APP_KEY");
			for (int i = 0; i < sortArgsList.size(); i++) {
				sb.append((String) sortArgsList.get(i));
			}
			String sign = AppContext.md5(sb.toString());
			System.out.println("签名" + "||||" + sign);
			
			
			// The header repeats the signed values as name=value pairs ending in a space and CRLF;
			// sourceid is sent empty and is not part of the signed string.
			String head = "Content-Length="
					+ activity.portraitFile.length() + ";" + "filename="
					+ activity.portraitFile.getName() + ";" + "sourceid=;"
					+ "type=1;" + "memberId="
					+ activity.appContext.getUserId() + ";" + "sign="
					+ sign + ";"
					+ " \r\n";

			socket = new Socket(AppContext.UPLOAD_HOST, 9777);
			OutputStream outStream = socket.getOutputStream();
			outStream.write(head.getBytes());

			InputStream streamIn = socket.getInputStream();
			PushbackInputStream inStream = new PushbackInputStream(streamIn);
			// Fields are read by position, taking the text after the first '='. The order is code
			// and message, then, on 200, name, resume offset and source id. A reply with too few
			// items or a non-numeric offset throws and ends as -2.
			String response = LineReader.readLine(inStream);
			System.out.println("jieguioaaaaaaaaaaaaaa"+response);
			String[] items = response.split(";");
			String responseCode = items[0].substring(items[0].indexOf("=") + 1);
			String responseMsg = items[1].substring(items[1].indexOf("=") + 1);
			responseMsg = URLDecoder.decode(responseMsg,"utf-8");
			System.out.println("上传图片结果" + responseCode + "|||" + responseMsg
					+ "||" + URLDecoder.decode(responseMsg,"utf-8"));
			
			int position = 0;
			if (responseCode.equals("200")) {
				String name = items[2].substring(items[2].indexOf("=") + 1);
				String sourcePosition = items[3].substring(items[3].indexOf("=") + 1);

				String sourceid = items[4].substring(items[4].indexOf("=") + 1);
				sourceid = URLDecoder.decode(sourceid,"utf-8");
				outfile = new RandomAccessFile(
						activity.portraitFile, "r");
				// Reading starts at the offset the server reports, and position starts at the same
				// offset. With an offset of 1024 on a 4096-byte file, 3072 bytes are sent and
				// position ends at 4096.
				outfile.seek(Integer.valueOf(sourcePosition).intValue());// 从文件的哪个位置开始读数据
				byte[] buffer = new byte[1024];
				int len = -1;
				position = Integer.valueOf(sourcePosition);
				while ((len = outfile.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);// 把数据写给服务器
					position += len;
				}

				outfile.close();
				outStream.close();
				inStream.close();
				socket.close();
				// Only a position equal to the file length sets what to 1; a shorter count leaves
				// the Message at its default what of 0.
				if (position == activity.portraitFile.length()) {// 判断是否读到文件的尾部
					String imgPath = FileUtils.getFileName(sourceid);
					FileBitmapCache.saveBitmap(activity, imgPath,
							activity.bitmap);
					msg.what = 1;
					msg.obj = sourceid;// 把上传图片的名字传过去
				}
			} else {
				byte[] msgBytes = responseMsg.getBytes();
				String encode = "UTF-8";
				String errorMsg = new String(msgBytes, encode);
				System.out.println(new String(responseMsg.getBytes(), encode));
				// Any code other than "200" is a refusal, and the decoded server message travels
				// as msg.obj.
				msg.what = -1;
				msg.obj = errorMsg;
			}

		} catch (Exception e) {
			e.printStackTrace();
			// On an exception msg.obj stays null, so the handler gets only the -2 code.
			msg.what = -2;
		} finally {
			// 出错或上传失败时也关闭文件和连接（关闭socket即关闭其输入输出流）
			try {
				// On success these were already closed above; closing a closed file or socket
				// again has no effect, so this block covers the failure paths without harm.
				if (outfile != null) outfile.close();
				if (socket != null) socket.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		// Sent after the finally block, so the handler gets a result however the upload ended.
		handler.sendMessage(msg);
	}
}
