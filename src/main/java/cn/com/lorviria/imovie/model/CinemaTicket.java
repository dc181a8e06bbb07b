/*
 * Holds one ticket offer of a cinema as CinemaDetail.parse builds it from the ticket array: id,
 * price, end time, point, memo, kind and type.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

public final class CinemaTicket implements Serializable {

	public CinemaTicket() {
	}

	public final int getTicketId() {
		return ticketId;
	}

	public final void setTicketId(int i) {
		ticketId = i;
	}

	public final void setPrice(Double price) {
		this.price = price;
	}

	public final void setEndTime(String s) {
		endTime = s;
	}

	public final String getEndTime() {
		return endTime;
	}

	public final void setPoint(int i) {
		point = i;
	}

	public final void setMemo(String s) {
		memo = s;
	}

	public final Double getPrice() {
		return price;
	}

	public final void setKind(String s) {
		kind = s;
	}

	public final void setType(int i) {
		type = i;
	}

	public final String getMemo() {
		return memo;
	}

	public final String getKind() {
		return kind;
	}


	private int ticketId;
	/**
	 * A boxed Double, so a ticket built without setPrice reports null rather than 0.0.
	 */
	private Double price;
	private String endTime;
	private int point;
	private String memo;
	private String kind;
	private int type;
}
