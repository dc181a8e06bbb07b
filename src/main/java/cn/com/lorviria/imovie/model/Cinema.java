package cn.com.lorviria.imovie.model;

/**
 * Built by CinemaByArea.parse. tel, route, introduce and price stay null when absent there, while
 * point and bulletins default to 0.
 */
public final class Cinema extends PagedResult {

	private int cinemaId;
	
	private String cinemaName;
	
	private String tel;
	
	private String area;
	
	private String address;
	
	/**
	 * Kept as the raw string from the response; nothing here splits or parses it.
	 */
	private String coordinates;
	
	/**
	 * Int copied as-is from the JSON; the shown code gives it no meaning.
	 */
	private int isTicket;
	
	private String route;
	
	private String imagesUrl;
	
	private int bulletins;
	
	private String introduce;
	
	/**
	 * Boxed Double: may be null after parsing when the response omits it.
	 */
	private Double price;
	
	/**
	 * Boxed, but CinemaByArea.parse always sets it, using 0.0 when absent, so parsed entries never
	 * return null here.
	 */
	private Double point;

	/**
	 * @param point the point to set
	 */
	public final void setPoint(Double point) {
		this.point = point;
	}

	/**
	 * @param cinemaName the cinemaName to set
	 */
	public final void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	/**
	 * @param cinemaId the cinemaId to set
	 */
	public final void setCinemaId(int cinemaId) {
		this.cinemaId = cinemaId;
	}

	/**
	 * @param price the price to set
	 */
	public final void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * @param coordinates the coordinates to set
	 */
	public final void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	/**
	 * @return the point
	 */
	public final Double getPoint() {
		return point;
	}

	/**
	 * @param isTicket the isTicket to set
	 */
	public final void setIsTicket(int isTicket) {
		this.isTicket = isTicket;
	}

	/**
	 * @param area the area to set
	 */
	public final void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return the cinemaId
	 */
	public final int getCinemaId() {
		return cinemaId;
	}

	/**
	 * @param address the address to set
	 */
	public final void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the cinemaName
	 */
	public final String getCinemaName() {
		return cinemaName;
	}

	/**
	 * @param tel the tel to set
	 */
	public final void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * @return the coordinates
	 */
	public final String getCoordinates() {
		return coordinates;
	}

	/**
	 * @return the isTicket
	 */
	public final int getIsTicket() {
		return isTicket;
	}

	/**
	 * @param route the route to set
	 */
	public final void setRoute(String route) {
		this.route = route;
	}

	/**
	 * @return the price
	 */
	public final Double getPrice() {
		return price;
	}

	/**
	 * @param imagesUrl the imagesUrl to set
	 */
	public final void setImagesUrl(String imagesUrl) {
		this.imagesUrl = imagesUrl;
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}

	/**
	 * @param introduce the introduce to set
	 */
	public final void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	/**
	 * @return the tel
	 */
	public final String getTel() {
		return tel;
	}

	/**
	 * @return the imagesUrl
	 */
	public final String getImagesUrl() {
		return imagesUrl;
	}

	/**
	 * @return the bulletins
	 */
	public final int getBulletins() {
		return bulletins;
	}

	/**
	 * @param bulletins the bulletins to set
	 */
	public final void setBulletins(int bulletins) {
		this.bulletins = bulletins;
	}

	
	
	
}
