/*
 * Holds a count and a list of category filter tags from a response, and flattens both into an
 * Android Parcel so the model can be passed between components. The outer model writes the count
 * and then the typed list. Each InfoBean writes its id, name and cover string in a fixed order,
 * and its Parcel constructor reads them back in that same order. The isCheck flag is neither
 * written nor read, so a copy rebuilt from a Parcel always comes back unchecked.
 */
package com.bradelin.edu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

/**
 * 分类筛选标签
 */

public class TabSortModel extends BaseResponseModel implements Parcelable {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    private int count;
    private List<InfoBean> info;

    public TabSortModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; changing only one side shifts
     * every later value.
     */
    protected TabSortModel(Parcel in) {
        count = in.readInt();
        // Each element is rebuilt through InfoBean.CREATOR; a null list written by writeTypedList
        // comes back as null here, not as an empty list.
        info = in.createTypedArrayList(InfoBean.CREATOR);
    }

    /**
     * Parcel readers use this static CREATOR field to rebuild instances, and Android looks it up
     * by that exact name.
     */
    public static final Creator<TabSortModel> CREATOR = new Creator<TabSortModel>() {
        @Override
        public TabSortModel createFromParcel(Parcel in) {
            return new TabSortModel(in);
        }

        @Override
        public TabSortModel[] newArray(int size) {
            return new TabSortModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(info);
    }

    public static class InfoBean implements Parcelable {

        private int class_id;
        private String class_name;
        /**
         * In-memory selection state only; it is not parcelled, so it resets to false after a round
         * trip.
         */
        private boolean isCheck;

        public String getClass_cover() {
            return class_cover;
        }

        public void setClass_cover(String class_cover) {
            this.class_cover = class_cover;
        }

        private String  class_cover;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }



        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public InfoBean() {
        }

        /**
         * Must match writeToParcel: id, then name, then cover.
         */
        protected InfoBean(Parcel in) {
            class_id = in.readInt();
            class_name = in.readString();
            class_cover=in.readString();
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(class_id);
            dest.writeString(class_name);
            dest.writeString(class_cover);
        }

        /**
         * Leaves isCheck at its default of false.
         */
        public InfoBean(int class_id, String class_name, String class_cover) {
            this.class_id = class_id;
            this.class_name = class_name;
            this.class_cover = class_cover;
        }
    }
}
