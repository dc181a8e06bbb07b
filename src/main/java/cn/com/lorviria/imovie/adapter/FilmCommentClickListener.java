package cn.com.lorviria.imovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.model.MovieDetail;
import cn.com.lorviria.imovie.ui.FilmCommentDetailActivity;

/**
 * Opens the detail screen for the comment bound to this row.
 */
final class FilmCommentClickListener implements View.OnClickListener {
  final FilmAdapter host;
  private final MovieDetail comment;

  FilmCommentClickListener(FilmAdapter host, MovieDetail comment) {
    this.host = host;
    this.comment = comment;
  }

  public final void onClick(View view) {
    Context context = host.context;
    Intent intent = new Intent(context, FilmCommentDetailActivity.class);
    // putExtra only accepts MovieDetail if it is Serializable or Parcelable.
    intent.putExtra("filmComment", this.comment);
    // Extra keys must match what FilmCommentDetailActivity reads: "filmName" carries openId (the film name), and
    // "postersId" carries mode (the film id).
    intent.putExtra("filmName", this.host.openId);
    intent.putExtra("postersId", this.host.mode);
    context.startActivity(intent);
  }
}
