package com.prirefen.riyu.animelearn.bean;

/**
 * Holds a signed-in user's details as public String fields with getters and setters, with fields
 * and accessors mixed in no fixed order. BaseActivity fills it by parsing the JSON saved under the
 * key loginBean, so the field names must match that JSON's keys.
 */
public class LoginBean {
    public String groupID;//集团 id
    public String getGroupID() {
        return groupID;
    }
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getSalesID() {
        return salesID;
    }
    public void setSalesID(String salesID) {
        this.salesID = salesID;
    }
    public String getTrueName() {
        return trueName;
    }

    public String  salesID;
    public String  trueName;
    /**
     * The type and leader flag are text, not enums or booleans, so their values are compared as
     * strings.
     */
    public String  type;
    public String  isLeader;
    public String  phone;
    public String  address;
    public String  acceptNum;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    public String getAcceptNum() { return acceptNum; }
    public void setAcceptNum(String acceptNum) { this.acceptNum = acceptNum; }

    public String getRegTime() {
        return regTime;
    }
    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    /**
     * Declared after its accessors, which Java allows, and Gson still maps it by name.
     */
    public String  regTime;
    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsLeader() { return isLeader; }

    public void setIsLeader(String isLeader) { this.isLeader = isLeader; }
}
