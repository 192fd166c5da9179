/*
 * Carries the fields of a version-check result, one public String per field with matching getters
 * and setters, and holds no logic of its own.
 */
package com.prirefen.riyu.animelearn.bean;

public class CheckVersionBean {
    public   String vername;	//		版本号
    /**
     * Stored as text even though it works as a yes/no value, so callers must compare its string
     * rather than test a boolean.
     */
    public   String is_new;	//		是否最新版本
    public   String url;   	//			下载地址
    public   String info;	//			更新内容
    /**
     * The version bounds are plain strings, so any ordering between them must be worked out by the
     * caller.
     */
    public   String maxver;	//		最大版本
    public   String minver;	//		最小版本
    public   String sp;	//		语言
    /**
     * Also kept as a String; nothing here parses it as a number.
     */
    public   String uprand;	//	升级随机数
    public   String upstate;	//	一次升级后状态
    /**
     * The only field with no inline comment; its getter and setter return and store it unchanged.
     */
    public   String id;
    public   String appname;	//		APP名称
    public   String mach;	//		运行平台

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMaxver() {
        return maxver;
    }

    public void setMaxver(String maxver) {
        this.maxver = maxver;
    }

    public String getMinver() {
        return minver;
    }

    public void setMinver(String minver) {
        this.minver = minver;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getUprand() {
        return uprand;
    }

    public void setUprand(String uprand) {
        this.uprand = uprand;
    }

    public String getUpstate() {
        return upstate;
    }

    public void setUpstate(String upstate) {
        this.upstate = upstate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getMach() {
        return mach;
    }

    public void setMach(String mach) {
        this.mach = mach;
    }

}
