package com.prirefen.riyu.animelearn.bean;

/**
 * Pairs an item id with a keep flag; both are boxed types, so either can be null, as both are
 * after the no-argument constructor.
 */
public class FavoriteBean {
    public Integer id;
    public Boolean keepAble;

    public FavoriteBean() {
    }

    public Integer getId() {
        return id;
    }

    public Boolean getKeepAble() {
        return keepAble;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKeepAble(Boolean keepAble) {
        this.keepAble = keepAble;
    }

    public FavoriteBean(Integer id, Boolean keepAble) {
        this.id = id;
        this.keepAble = keepAble;
    }
}
