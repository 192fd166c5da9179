/*
 * Holds one entry with an id, its Japanese form and romanization, translations into simplified and
 * traditional Chinese, English and Korean, and two category strings, all with plain getters and
 * setters. toString() returns the object as JSON built by a fresh Gson instance, which leaves out
 * null fields under its defaults.
 */
package com.prirefen.riyu.animelearn.bean;

import com.google.gson.Gson;

public class SuperBean {

    /**
     * A primitive int, so an unset id reads as 0, unlike the String fields, which stay null.
     */
    public int _id;
    public String chinese;
    public String chineseTraditional;
    public String english;
    public String japanese;
    public String korean;
    /**
     * The category fields are free text, and nothing here limits their values.
     */
    public String lifeType;
    public String romanization;
    public String syllabaryType;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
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

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getJapanese() {
        return japanese;
    }

    public void setJapanese(String japanese) {
        this.japanese = japanese;
    }

    public String getKorean() {
        return korean;
    }

    public void setKorean(String korean) {
        this.korean = korean;
    }

    public String getLifeType() {
        return lifeType;
    }

    public void setLifeType(String lifeType) {
        this.lifeType = lifeType;
    }

    public String getRomanization() {
        return romanization;
    }

    public void setRomanization(String romanization) {
        this.romanization = romanization;
    }

    public String getSyllabaryType() {
        return syllabaryType;
    }

    public void setSyllabaryType(String syllabaryType) {
        this.syllabaryType = syllabaryType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
