/*
 * Holds one favourite cinema entry as FavoritePage.parse fills it from the attention array: entry
 * id, cinema id and name, openid, sort, image URL, phone, address, instructions and route, plus
 * add time.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

public final class FavoriteCinema implements Serializable {

	public FavoriteCinema() {
	}

	public final String getInstructions() {
		return instructions;
	}

	/**
	 * FavoritePage fills instructions from either the instructions or the introduce key, so this
	 * value may come from either.
	 */
	public final void setInstructions(String s) {
		instructions = s;
	}

	public final void setId(int i) {
		id = i;
	}

	public final String getRoute() {
		return route;
	}

	/**
	 * FavoritePage.parse never leaves route null: it holds a placeholder text when the entry has
	 * no route.
	 */
	public final void setRoute(String s) {
		route = s;
	}

	public final void setCinemaId(int i) {
		cinemaId = i;
	}

	public final String getImagesUrl() {
		return imagesUrl;
	}

	public final void setImagesUrl(String s) {
		imagesUrl = s;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String s) {
		address = s;
	}

	public final String getTel() {
		return tel;
	}

	public final void setTel(String s) {
		tel = s;
	}

	public final int getId() {
		return id;
	}

	public final void setCinemaName(String s) {
		cinemaName = s;
	}

	public final int getCinemaId() {
		return cinemaId;
	}

	public final void setOpenid(String s) {
		openid = s;
	}

	public final String getCinemaName() {
		return cinemaName;
	}

	public final void setAddTime(String s) {
		addTime = s;
	}

	public final void setSort(String s) {
		sort = s;
	}

	private String instructions;
	private int id;
	private String route;
	private int cinemaId;
	private String imagesUrl;
	private String address;
	private String tel;
	private String cinemaName;
	private String openid;
	private String addTime;
	private String sort;
}
