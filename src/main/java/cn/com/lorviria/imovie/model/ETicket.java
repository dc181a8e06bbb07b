/*
 * Holds one electronic ticket entry as ETicketPage.parse fills it from the eticket array: cinema
 * and city, kind, type, memo, price and status as strings, mobile, password, add and end times,
 * plus ids. Address, film name, total and wxStatus are set only when the response carries them.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

public final class ETicket implements Serializable {

	public ETicket() {
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String s) {
		address = s;
	}

	public final void setTotal(int i) {
		total = i;
	}

	public final int getTotal() {
		return total;
	}

	public final void setFilmName(String s) {
		filmName = s;
	}

	public final void setETicketId(int i) {
		eTicketId = i;
	}

	public final int getETicketId() {
		return eTicketId;
	}

	public final void setAddTime(String s) {
		addTime = s;
	}

	public final void setCinemaId(int i) {
		cinemaId = i;
	}

	public final String getEndTime() {
		return endTime;
	}

	public final void setEndTime(String s) {
		endTime = s;
	}

	public final String getKind() {
	
		return kind;
	}

	public final void setCity(String s) {
		city = s;
	}

	public final void setType(String s) {
		type = s;
	}

	public final String getCinemaName() {
		return cinemaName;
	}

	public final String getImagesUrl() {
		return imagesUrl;
	}

	public final void setKind(String s) {
		kind = s;
	}

	public final String getMemo() {
		return memo;
	}

	public final void setCinemaName(String s) {
		cinemaName = s;
	}

	public final void setImagesUrl(String s) {
		imagesUrl = s;
	}

	public final String getPrice() {
		return price;
	}

	public final String getStatus() {
		return status;
	}

	public final void setMemo(String s) {
		memo = s;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPrice(String s) {
		price = s;
	}

	public final void setMobile(String s) {
		mobile = s;
	}

	public final void setStatus(String s) {
		status = s;
	}

	public final void setWxStatus(String s) {
		wxStatus = s;
	}

	public final void setPassword(String s) {
		password = s;
	}
	private String address;
	
	/**
	 * eTicketId and cinemaId are ints read with getInt, while price and status stay strings
	 * exactly as the response gives them.
	 */
	private int eTicketId;
	private String endTime;
	private String type;
	private String kind;
	private String city;
	private int cinemaId;
	private String cinemaName;
	private String imagesUrl;
	private String memo;
	private String price;
	private String mobile;
	private String status;
	private String wxStatus;
	/**
	 * Holds the password string as the eticket entry gives it; getPassword returns it unchanged.
	 */
	private String password;
	private String filmName;
	/**
	 * total stays 0 when the entry has no total, so a zero cannot be told apart from an absent
	 * value.
	 */
	private int total;
	private String addTime;
}
