/*
 * Gift list response that can be passed between Android components as a Parcelable. The outer
 * class writes its info list with writeTypedList and then count, and its Parcel constructor reads
 * them back in that order. Each InfoBean does the same for its seven server fields. The two UI
 * flags, check and isContinueClick, are not written, so beans rebuilt from a Parcel start with
 * both set to false.
 */
package com.bradelin.edu.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GiftListModel extends BaseResponseModel implements Parcelable {
    private int count;
    private List<InfoBean> info;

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

    public GiftListModel() {
    }

    public static class InfoBean implements Parcelable {

        /**
         * Local selection state changed through setCheck; starts false and is not parcelled.
         */
        private boolean check = false; //是否选中
        private boolean isContinueClick = false;//是否可以连击？
        private String gift_id;
        private String image;
        private int price;
        private String name;
        private int is_hot;
        private int is_big;
        private String animation;

        public boolean isContinueClick() {
            return isContinueClick;
        }

        public void setContinueClick(boolean continueClick) {
            isContinueClick = continueClick;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_big() {
            return is_big;
        }

        public void setIs_big(int is_big) {
            this.is_big = is_big;
        }

        public String getAnimation() {
            return animation;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gift_id);
            dest.writeString(image);
            dest.writeInt(price);
            dest.writeString(name);
            dest.writeInt(is_hot);
            dest.writeInt(is_big);
            dest.writeString(animation);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads in the order writeToParcel wrote; check and isContinueClick keep their initial
         * false values.
         */
        protected InfoBean(Parcel in) {
            gift_id = in.readString();
            image = in.readString();
            price = in.readInt();
            name = in.readString();
            is_hot = in.readInt();
            is_big = in.readInt();
            animation = in.readString();
        }

        /**
         * The outer class's createTypedArrayList uses this to rebuild each entry.
         */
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
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before count, matching the Parcel constructor; a null list goes in
        // as a null marker and is read back as null.
        dest.writeTypedList(info);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GiftListModel(Parcel in) {
        // Must read in the same order writeToParcel wrote, or count would be taken from list data.
        info = in.createTypedArrayList(InfoBean.CREATOR);
        count = in.readInt();
    }

    public static final Creator<GiftListModel> CREATOR = new Creator<GiftListModel>() {
        @Override
        public GiftListModel createFromParcel(Parcel in) {
            return new GiftListModel(in);
        }

        @Override
        public GiftListModel[] newArray(int size) {
            return new GiftListModel[size];
        }
    };
}
