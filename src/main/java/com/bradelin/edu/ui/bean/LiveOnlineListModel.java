/*
 * Represents one online user (id, vip, name, image, auth and is_no_words, all strings) that can be
 * sent through a Parcel. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR links that constructor to Android's
 * Parcelable mechanism.
 */
package com.bradelin.edu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradelin.edu.api.BaseResponseModel;

public class LiveOnlineListModel extends BaseResponseModel implements Parcelable {

    private String user_id;
    private String vip;
    private String user_name;
    private String user_img;
    private String auth;
    private String is_no_words;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getIs_no_words() {
        return is_no_words;
    }

    public void setIs_no_words(String is_no_words) {
        this.is_no_words = is_no_words;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: user_id, vip, user_name, user_img, auth,
        // is_no_words. Null strings come back as null.
        dest.writeString(this.user_id);
        dest.writeString(this.vip);
        dest.writeString(this.user_name);
        dest.writeString(this.user_img);
        dest.writeString(this.auth);
        dest.writeString(this.is_no_words);
    }

    /**
     * Gives an empty instance with every field null; the Parcel constructor below is reached only
     * through CREATOR.
     */
    public LiveOnlineListModel() {
    }

    protected LiveOnlineListModel(Parcel in) {
        // Reads in write order; adding a field means adding it at the same position on both sides.
        this.user_id = in.readString();
        this.vip = in.readString();
        this.user_name = in.readString();
        this.user_img = in.readString();
        this.auth = in.readString();
        this.is_no_words = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveOnlineListModel> CREATOR = new Creator<LiveOnlineListModel>() {
        @Override
        public LiveOnlineListModel createFromParcel(Parcel source) {
            return new LiveOnlineListModel(source);
        }

        @Override
        public LiveOnlineListModel[] newArray(int size) {
            return new LiveOnlineListModel[size];
        }
    };
}
