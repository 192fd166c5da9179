/*
 * A serializable bean for one phrase. It has a string id, a syllabary type and a life type, which
 * are the two values DBAdapter filters by. It also holds Japanese text, romanization, and
 * translations in simplified Chinese, traditional Chinese, Korean and English, plus a favorite
 * flag. GoogleCardsAdapter shows romanization, Japanese and one translation, reads the flag to
 * tick a checkbox, and puts the id into favorite broadcasts.
 */
package com.prirefen.riyu.database;

import java.io.Serializable;

public class BasicAnime implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String _id;
	private String syllabaryType;
	private String lifeType;
	private String japanese;
	private String romanization;
	private String chinese;
	private String chineseTraditional;
	private String korean;
	private String english;
	/**
	 * A boxed value that stays null until set; GoogleCardsAdapter unboxes it with a
	 * greater-than-zero test, so it must be non-null before an item is shown.
	 */
	private Integer favorite;// 是否喜爱

	public BasicAnime() {

	}

	/**
	 * Fills every field except favorite, which stays null here.
	 */
	public BasicAnime(String _id, String syllabaryType, String lifeType,
			String japanese, String romanization, String chinese,
			String chineseTraditional, String korean, String english) {
		this._id = _id;
		this.syllabaryType = syllabaryType;
		this.lifeType = lifeType;
		this.japanese = japanese;
		this.romanization = romanization;
		this.chinese = chinese;
		this.chineseTraditional = chineseTraditional;
		this.korean = korean;
		this.english = english;
	}

	public String getSyllabaryType() {
		return syllabaryType;
	}

	public void setSyllabaryType(String syllabaryType) {
		this.syllabaryType = syllabaryType;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getLifeType() {
		return lifeType;
	}

	public void setLifeType(String lifeType) {
		this.lifeType = lifeType;
	}

	public String getJapanese() {
		return japanese;
	}

	public void setJapanese(String japanese) {
		this.japanese = japanese;
	}

	public String getRomanization() {
		return romanization;
	}

	public void setRomanization(String romanization) {
		this.romanization = romanization;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public String getChineseTraditional() {
		return chineseTraditional;
	}

	public void setChineseTraditional(String chineseTraditional) {
		this.chineseTraditional = chineseTraditional;
	}

	public String getKorean() {
		return korean;
	}

	public void setKorean(String korean) {
		this.korean = korean;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public Integer getFavorite() {
		return favorite;
	}

	public void setFavorite(Integer favorite) {
		this.favorite = favorite;
	}

}
