/*
 * Supplies drawables for the img tags FilmAdapter writes into comment text, mapping each src name
 * to an R.drawable id through FilmAdapter.getDrawableId and sizing it to its intrinsic dimensions.
 */
package cn.com.lorviria.imovie.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class FilmImageGetter implements Html.ImageGetter
{

    final FilmAdapter adapter;

    FilmImageGetter(FilmAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final Drawable getDrawable(String source)
    {
        if (FilmAdapter.getDrawableId(source) == 0)
        {
            return null; // no such drawable: fromHtml draws its own placeholder
        }
        Drawable drawable = adapter.context.getResources().getDrawable(
                FilmAdapter.getDrawableId(source));
        // Without bounds the drawable has zero size and the span shows nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
