/*
 * Plain data holder for one record: a name, status, coordinates, distance, timestamp, contact and
 * descriptive strings, a tag, a code and a JSON payload. Each value is set one by one through its
 * setter and stored as given, with no checks.
 */
package com.elrovex;

import org.json.JSONObject;

public final class RecordInfo {
	private String name;
	private String status;
	private double latitude;
	private double longitude;
	private String category;
	private String city;
	private String district;
	private String phone;
	private String email;
	private String website;
	private String imageUrl;
	private String description;
	private String remark;
	private float rating;
	private float weight;
	private float distance;
	private long timestamp;
	private String extra;
	private String tag;
	private String code;
	private JSONObject payload;

	{
		// Every string field starts as an empty string rather than null and every number as zero,
		// so getters on a fresh object return no null except getPayload; status alone starts as
		// "new".
		name = "";
		latitude = 0.0D;
		longitude = 0.0D;
		distance = 0.0F;
		rating = 0.0F;
		weight = 0.0F;
		timestamp = 0L;
		status = "new";
		category = "";
		city = "";
		district = "";
		phone = "";
		email = "";
		website = "";
		imageUrl = "";
		description = "";
		remark = "";
		extra = "";
		tag = "";
		code = "";
		// payload stays null until setPayload is called, so callers of getPayload must handle
		// null.
		payload = null;
	}

	public final String getTag() {
		return tag;
	}

	/**
	 * Coordinates are stored as doubles with no range check, so values outside ±90 or ±180 are
	 * kept as given.
	 */
	public final void setLatitude(double value) {
		latitude = value;
	}

	/**
	 * distance is a float, so it keeps only about seven significant digits.
	 */
	public final void setDistance(float value) {
		distance = value;
	}

	/**
	 * timestamp stays 0 until set, and its unit is whatever the caller supplies.
	 */
	public final void setTimestamp(long value) {
		timestamp = value;
	}

	public final void setTag(String value) {
		tag = value;
	}

	public final void setPayload(JSONObject value) {
		payload = value;
	}

	public final String getCode() {
		return code;
	}

	public final void setLongitude(double value) {
		longitude = value;
	}

	public final void setCode(String value) {
		code = value;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final void setName(String value) {
		name = value;
	}

	public final double getLongitude() {
		return longitude;
	}

	/**
	 * Passing null here makes getStatus return null instead of the default.
	 */
	public final void setStatus(String value) {
		status = value;
	}

	public final float getDistance() {
		return distance;
	}

	public final void setCategory(String value) {
		category = value;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setCity(String value) {
		city = value;
	}

	public final String getStatus() {
		return status;
	}

	public final void setDistrict(String value) {
		district = value;
	}

	public final String getCategory() {
		return category;
	}

	public final void setPhone(String value) {
		phone = value;
	}

	public final String getCity() {
		return city;
	}

	public final void setEmail(String value) {
		email = value;
	}

	public final String getDistrict() {
		return district;
	}

	public final void setWebsite(String value) {
		website = value;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setImageUrl(String value) {
		imageUrl = value;
	}

	public final JSONObject getPayload() {
		return payload;
	}

	public final void setDescription(String value) {
		description = value;
	}

	public final void setRemark(String value) {
		remark = value;
	}

	public final void setExtra(String value) {
		extra = value;
	}
}
