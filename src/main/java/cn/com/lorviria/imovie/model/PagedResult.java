/*
 * Base of the model pages: an overridable getId and a text field written only by setCacheKey.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

public abstract class PagedResult implements Serializable {
	protected int id;
	protected String text;

	public int getId() {
		return id;
	}

	public final void setCacheKey(String s) {
		text = s;
	}
}
