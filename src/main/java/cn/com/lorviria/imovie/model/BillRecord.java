/*
 * Serializable holder for one row of EticketList. Point history uses title, description and
 * points; bid and payment records use orderNo, amount and status; every kind carries id and date.
 * Text fields start as empty strings and numbers as 0, so a field that a record kind lacks never
 * reads as null.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * 一条记录：积分明细（title、description、points）、出价或付款（orderNo、amount、status：1保证金 2尾款），都带date
 */
public final class BillRecord implements Serializable {
	/**
	 * Comes from the required id key, so it is set on every parsed record.
	 */
	private int id;
	private String title = "";
	private String description = "";
	private int points;
	private String date = "";
	private String orderNo = "";
	private double amount;
	/**
	 * 0 when the server sent no status, which is neither of the two values the class comment
	 * lists.
	 */
	private int status;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/** HTML */
	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final int getPoints() {
		return points;
	}

	public final void setPoints(int points) {
		this.points = points;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public final double getAmount() {
		return amount;
	}

	public final void setAmount(double amount) {
		this.amount = amount;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}
}
