/*
 * Holds one gift entry as GiftPage.parse fills it: id, add time, name, image URL, price, point and
 * description.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

public final class Gift implements Serializable {

	public Gift() {
	}

	public final int getId() {
		return id;
	}

	public final void setAddTime(String s) {
		addTime = s;
	}

	public final void setId(int i) {
		id = i;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String s) {
		name = s;
	}

	public final void setPoint(int i) {
		point = i;
	}

	public final String getImagesUrl() {
		return imagesUrl;
	}

	public final void setImagesUrl(String s) {
		imagesUrl = s;
	}

	public final int getPoint() {
		return point;
	}

	/**
	 * price is kept as the response's string, while point is an int read with getInt, so the two
	 * are not interchangeable.
	 */
	public final void setPrice(String s) {
		price = s;
	}

	public final String getDescribe() {
		return describe;
	}

	public final void setDescribe(String s) {
		describe = s;
	}

	private int id;
	private String addTime;
	private String name;
	private String imagesUrl;
	private int point;
	private String price;
	private String describe;
}
