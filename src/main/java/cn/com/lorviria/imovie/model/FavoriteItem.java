package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * The Class FavoriteItem.
 */
public final class FavoriteItem implements Serializable{
	
	/** ID. */
	private int id;
	
	/** 电影Id. */
	private int filmId;
	
	/** 电影名称. */
	private String filmName;
	
	/** 序号. */
	private String sort;
	
	/** 所属用户. */
	private String openid;
	
	/** 添加时间. */
	private String addTime;
	
	/** 宣传图. */
	private String images;
	
	/** 宣传图Url. */
	private String imagesUrl;
	
	/** 预告片. */
	private String trailer;
	
	/** 类型. */
	private String genres;
	
	/** 上映时间. */
	private String showDate;
	
	/** 导演. */
	private String director;
	
	/** 主演. */
	private String starring;
	
	/** 地区. */
	private String area;
	
	/** 时长. */
	private String time;
	
	/** 评分. */
	private Double rating;
	
	/** 票房. */
	private String gut;
	
	/**
	 * @return the id
	 */
	public int getId() {
		// id is this entry's own identifier and is separate from filmId; parseFavoritePage fills
		// them from the "id" and "filmId" keys. No serialVersionUID is declared, so field changes
		// break instances serialized earlier.
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the filmId
	 */
	public int getFilmId() {
		return filmId;
	}

	/**
	 * @param filmId the filmId to set
	 */
	public void setFilmId(int filmId) {
		this.filmId = filmId;
	}

	/**
	 * @return the filmName
	 */
	public String getFilmName() {
		return filmName;
	}

	/**
	 * @param filmName the filmName to set
	 */
	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	/**
	 * @param sort the sort to set
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * @param openid the openid to set
	 */
	public void setOpenid(String openid) {
		this.openid = openid;
	}

	/**
	 * @param addTime the addTime to set
	 */
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	
	/**
	 * @return the images
	 */
	public String getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(String images) {
		this.images = images;
	}

	/**
	 * @param imagesUrl the imagesUrl to set
	 */
	public void setImagesUrl(String imagesUrl) {
		this.imagesUrl = imagesUrl;
	}
	
	/**
	 * @return the trailer
	 */
	public String getTrailer() {
		return trailer;
	}

	/**
	 * @param trailer the trailer to set
	 */
	public void setTrailer(String trailer) {
		// trailer and time stay null when the response omits them or sends null, so getTrailer can
		// return null.
		this.trailer = trailer;
	}

	/**
	 * @return the genres
	 */
	public String getGenres() {
		return genres;
	}

	/**
	 * @param genres the genres to set
	 */
	public void setGenres(String genres) {
		this.genres = genres;
	}

	/**
	 * @return the showDate
	 */
	public String getShowDate() {
		return showDate;
	}

	/**
	 * @param showDate the showDate to set
	 */
	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	/**
	 * @return the director
	 */
	public String getDirector() {
		return director;
	}

	/**
	 * @param director the director to set
	 */
	public void setDirector(String director) {
		this.director = director;
	}

	/**
	 * @return the starring
	 */
	public String getStarring() {
		return starring;
	}

	/**
	 * @param starring the starring to set
	 */
	public void setStarring(String starring) {
		this.starring = starring;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		// time has no getter, and neither do sort, openid, addTime or imagesUrl; the parser writes
		// these values but this class cannot return them.
		this.time = time;
	}

	/**
	 * @return the rating
	 */
	public Double getRating() {
		return rating;
	}

	/**
	 * @param rating the rating to set
	 */
	public void setRating(Double rating) {
		// Boxed; parseFavoritePage always sets it from a required number, but an item built
		// elsewhere can hold null here.
		this.rating = rating;
	}

	/**
	 * @return the gut
	 */
	public String getGut() {
		return gut;
	}

	/**
	 * @param gut the gut to set
	 */
	public void setGut(String gut) {
		this.gut = gut;
	}

}
