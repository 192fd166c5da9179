/*
 * Holds one entry with an id, Japanese text, a pronunciation and a comment as public fields with
 * plain getters and setters, and toString() turns the whole object into JSON with Gson.
 */
package com.prirefen.riyu.animelearn.bean;

import com.google.gson.Gson;

public class AdvancedBean {

    public int _id;
    public String japanese;
    public String pronunciation;
    public String comment;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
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

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and Gson's default settings leave null fields
        // out.
        return new Gson().toJson(this);
    }
}
