/*
 * Holds one cinema comment as CinemaCommentPage.parse fills it: comment text, petName, avatar, add
 * time, service and effect points, a photos string and an id.
 */
package cn.com.lorviria.imovie.model;

public final class CinemaComment extends PagedResult {

	public CinemaComment() {
	}

	public final String getAvatar() {
		return avatar;
	}

	public final void setPhotos(String s) {
		photos = s;
	}

	/**
	 * The id goes into id3 rather than the inherited PagedResult.id, and getId is overridden to
	 * read id3, so the two methods must stay paired.
	 */
	public final void setId(int i) {
		id3 = i;
	}

	@Override
	public final int getId() {
		return id3;
	}

	public final void setAvatar(String s) {
		avatar = s;
	}

	public final void setEffectPoint(int i) {
		effectPoint = i;
	}

	public final String getPhotos() {
		return photos;
	}

	public final void setPetName(String s) {
		petName = s;
	}

	public final void setServicePoint(int i) {
		servicePoint = i;
	}

	public final String getPetName() {
		return petName;
	}

	public final void setAddTime(String s) {
		addTime = s;
	}

	public final String getComment() {
		return comment;
	}

	public final void setComment(String s) {
		comment = s;
	}

	private String comment;
	private String petName;
	private String avatar;
	private String addTime;
	private int servicePoint;
	private int effectPoint;
	private String photos;
	private int id3;
}
