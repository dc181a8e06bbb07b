package cn.com.lorviria.imovie.model;

import java.io.Serializable;

/**
 * 电影详情
 */
public final class FilmDetail implements Serializable{
    
	/**
	 * Plain bean with no parse method. It is Serializable without a serialVersionUID, so the JVM
	 * derives one from the class shape. Adding, removing or retyping fields changes it and makes
	 * older serialized instances fail to deserialize.
	 */
	private String posterUrl; // 电影海报
    
	/**
	 * Stored as given; nothing here checks that it is a valid URL.
	 */
	private String trailerUrl;  // 电影预告片
    
    private String synopsis; // 电影简介
    
    private String genre;  // 类型
    
    private String subgenre;  // 子类型
    
    private String director; // 导演
    
    private String writer; // 编剧
	
    private String producer; // 制作方
	
    private String cast; // 演员名单
	
    /**
     * Primitive int: 0 when never set.
     */
    private int year;   // 出品年份
    
	private String originalTitle; // 原名
	
    private String alias; // 别名
	
    private String region; // 地区

    private String tags; // 标签

    private String keywords;  // 关键字

    private String awards; // 奖项
	
    private String format; // 格式
	
    private String language; // 语言
	
	/**
	 * The four named scores are boxed Double and null until set. Unboxing an unset one into a
	 * double throws NullPointerException.
	 */
	private Double userScore; // 用户评分
	private Double doubanScore; // 豆瓣评分
	private Double imdbScore; // IMDB评分
	private Double tomatoScore; // 烂番茄评分

	/**
	 * totalRatings, reviews, stars, viewCount, seats, rooms and sessions are primitive ints. An
	 * unset value reads 0, the same as a real zero.
	 */
	private int totalRatings; // 评分人数

	private int reviews; // 评论数

	private int stars; // 评星

	/**
	 * price and boxOffice are boxed Double and null until set.
	 */
	private Double price; // 价格
	private Double boxOffice; // 票房

	private int viewCount; // 浏览数

	/**
	 * shortDesc, longDesc, synopsis and summary are independent fields; setting one never fills
	 * another.
	 */
	private String shortDesc; // 简介
	private String longDesc; // 详情
	private int seats; // 座位数

	private int rooms; // 房间数
	
	private int sessions; // 场次数
	
	private String subtitle; // 副标题
	
	private String note; // 公告
	
	/**
	 * duration and minutes are separate fields; setting one leaves the other unchanged.
	 */
	private int duration; // 影片时长
	
	private int minutes;
	
	/**
	 * Separate from userScore and the other named scores; getScore returns only this field.
	 */
	private Double score;
	
	/**
	 * Kept as a string with no date parsing or format check.
	 */
	private String releaseDate; // 上映日期
	
	private String summary; 
	
	private String remark; // 备注

	private int ticketId; // 活动的票种

	private double depositPrice; // 竞拍保证金

	/**
	 * @return the duration
	 */
	public final int getDuration() {
		return duration;
	}

	/**
	 * @param duration the duration to set
	 */
	public final void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * @param boxOffice the boxOffice to set
	 */
	public final void setBoxOffice(Double boxOffice) {
		this.boxOffice = boxOffice;
	}

	/**
	 * @param releaseDate the releaseDate to set
	 */
	public final void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	/**
	 * @return the score
	 */
	public final Double getScore() {
		return score;
	}

	/**
	 * @param year the year to set
	 */
	public final void setYear(int year) {
		this.year = year;
	}

	/**
	 * @param score the score to set
	 */
	public final void setScore(Double score) {
		this.score = score;
	}

	/**
	 * @param subgenre the subgenre to set
	 */
	public final void setSubgenre(String subgenre) {
		this.subgenre = subgenre;
	}

	/**
	 * @return the doubanScore
	 */
	public final Double getDoubanScore() {
		return doubanScore;
	}

	/**
	 * @param totalRatings the totalRatings to set
	 */
	public final void setTotalRatings(int totalRatings) {
		this.totalRatings = totalRatings;
	}

	/**
	 * @param doubanScore the doubanScore to set
	 */
	public final void setDoubanScore(Double doubanScore) {
		this.doubanScore = doubanScore;
	}

	/**
	 * @param genre the genre to set
	 */
	public final void setGenre(String genre) {
		this.genre = genre;
	}

	/**
	 * @return the imdbScore
	 */
	public final Double getImdbScore() {
		return imdbScore;
	}

	/**
	 * @param reviews the reviews to set
	 */
	public final void setReviews(int reviews) {
		this.reviews = reviews;
	}

	/**
	 * @param imdbScore the imdbScore to set
	 */
	public final void setImdbScore(Double imdbScore) {
		this.imdbScore = imdbScore;
	}

	/**
	 * @param producer the producer to set
	 */
	public final void setProducer(String producer) {
		this.producer = producer;
	}

	/**
	 * @return the tomatoScore
	 */
	public final Double getTomatoScore() {
		return tomatoScore;
	}

	/**
	 * @param stars the stars to set
	 */
	public final void setStars(int stars) {
		this.stars = stars;
	}

	/**
	 * @param tomatoScore the tomatoScore to set
	 */
	public final void setTomatoScore(Double tomatoScore) {
		this.tomatoScore = tomatoScore;
	}

	/**
	 * @param writer the writer to set
	 */
	public final void setWriter(String writer) {
		this.writer = writer;
	}

	/**
	 * @return the producer
	 */
	public final String getProducer() {
		return producer;
	}

	/**
	 * @param viewCount the viewCount to set
	 */
	public final void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * @param userScore the userScore to set
	 */
	public final void setUserScore(Double userScore) {
		this.userScore = userScore;
	}

	/**
	 * @param director the director to set
	 */
	public final void setDirector(String director) {
		this.director = director;
	}

	/**
	 * @return the writer
	 */
	public final String getWriter() {
		return writer;
	}

	/**
	 * @param seats the seats to set
	 */
	public final void setSeats(int seats) {
		this.seats = seats;
	}

	/**
	 * @param price the price to set
	 */
	public final void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * @param cast the cast to set
	 */
	public final void setCast(String cast) {
		this.cast = cast;
	}

	/**
	 * @return the cast
	 */
	public final String getCast() {
		return cast;
	}

	/**
	 * @param rooms the rooms to set
	 */
	public final void setRooms(int rooms) {
		this.rooms = rooms;
	}

	/**
	 * @param trailerUrl the trailerUrl to set
	 */
	public final void setTrailerUrl(String trailerUrl) {
		this.trailerUrl = trailerUrl;
	}

	/**
	 * @return the year
	 */
	public final int getYear() {
		return year;
	}

	/**
	 * @param sessions the sessions to set
	 */
	public final void setSessions(int sessions) {
		this.sessions = sessions;
	}

	/**
	 * @param posterUrl the posterUrl to set
	 */
	public final void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	/**
	 * @return the originalTitle
	 */
	public final String getOriginalTitle() {
		return originalTitle;
	}

	/**
	 * @param minutes the minutes to set
	 */
	public final void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	/**
	 * @param originalTitle the originalTitle to set
	 */
	public final void setOriginalTitle(String originalTitle) {
		this.originalTitle = originalTitle;
	}

	/**
	 * @return the alias
	 */
	public final String getAlias() {
		return alias;
	}

	/**
	 * @param alias the alias to set
	 */
	public final void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * @return the tags
	 */
	public final String getTags() {
		return tags;
	}

	/**
	 * @param region the region to set
	 */
	public final void setRegion(String region) {
		this.region = region;
	}

	/**
	 * @return the keywords
	 */
	public final String getKeywords() {
		return keywords;
	}

	/**
	 * @param tags the tags to set
	 */
	public final void setTags(String tags) {
		this.tags = tags;
	}

	/**
	 * @return the awards
	 */
	public final String getAwards() {
		return awards;
	}

	/**
	 * @param keywords the keywords to set
	 */
	public final void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * @return the format
	 */
	public final String getFormat() {
		return format;
	}

	/**
	 * @param awards the awards to set
	 */
	public final void setAwards(String awards) {
		this.awards = awards;
	}

	/**
	 * @return the language
	 */
	public final String getLanguage() {
		return language;
	}

	/**
	 * @param format the format to set
	 */
	public final void setFormat(String format) {
		this.format = format;
	}

	/**
	 * @return the userScore
	 */
	public final Double getUserScore() {
		return userScore;
	}

	/**
	 * @param language the language to set
	 */
	public final void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * @return the totalRatings
	 */
	public final int getTotalRatings() {
		return totalRatings;
	}

	/**
	 * @param synopsis the synopsis to set
	 */
	public final void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	/**
	 * @return the reviews
	 */
	public final int getReviews() {
		return reviews;
	}

	/**
	 * @param summary the summary to set
	 */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return the stars
	 */
	public final int getStars() {
		return stars;
	}

	/**
	 * @param shortDesc the shortDesc to set
	 */
	public final void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	/**
	 * @return the price
	 */
	public final Double getPrice() {
		return price;
	}

	/**
	 * @param longDesc the longDesc to set
	 */
	public final void setLongDesc(String longDesc) {
		this.longDesc = longDesc;
	}

	/**
	 * @return the sessions
	 */
	public final int getSessions() {
		return sessions;
	}

	/**
	 * @param subtitle the subtitle to set
	 */
	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @return the subtitle
	 */
	public final String getSubtitle() {
		return subtitle;
	}

	/**
	 * @param note the note to set
	 */
	public final void setNote(String note) {
		this.note = note;
	}

	/**
	 * @return the note
	 */
	public final String getNote() {
		return note;
	}

	/**
	 * @param remark the remark to set
	 */
	public final void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the remark
	 */
	public final String getRemark() {
		return remark;
	}
	
	public final int getTicketId() {
		return ticketId;
	}

	public final void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}

	public final double getDepositPrice() {
		return depositPrice;
	}

	public final void setDepositPrice(double depositPrice) {
		this.depositPrice = depositPrice;
	}

}
