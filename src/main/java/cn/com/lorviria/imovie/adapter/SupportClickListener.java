/*
 * Toggles a like on a film comment: when film.isAvailable() is false it sends a like request,
 * otherwise a cancel request, each first showing a ProgressDialog stored on the adapter. Both
 * branches build a parameter map, sign it with AppContext.sign, put the signature and every
 * parameter in the query string and queue an AppJsonRequest on RequestManager's queue. Replies go
 * to SupportResponseListener or CancelZanResponseListener with the row's icon and count views, the
 * film and the user id taken at tap time; errors go to the matching error listener.
 */
package cn.com.lorviria.imovie.adapter;

import android.app.ProgressDialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.app.RequestManager;
import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.common.AppJsonRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

final class SupportClickListener implements View.OnClickListener
{

    final FilmAdapter adapter;

    private final MovieDetail film;

    private final ImageView icon;

    private final TextView countText;

    SupportClickListener(FilmAdapter adapter, MovieDetail film, ImageView icon, TextView countText)
    {
        this.adapter = adapter;
        this.film = film;
        this.icon = icon;
        this.countText = countText;
    }

    @Override
    public final void onClick(View view)
    {
        // The liked state is read from the film at tap time, so the branch follows whatever the
        // last successful response set.
        if (!film.isAvailable())
        {
            // Kept on the adapter so the response listener can dismiss it; touches outside the
            // dialog don't close it while the request is pending.
            adapter.progressDialog = new ProgressDialog(adapter.context);
            adapter.progressDialog.setCanceledOnTouchOutside(false);
            adapter.progressDialog.setMessage("正在点赞，请稍后...");
            adapter.progressDialog.setIndeterminate(false);
            adapter.progressDialog.setCanceledOnTouchOutside(false);
            adapter.progressDialog.show();

            // id is the film's getDuration value, type is always 1 and openid is the app's unique
            // id.
            Map params = new HashMap();
            params.put("id", film.getDuration());
            params.put("type", Integer.valueOf(1));
            params.put("openid", adapter.appContext.getUniqueId());
            // Read at tap time, so the like recorded later belongs to the user logged in when
            // tapped.
            int loginId = adapter.appContext.getUserId();
            // Signed before the sign key is added to the URL, so the signature covers only the map
            // entries.
            String sign = AppContext.sign(params);
            Uri.Builder builder = Uri.parse(
                    "http://www.cinema-service.example/app/appfilm_support.action").buildUpon();
            builder.appendQueryParameter("sign", sign);
            // HashMap iteration order is unspecified, so these parameters may come in any order;
            // sign always comes first.
            for (Iterator iter = params.entrySet().iterator(); iter.hasNext();)
            {
                Entry entry = (Entry) iter.next();
                builder.appendQueryParameter((String) entry.getKey(),
                        String.valueOf(entry.getValue()));
            }

            RequestManager.getRequestQueue().add(
                    new AppJsonRequest(builder.toString(), new SupportResponseListener(this, icon,
                            countText, film, loginId), new SupportErrorListener(this)));
        }
        else
        {
            adapter.progressDialog = new ProgressDialog(adapter.context);
            adapter.progressDialog.setCanceledOnTouchOutside(false);
            adapter.progressDialog.setMessage("正在取消点赞，请稍后...");
            adapter.progressDialog.setIndeterminate(false);
            adapter.progressDialog.setCanceledOnTouchOutside(false);
            adapter.progressDialog.show();
            Map params = new HashMap();
            // The cancel request also sends clientID 7002, which the like request doesn't, so its
            // signature covers one more entry.
            params.put("clientID", Integer.valueOf(7002));
            params.put("id", film.getDuration());
            params.put("type", Integer.valueOf(1));
            params.put("openid", adapter.appContext.getUniqueId());

            int loginId = adapter.appContext.getUserId();
            String sign = AppContext.sign(params);
            Uri.Builder builder = Uri.parse(
                    "http://www.cinema-service.example/app/appfilm_cancelSupport.action").buildUpon();
            builder.appendQueryParameter("sign", sign);
            for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();)
            {
                Entry entry = (Entry) iterator.next();
                builder.appendQueryParameter((String) entry.getKey(),
                        String.valueOf(entry.getValue()));
            }

            // Cancel results go to CancelZanResponseListener and CancelZanErrorListener with the
            // same views, film and user id a like would get.
            RequestManager.getRequestQueue().add(
                    new AppJsonRequest(builder.toString(), new CancelZanResponseListener(this, icon,
                            countText, film, loginId), new CancelZanErrorListener(this)));
        }
    }
}
