/*
 * Runs an image upload for CinemaDetailActivity off the UI thread: it reads the activity's
 * imagePath, imageFile and appContext, signs a one-line header, exchanges it with
 * AppContext.UPLOAD_HOST over one socket, streams the file from the offset the server returns, and
 * reports only through the handler passed in. The activity must set imagePath and imageFile before
 * start(), and the only activity field this thread writes is bitmap.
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
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Uploads imageFile over a socket and sends one message to handler. It sends 1 with the returned
 * id, -1 with the server's description, -2 on any exception, and 0 if fewer bytes went out than
 * the file holds.
 */
final class CinemaDetailImageUploadThread extends Thread {

    final CinemaDetailActivity activity;
    /**
     * Being an Android Handler, it delivers the result Message on its own looper's thread, so the
     * receiver can update views there.
     */
    private final Handler handler;

    CinemaDetailImageUploadThread(CinemaDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The thumbnail is made before the upload and is saved under the returned name once the
        // upload is complete.
        if (!ValueUtils.isBlank(activity.imagePath) && activity.imageFile.exists())
            activity.bitmap = FileBitmapCache.scaleBitmap(activity.imagePath, 80, 80);
        // Created before the try so what is still 0 if no branch sets it, e.g. code 200 with a
        // byte count that falls short.
        Message message = new Message();
        // Both are declared outside the try so the finally block can close whichever of them was
        // opened.
        Socket socket = null;
        RandomAccessFile raf = null;
        try {
            // The signature input is the pairs joined without separators and sorted first, so the
            // order of the add calls does not matter.
            ArrayList signArgs = new ArrayList();
            signArgs.add("Content-Length" + activity.imageFile.length());
            signArgs.add("filename" + activity.imageFile.getName());
            signArgs.add("memberId" + activity.appContext.getUserId());
            signArgs.add("type2");
            Collections.sort(signArgs);
            // The signing string is this literal followed by the sorted pairs, e.g. the literal,
            // then "Content-Length2048", then the filename, memberId and type pairs.
            StringBuilder signSource = new StringBuilder("YOUR_APP_KEY");
            for (int i = 0; i < signArgs.size(); i++) {
                signSource.append(signArgs.get(i));
            }
            // The header below repeats exactly the length, name, memberId and type that were
            // signed here, with the MD5 in its sign field.
            String sign = AppContext.md5(signSource.toString());
            System.out.println("\u7B7E\u540D" + "||||" + sign);
            // The request header is one line of key=value fields, each ending in ';', and the line
            // ends in CRLF.
            String desc = "Content-Length=" + activity.imageFile.length() + ";filename=" + activity.imageFile.getName() + ";sourceid=;type=2;memberId=" + activity.appContext.getUserId() + ";sign=" + sign + "; \r\n";
            // Port 9777, and this one socket carries the header, the reply line and then the file
            // bytes, in that order.
            socket = new Socket(AppContext.UPLOAD_HOST, 9777);
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(desc.getBytes());
            PushbackInputStream inStream = new PushbackInputStream(socket.getInputStream());
            // The reply is one ';'-separated line of key=value fields. Each value is the text
            // after the first '=', e.g. "k=1024" gives "1024".
            String response = LineReader.readLine(inStream);
            System.out.println("jieguioaaaaaaaaaaaaaa" + response);
            // items[0] and items[1] are read on every reply, so a reply with fewer than two fields
            // throws and ends as -2.
            String[] items = response.split(";");
            String resultCode = items[0].substring(items[0].indexOf("=") + 1);
            String resultDesc = items[1].substring(items[1].indexOf("=") + 1);
            // The description is URL-decoded before it is logged or passed back.
            resultDesc = URLDecoder.decode(resultDesc, "utf-8");
            System.out.println("\u4E0A\u4F20\u56FE\u7247\u7ED3\u679C" + resultCode + "|||" + resultDesc + "||"
                    + URLDecoder.decode(resultDesc, "utf-8"));
            if (resultCode.equals("200")) {
                // Fields 2 to 4 are read only on code 200; a shorter reply throws here and ends as
                // -2.
                String uuid = items[2].substring(items[2].indexOf("=") + 1);
                String position = items[3].substring(items[3].indexOf("=") + 1);
                String longId = items[4].substring(items[4].indexOf("=") + 1);
                // The decoded name is what goes back to the handler on success, and
                // FileUtils.getFileName derives the local cache name from it.
                longId = URLDecoder.decode(longId, "utf-8");
                File uploadFile = activity.imageFile;
                raf = new RandomAccessFile(uploadFile, "r");
                // The upload resumes from the offset the server returned, so bytes before it are
                // not sent again.
                raf.seek(Integer.valueOf(position).intValue());
                byte buffer[] = new byte[1024];
                int length = -1;
                // total starts at that offset so that it equals the file length once the rest is
                // sent, e.g. 1024 plus 3072 bytes read for a 4096-byte file.
                int total = Integer.valueOf(position).intValue();
                // Each read fills at most 1024 bytes, and only length bytes are written, so a
                // short final block is not padded.
                while ((length = raf.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                    total += length;
                }
                raf.close();
                // Closing the socket's output stream also closes the socket, which ends the byte
                // stream to the server.
                outputStream.close();
                inStream.close();
                socket.close();
                // Only a full upload sets what to 1. Otherwise what stays 0, which both result
                // handlers treat as a network error.
                if (total == activity.imageFile.length()) {
                    // If imagePath was blank or the file missing at the start, activity.bitmap
                    // still holds whatever it held before and that is what gets saved.
                    String resultName = FileUtils.getFileName(longId);
                    //把图片保存到本地
                    FileBitmapCache.saveBitmap(activity, resultName, activity.bitmap);
                    message.what = 1;
                    message.obj = longId;
                }
            } else {
                // The failure text is turned back into a String through its bytes and sent as
                // message.obj with what -1.
                String error = new String(resultDesc.getBytes(), "UTF-8");
                //上传失败
                System.out.println((new String(resultDesc.getBytes(), "UTF-8")));
                message.what = -1;
                message.obj = error;
            }
        } catch (Exception e) {
            // Covers socket, parsing and number errors, e.g. a non-numeric offset in
            // Integer.valueOf, and message.obj stays null on this path.
            message.what = -2;
            e.printStackTrace();
        } finally {
            // 出错或上传失败时也关闭文件和连接（关闭socket即关闭其输入输出流）
            try {
                if (raf != null) raf.close();
                if (socket != null) socket.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        // Sent once whatever the outcome, so the receiving handler can dismiss its progress
        // dialog.
        handler.sendMessage(message);
    }
}
