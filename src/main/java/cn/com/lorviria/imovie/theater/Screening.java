/*
 * Plain holder for one cinema row. Most fields are set from outside and read back for display, and
 * getTicketStatus turns the numeric ticket state into the text that is shown.
 */
package cn.com.lorviria.imovie.theater;

/**
 * One cinema row of a district group: name, address, price, ticket state, score and distance.
 */
public final class Screening {

	private String name;

	private String address;

	private String phone;

	private String cinemaCode;

	private int cinemaId;

	/**
	 * Only 1 has a meaning here: it shows 无票, and any other value, including the default 0, shows
	 * 有票.
	 */
	private int ticketState;

	/**
	 * A String, so the price is shown as the server gave it, with no number formatting.
	 */
	private String price;

	/**
	 * The display form of the distance; it is set apart from the numeric distance, and nothing
	 * here keeps the two in step.
	 */
	private String distanceText;

	private float distance;

	/**
	 * Defaults to 0 when never set, which reads the same as a real score of 0.
	 */
	private double score;

	private int remaining;

	/** "longitude,latitude" */
	private String location;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setCinemaCode(String cinemaCode) {
		this.cinemaCode = cinemaCode;
	}

	public final int getCinemaId() {
		return cinemaId;
	}

	public final void setCinemaId(int cinemaId) {
		this.cinemaId = cinemaId;
	}

	public final void setTicketState(int ticketState) {
		this.ticketState = ticketState;
	}

	/**
	 * "无票" for ticket state 1, otherwise "有票".
	 */
	public final String getTicketStatus() {
		return ticketState == 1 ? "无票" : "有票";
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getDistanceText() {
		return distanceText;
	}

	public final void setDistanceText(String distanceText) {
		this.distanceText = distanceText;
	}

	public final float getDistance() {
		return distance;
	}

	public final void setDistance(float distance) {
		this.distance = distance;
	}

	public final double getScore() {
		return score;
	}

	public final void setScore(double score) {
		this.score = score;
	}

	public final int getRemaining() {
		return remaining;
	}

	public final String getLocation() {
		return location;
	}

	public final void setLocation(String location) {
		this.location = location;
	}
}
