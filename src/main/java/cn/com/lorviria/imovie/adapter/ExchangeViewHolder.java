/*
 * Holds the views of one exchange row so ExchangeAdapter can rebind recycled rows without repeated
 * findViewById calls.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExchangeViewHolder
{

    public ImageView image;

    public TextView title;

    public TextView cost;

    public TextView pointsText;

    public LinearLayout exchangeButton;

    ExchangeViewHolder()
    {
    }
}
