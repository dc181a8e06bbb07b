package cn.com.lorviria.imovie.model;

/**
 * 电影列表中的单个电影
 */
public final class FilmItem extends PagedResult {
    
    /**
     * trailer, time, starring, area, gut and director are set by FilmList.parse only when the JSON
     * value is present and not null, so each may stay null.
     */
    private String trailer; // 电影的预告片
    
    /**
     * Backs setId and getId; it is separate from the inherited id field that FilmList.getId
     * returns.
     */
    private int id2; //电影id
    
    private String name; //  电影名称

	private String images; //  电影海报
	
	private String imagesUrl; //  电影海报url
	
	/**
	 * Boxed Double, so it is null until setRating is called.
	 */
	private Double rating; // 电影评分
		
	private String showDate; //上映日期
	
	/**
	 * cinemas and showTimes are primitive ints and read 0 until set.
	 */
	private int cinemas; // 影院数量
	
	private int showTimes; // 场次数量
	
	private String genres; // 电影类型
	
	private String time; // 电影时长
	
	private String starring; // 主演
	
	private String area; // 上映区域
	
	private String gut; // 电影简介
	
	private String director; // 导演
	
	

    
    /**
	 * @return the trailer
	 */
	public final String getTrailer() {
		return trailer;
	}

	/**
	 * @param id the id to set
	 */
	public final void setId(int id) {
		this.id2 = id;
	}
    
    /**
	 * @param rating the rating to set
	 */
	public final void setRating(Double rating) {
		this.rating = rating;
	}

	/**
	 * @param trailer the trailer to set
	 */
	public final void setTrailer(String trailer) {
		this.trailer = trailer;
	}

	/**
	 * @return the id
	 */
	@Override
	public final int getId() {
		// Returns id2, the value passed to setId, so anything reading the id through the base type
		// gets this value.
		return id2;
	}

	/**
	 * @param cinemas the cinemas to set
	 */
	public final void setCinemas(int cinemas) {
		this.cinemas = cinemas;
	}

	/**
	 * @param name the name to set
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @param showTimes the showTimes to set
	 */
	public final void setShowTimes(int showTimes) {
		this.showTimes = showTimes;
	}

	

	/**
	 * @param imagesUrl the imagesUrl to set
	 */
	public final void setImagesUrl(String imagesUrl) {
		this.imagesUrl = imagesUrl;
	}

	/**
	 * @return the images
	 */
	public final String getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public final void setImages(String images) {
		this.images = images;
	}

	/**
	 * @return the director
	 */
	public final String getDirector() {
		return director;
	}

	/**
	 * @param director the director to set
	 */
	public final void setDirector(String director) {
		this.director = director;
	}

	/**
	 * @return the genres
	 */
	public final String getGenres() {
		return genres;
	}

	/**
	 * @return the starring
	 */
	public final String getStarring() {
		return starring;
	}

	/**
	 * @return the area
	 */
	public final String getArea() {
		return area;
	}

	/**
	 * @param genres the genres to set
	 */
	public final void setGenres(String genres) {
		this.genres = genres;
	}

	/**
	 * @param time the time to set
	 */
	public final void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return the gut
	 */
	public final String getGut() {
		return gut;
	}

	/**
	 * @param starring the starring to set
	 */
	public final void setStarring(String starring) {
		this.starring = starring;
	}

	/**
	 * @return the showDate
	 */
	public final String getShowDate() {
		return showDate;
	}

	/**
	 * @param area the area to set
	 */
	public final void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return the rating
	 */
	public final Double getRating() {
		return rating;
	}

	/**
	 * @param gut the gut to set
	 */
	public final void setGut(String gut) {
		this.gut = gut;
	}

	/**
	 * @return the cinemas
	 */
	public final int getCinemas() {
		return cinemas;
	}

	/**
	 * @param showDate the showDate to set
	 */
	public final void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	/**
	 * @return the showTimes
	 */
	public final int getShowTimes() {
		return showTimes;
	}

	
}
