/*
 * Handles the JSON reply to a like request: success needs message "success" and code "200", and
 * then the icon is set pressed, the like count and film.getYear() rise by one, the film is marked
 * liked and a record of its duration and the user id is inserted through the adapter's dbHelper.
 * Any other reply shows a failure message, an exception shows a network message, and the adapter's
 * progress dialog is dismissed in every case.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.ContentValues;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;

import org.json.JSONObject;

final class SupportResponseListener implements Response.Listener
{

    final SupportClickListener listener;

    private final ImageView icon;

    private final TextView countText;

    private final MovieDetail film;

    private final int loginId;

    SupportResponseListener(SupportClickListener listener, ImageView icon, TextView countText,
            MovieDetail film, int loginId)
    {
        this.listener = listener;
        this.icon = icon;
        this.countText = countText;
        this.film = film;
        this.loginId = loginId;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject data = (JSONObject) response;
        try
        {
            // getString throws when either key is missing, which lands in the catch block; a
            // numeric code 200 is coerced to the string "200".
            String code = data.getString("code");
            String message = data.getString("message");
            if (message.equals("success") && code.equals("200"))
            {
                CommonHelper.showMessage(listener.adapter.context, "点赞成功");
                icon.setImageResource(R.drawable.film_comment_zan_press);
                // The text is set from getYear() + 1 before the film is updated, so both end at
                // the same value: 7 becomes 8.
                countText.setText(String.valueOf(film.getYear() + 1));
                film.setYear(film.getYear() + 1);
                film.setAvailable(true);
                ContentValues values = new ContentValues();
                values.put("zan", Integer.valueOf(film.getDuration()));
                values.put("loginid", Integer.valueOf(loginId));
                listener.adapter.dbHelper.insertRecord(values);
                if (listener.adapter.dbHelper != null)
                {
                    listener.adapter.dbHelper.close();
                }
            }
            else
            {
                CommonHelper.showMessage(listener.adapter.context, "点赞失败，请稍后重试");
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
            CommonHelper.showMessage(listener.adapter.context, "点赞失败，请检查网络数据");
        }
        finally
        {
            // Runs after success, failure or exception alike, so the dialog opened by
            // SupportClickListener is always dismissed.
            listener.adapter.progressDialog.dismiss();
        }
    }
}
