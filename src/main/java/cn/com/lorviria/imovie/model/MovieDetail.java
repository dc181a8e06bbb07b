package cn.com.lorviria.imovie.model;

import java.io.Serializable;
import java.util.List;

/**
 * Movie entity. @ 电影详细信息实体
 *
 */
@SuppressWarnings("serial")
public final class MovieDetail implements Serializable {

	/**
	 * With no declared serialVersionUID, adding, removing or retyping any field changes the
	 * default one, so instances serialized earlier will no longer deserialize.
	 */
	private int score; 		// 想要人数
	private boolean available; // 是否可用
	private String director; // 导演
	private int duration; 	// 时长
	private String actors; 	// 演员
	private String posterUrl; // 宣传图片
	private int year; 		// 年
	private String genre; 	// 类型
	/**
	 * Boxed Double, so an unset rating reads back as null rather than 0.0; callers that unbox it
	 * must check for null first.
	 */
	private Double rating; 	// 评分
	/**
	 * Raw list, stored by setPhotos and returned by getPhotos as the same reference; its element
	 * type is unchecked and it is null until set. Its elements must be Serializable for this
	 * object to serialize.
	 */
	private List photos;	// 剧照

	/**
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * @param score the score to set
	 */
	@SuppressWarnings("unused")
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * @return the available
	 */
	public boolean isAvailable() {
		return available;
	}

	/**
	 * @param available the available to set
	 */
	@SuppressWarnings("unused")
	public void setAvailable(boolean available) {
		this.available = available;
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
	@SuppressWarnings("unused")
	public void setDirector(String director) {
		this.director = director;
	}

	/**
	 * @return the duration
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * @param duration the duration to set
	 */
	@SuppressWarnings("unused")
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * @return the actors
	 */
	public String getActors() {
		return actors;
	}

	/**
	 * @param actors the actors to set
	 */
	@SuppressWarnings("unused")
	public void setActors(String actors) {
		this.actors = actors;
	}

	/**
	 * @return the posterUrl
	 */
	public String getPosterUrl() {
		return posterUrl;
	}

	/**
	 * @param posterUrl the posterUrl to set
	 */
	@SuppressWarnings("unused")
	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	/**
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year the year to set
	 */
	@SuppressWarnings("unused")
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return the genre
	 */
	public String getGenre() {
		return genre;
	}

	/**
	 * @param genre the genre to set
	 */
	@SuppressWarnings("unused")
	public void setGenre(String genre) {
		this.genre = genre;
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
	@SuppressWarnings("unused")
	public void setRating(Double rating) {
		this.rating = rating;
	}
	
	/**
	 * @return the photos
	 */
	public List getPhotos() {
		return photos;
	}

	/**
	 * @param photos the photos to set
	 */
	public void setPhotos(List photos) {
		this.photos = photos;
	}
}
