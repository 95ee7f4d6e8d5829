/*
 * Carries one feed item from the parser to the screens as mutable bean properties: the parser
 * calls a setter for each tag it meets, and the lists and detail screens read the values back.
 * Getters exist only for title, link, url, description, publisgDate and date; the other fields are
 * written here but not read in this class.
 */
package com.dalretro.android.dwstadium.dto;

/**
 * One item of an rss feed, as RssFeedXmlParser reads it: the standard rss tags and the custom
 * tags of the venue's feeds. A field stays null (0 for the image size) when its tag is missing.
 */
public class RssFeed {

	/**
	 * Every text field keeps the tag's text as given, so ordering or comparing dates needs parsing
	 * by the reader.
	 */
	private String title;
	private String link;
	private String url;
	private String tel;
	private String pic;
	private String unit;
	private String cat;
	private String description;
	/**
	 * The name is used as it stands; this and date are separate fields, each filled by its own
	 * setter.
	 */
	private String publisgDate;
	private String plot;
	private String type;
	private String date;
	private String guid;
	private String enclosureUrl;
	private String imageUrl;
	/**
	 * Plain ints, so a size that is missing cannot be told apart from one given as 0.
	 */
	private int imageHeight;
	private int imageWidth;
	/**
	 * Separate from imageUrl; nothing here derives one from the other.
	 */
	private String imageThumbUrl;
	private String imageTitle;

	public String getTitle() {
		return title;
	}

	/**
	 * No setter checks or trims its value: null and empty strings are stored exactly as given.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPublisgDate() {
		return publisgDate;
	}

	public void setPublisgDate(String publisgDate) {
		this.publisgDate = publisgDate;
	}

	public void setPlot(String plot) {
		this.plot = plot;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setEnclosureUrl(String enclosureUrl) {
		this.enclosureUrl = enclosureUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageThumbUrl(String imageThumbUrl) {
		this.imageThumbUrl = imageThumbUrl;
	}

	public void setImageTitle(String imageTitle) {
		this.imageTitle = imageTitle;
	}
}
