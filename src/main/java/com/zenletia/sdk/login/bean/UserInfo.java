/*
 * A mutable account bean. clone gives a fully independent copy, because every field is a String,
 * an int or a boolean.
 */
package com.zenletia.sdk.login.bean;

/**
 * A logged-in account, stored as JSON between starts.
 */
public class UserInfo implements Cloneable {
    private String username;
    private String password;
    private String pid;
    private String uid;
    private String nickname;
    /**
     * Starts at 0 until setPlat is called.
     */
    private int plat;
    private String email;
    private String token;
    private String picture;
    /**
     * False for a new instance until setNoAds is called.
     */
    private boolean noAds;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isNoAds() {
        return noAds;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    @Override
    public UserInfo clone() {
        try {
            // Object.clone copies each field, and since every field holds an immutable value,
            // changes to the copy never reach the original.
            return (UserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here.
            throw new AssertionError(e);
        }
    }
}
