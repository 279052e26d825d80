/*
 * Carries one live-room list entry as eight string fields and lets it cross Android component
 * boundaries through a Parcel. LiveListBean.writeToParcel writes the fields in a fixed order, the
 * Parcel constructor reads them back in that same order, and CREATOR is what the platform calls to
 * rebuild single objects and arrays. The outer class holds nothing itself and only groups the
 * nested type.
 */
package com.bradelin.live.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间列表
 */
public class HnLiveListModel {

    /**
     * Every field is a String and none is checked, so any of them may be null; writeString and
     * readString pass nulls through as they are.
     */
    public static class LiveListBean implements Parcelable {
        private String uid;
        private String roomId;
        private String teacherId;
        private String nickName;
        private String avator;
        private String follow;
        private String funNum;
        private String pullUrl;

        public LiveListBean() {
        }

        /**
         * The read order must match writeToParcel exactly, because a Parcel is read back by
         * position, not by name; if funNum were written before follow but read after it, the two
         * values would land in each other's field.
         */
        protected LiveListBean(Parcel in) {
            uid = in.readString();
            roomId = in.readString();
            teacherId = in.readString();
            nickName = in.readString();
            avator = in.readString();
            follow = in.readString();
            funNum = in.readString();
            pullUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(roomId);
            dest.writeString(teacherId);
            dest.writeString(nickName);
            dest.writeString(avator);
            dest.writeString(follow);
            dest.writeString(funNum);
            dest.writeString(pullUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel looks this field up by the name CREATOR, so it must stay public, static and
         * final; its two methods only delegate to the constructor above or allocate an empty
         * array.
         */
        public static final Creator<LiveListBean> CREATOR = new Creator<LiveListBean>() {
            @Override
            public LiveListBean createFromParcel(Parcel in) {
                return new LiveListBean(in);
            }

            @Override
            public LiveListBean[] newArray(int size) {
                return new LiveListBean[size];
            }
        };

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getFunNum() {
            return funNum;
        }

        public void setFunNum(String funNum) {
            this.funNum = funNum;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }
    }
}
