/*
 * A serializable bean for one entry: a string id, Japanese text, its pronunciation and a comment.
 * These fields match the _id, japanese, pronunciation and comment columns that DBAdapter reads
 * from the advanced table. The no-argument constructor leaves every field null, and the setters
 * fill it in one field at a time.
 */
package com.prirefen.riyu.database;

import java.io.Serializable;

// 进阶版
public class AdvancedAnime implements Serializable, Cloneable {

	/**
	 * Kept fixed so serialized instances stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String _id;
	private String japanese;
	private String pronunciation;
	private String comment;

	public AdvancedAnime() {

	}

	public AdvancedAnime(String _id, String japanese, String pronunciation,
			String comment) {
		this._id = _id;
		this.japanese = japanese;
		this.pronunciation = pronunciation;
		this.comment = comment;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getJapanese() {
		return japanese;
	}

	public void setJapanese(String japanese) {
		this.japanese = japanese;
	}

	public String getPronunciation() {
		return pronunciation;
	}

	public void setPronunciation(String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
