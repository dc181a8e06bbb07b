/*
 * Film selection handler for CinemaDetailActivity: each pick copies the chosen film's title, label
 * and showtime items out of cinemaDetail.getFilms() into the activity's header views and showtimes
 * field, then puts a fresh ShowtimeListAdapter on showtimeList. The activity's cinemaDetail must
 * be loaded before the selection fires, and the spinner's positions must line up with the film
 * list.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.com.lorviria.imovie.adapter.ShowtimeListAdapter;
import cn.com.lorviria.imovie.model.ListResult;

final class CinemaDetailFilmSelectListener implements android.widget.AdapterView.OnItemSelectedListener {

    final CinemaDetailActivity activity;

    CinemaDetailFilmSelectListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the selected film's title, label and showtimes, so position must be a valid index into
     * getFilms().
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        System.out.println("AAAAAAAAAA");
        // With no films, the previous title and list stay as they were.
        if (activity.cinemaDetail.getFilms().size() != 0) {
            // Each entry is cast to ListResult, and title and label come from the same item whose
            // showtimes are read below.
            String title = ((ListResult) activity.cinemaDetail.getFilms().get(position)).getTitle();
            String label = ((ListResult) activity.cinemaDetail.getFilms().get(position)).getLabel();
            activity.showtimeTitle.setText(title);
            try {
                // A label of "0" hides the label view. A null label throws here, and the catch
                // hides the view as well.
                if (label.equals("0")) {
                    activity.showtimeSubtitle.setVisibility(View.GONE);
                } else {
                    activity.showtimeSubtitle.setVisibility(View.VISIBLE);
                    activity.showtimeSubtitle.setText(label);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                activity.showtimeSubtitle.setVisibility(View.GONE);
            }
            // The showtimes field is replaced rather than added to, so it holds only the last
            // selected film's items.
            activity.showtimes = ((ListResult) activity.cinemaDetail.getFilms().get(position)).getItems();
            // A new adapter is built for each selection instead of reusing the old one.
            activity.showtimeAdapter = new ShowtimeListAdapter(activity, activity.showtimes);
            // The new adapter is set before notifyDataSetChanged is called on it.
            activity.showtimeList.setAdapter(activity.showtimeAdapter);
            activity.showtimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
