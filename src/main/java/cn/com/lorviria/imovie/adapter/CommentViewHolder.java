/*
 * Caches the five child views of a comment row so CommentAdapter can rebind a recycled row without
 * findViewById.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.TextView;

import cn.com.lorviria.imovie.common.ShapeImageView;

final class CommentViewHolder
{

    public ShapeImageView avatar;

    public TextView userName;

    public TextView time;

    public TextView likeCount;

    public TextView content;

    CommentViewHolder()
    {
    }
}
