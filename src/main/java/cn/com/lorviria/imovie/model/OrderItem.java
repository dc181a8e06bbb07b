/*
 * Holds one order, the activity it belongs to and the order's e-tickets. Values come in through
 * setters named after the server's fields, and the getters hand some of them back under
 * display-oriented names, such as getKind for type or getExpiryDate for the activity's end time.
 * String fields stay null until set, unlike BillRecord's empty-string defaults, so display code
 * must allow for null.
 */
package cn.com.lorviria.imovie.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单（OrderPage解析）：订单信息、所属活动和订单中的电子券
 */
public final class OrderItem implements Serializable {
	private double coupon;
	private double integral;
	private double amount;
	private int total;
	private String address;
	private String addTime;
	private int channel;
	private String consignee;
	private String mobile;
	private int orderId;
	private String payStatus;
	private String shippingStatus;
	private String type;
	private String activityImages;
	private String activityName;
	private int activityTicketId;
	private String activityPrice;
	private String activityDescription;
	private String activityEndTime;
	/**
	 * Starts as an empty list, so an order whose parser never calls setETicketList still gives an
	 * empty list, not null.
	 */
	private List eTicketList = new ArrayList();

	public final void setCoupon(double coupon) {
		this.coupon = coupon;
	}

	public final void setIntegral(double integral) {
		this.integral = integral;
	}

	public final void setAmount(double amount) {
		this.amount = amount;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public final void setChannel(int channel) {
		this.channel = channel;
	}

	public final void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public final void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public final void setShippingStatus(String shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final void setActivityImages(String activityImages) {
		this.activityImages = activityImages;
	}

	public final void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public final void setActivityTicketId(int activityTicketId) {
		this.activityTicketId = activityTicketId;
	}

	public final void setActivityPrice(String activityPrice) {
		this.activityPrice = activityPrice;
	}

	public final void setActivityDescription(String activityDescription) {
		this.activityDescription = activityDescription;
	}

	public final void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	/**
	 * The passed list is stored by reference, so later changes to it show through getETicketList,
	 * and null can be stored.
	 */
	public final void setETicketList(List eTicketList) {
		this.eTicketList = eTicketList;
	}

	public final int getOrderId() {
		return orderId;
	}

	/** 优惠券抵扣金额 */
	public final double getCouponAmount() {
		return coupon;
	}

	/** 使用的积分 */
	public final double getPointsUsed() {
		return integral;
	}

	/** 付款状态 */
	public final String getStatus() {
		// Returns payStatus, not shippingStatus.
		return payStatus;
	}

	/** 下单时间 */
	public final String getOrderTime() {
		return addTime;
	}

	/** 订单中的电子券（ETicket） */
	public final List getETicketList() {
		return eTicketList;
	}

	/** 订单金额 */
	public final Double getTotalPrice() {
		// The double is boxed into a Double, so the result is never null; it is 0 when setAmount
		// was never called.
		return amount;
	}

	/** 订单金额（文本） */
	public final String getPayAmount() {
		// String.valueOf on a double always shows a decimal part, so 12 reads as "12.0", and
		// 10000000 reads as "1.0E7".
		return String.valueOf(amount);
	}

	/** 订单类型：兑换券、抢票... */
	public final String getKind() {
		return type;
	}

	/** 活动名称 */
	public final String getTitle() {
		return activityName;
	}

	/** 活动图片 */
	public final String getImageUrl() {
		return activityImages;
	}

	/** 活动价格 */
	public final String getPrice() {
		// Kept as the server's text, unlike the numeric order amount.
		return activityPrice;
	}

	/** 活动结束时间 */
	public final String getExpiryDate() {
		return activityEndTime;
	}

	/** 活动描述 */
	public final String getMemo() {
		return activityDescription;
	}
}
