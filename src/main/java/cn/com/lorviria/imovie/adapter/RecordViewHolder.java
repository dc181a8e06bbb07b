/*
 * Caches the four text lines and the status label of one record row for reuse.
 */
package cn.com.lorviria.imovie.adapter;

import android.widget.TextView;

final class RecordViewHolder {
	public TextView firstLine;
	public TextView secondLine;
	public TextView thirdLine;
	public TextView fourthLine ;	
	public TextView statusLabel ;
}
