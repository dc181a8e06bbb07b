/*
 * Feeds a ListView with comment rows built from a list of ShopInfo items, recycling row views
 * through a CommentViewHolder stored as the view tag. Each bind loads an avatar through an
 * ImageLoader, shows or hides a like count, and turns "/:" face tokens in the text into HTML img
 * tags that Html.fromHtml resolves through CommentImageGetter, which looks each name up in
 * R.drawable via getDrawableId. The ShopInfo getters are read as they stand: getName gives the
 * avatar URL, getImageUrl the user name, getStatus the like count, getPhone the text and
 * getAddress the time.
 */
package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.app.AppContext;
import cn.com.lorviria.imovie.model.ShopInfo;
import cn.com.lorviria.imovie.common.ImageLoader;
import cn.com.lorviria.imovie.common.ShapeImageView;
import cn.com.lorviria.imovie.common.ValueUtils;

import java.lang.reflect.Field;
import java.util.List;

public final class CommentAdapter extends BaseAdapter
{

    /**
     * The data items.
     */
    private List comments;

    private LayoutInflater inflater;

    private int layoutId;

    private AppContext appContext;

    /**
     * Package-visible so CommentImageGetter can reach the resources when it builds face drawables.
     */
    Context context;

    private ImageLoader imageLoader;

    public CommentAdapter(Context context, List lstImageItem, AppContext appContext)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.film_com_comments_listitem;
        comments = lstImageItem;
        this.appContext = appContext;
        // Placeholder bitmap for the loader, decoded once per adapter from the same drawable used
        // for blank avatar URLs.
        imageLoader = new ImageLoader(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.nan_03));
    }

    /**
     * Reads the public static field with this name on R.drawable to get its resource id; any
     * failure, such as no field of that name, prints a stack trace and returns 0, which callers
     * take as not found.
     */
    public static int getDrawableId(String smallPictureName)
    {
        int drawableId = 0;
        try
        {
            Field f = R.drawable.class.getField(smallPictureName);
            drawableId = Integer.parseInt(f.get(null).toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return drawableId;
    }

    @Override
    public final int getCount()
    {
        return comments.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CommentViewHolder holder;
        // Only a fresh row pays for inflation and findViewById; a recycled row reuses the holder
        // from its tag, so every view below must be set on each call or values from an earlier row
        // remain.
        if (convertView == null)
        {
            // Inflating with a null parent means the layout params of the XML root are not
            // applied.
            convertView = inflater.inflate(layoutId, null);
            holder = new CommentViewHolder();
            holder.avatar = (ShapeImageView) convertView.findViewById(R.id.film_com_comments_detail_img_iv);
            holder.userName = (TextView) convertView.findViewById(R.id.film_com_comments_detail_name_tv);
            holder.time = (TextView) convertView.findViewById(R.id.film_com_comments_detail_times_tv);
            holder.likeCount = (TextView) convertView.findViewById(R.id.comment_like_count);
            holder.content = (TextView) convertView.findViewById(R.id.film_com_comments_detail_content_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CommentViewHolder) convertView.getTag();
        }
        ShopInfo info = (ShopInfo) comments.get(position);
        String url = info.getName();
        
        // The blank branch sets the local image at once, which also replaces an avatar left on a
        // recycled row.
        if (ValueUtils.isBlank(url))
        {
            holder.avatar.setImageResource(R.drawable.nan_03);
        }
        else
        {
            imageLoader.displayResized(url, holder.avatar, 55, 55);
        }
        holder.userName.setText(info.getImageUrl());

        // The ShopInfo is attached to the name view so the row's data can be read back from that
        // view.
        holder.userName.setTag(info);
        holder.likeCount.setTypeface(AppContext.loadTypeface(context));
        // A status of 0 hides the count view; any other value, such as 12, is shown as the text
        // "12".
        if (info.getStatus() == 0)
        {
            holder.likeCount.setVisibility(View.GONE);
        }
        else
        {
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeCount.setText(String.valueOf(info.getStatus()));
        }
        String newStr = info.getPhone();
        // Each face name N turns every "/:N" in the text into <img src=N>, in array order; with
        // names "a" then "ab", "/:ab" becomes "<img src=a>b".
        for (int i = 0; i < appContext.getEmotionNames().length; i++)
        {
            newStr = newStr.replace("/:" + appContext.getEmotionNames()[i], "<img src=" + appContext.getEmotionNames()[i] + ">");
        }
        // fromHtml asks CommentImageGetter for each img tag, and any other HTML markup already in
        // the text is parsed too.
        Spanned span = Html.fromHtml(newStr, new CommentImageGetter(this), null);
        holder.content.setText(span);
        // The time shown is getAddress formatted by ValueUtils.formatDate.
        holder.time.setText(ValueUtils.formatDate(info.getAddress()));
        return convertView;
    }
}
