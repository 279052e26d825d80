/*
 * Holds the detail of one product as read-only values, plus a catalog of file-id and product-id
 * pairs. Every field is private, and all except is_store have only a getter. No code in the class
 * writes them, so they get values only through reflection or deserialization, and callers read
 * them afterwards. Most flags and counts are Strings that callers compare as text or parse; attr
 * and is_store are ints.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class GoodsDetailModel extends BaseResponseModel {

    /**
     * attr is an int, unlike the String flags below, so it reads as 0 when never filled.
     */
    private int attr;
    /**
     * Null until filled; callers reach catalog entries through getCatalog().getInfo() and must
     * check both steps for null.
     */
    private CatalogBean catalog;
    /**
     * Counts such as this one are Strings: parse before arithmetic and expect null or non-numeric
     * text.
     */
    private String chapters_num;
    private String click_num;
    private String content;
    private String cover;
    private String file_id;
    private String fixed_time;
    private String follow_num;
    private String group_id;
    private String introduction;
    /**
     * The is_* flags from here down are Strings compared as text, not booleans; is_store is the
     * one int among them.
     */
    private String is_buy;
    private String is_click;
    private String is_follow;
    private String is_into_cart;
    private String is_login;
    private String is_sell;
    /**
     * The only field with a setter, so callers can change it in place after the model is filled;
     * it reads 0 until then.
     */
    private int is_store;
    private String live_status;
    private String name;
    /**
     * price is a String, so any sum or comparison needs explicit parsing.
     */
    private String price;
    private String product_id;
    private String screen;
    /**
     * start_time is a String here, while GoodsListModel.InfoBean holds it as a long, so moving
     * values between them needs a conversion.
     */
    private String start_time;
    private String store_num;
    private String teacher_cover;
    private String teacher_desc;
    private String teacher_fans_num;
    private String teacher_headimg;
    private String teacher_id;
    private String teacher_label;
    private String teacher_name;
    private String time_type;
    private String train_type;
    private String view_num;

    public int getAttr() {
        return attr;
    }

    public CatalogBean getCatalog() {
        return catalog;
    }

    public String getChapters_num() {
        return chapters_num;
    }

    public String getClick_num() {
        return click_num;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFixed_time() {
        return fixed_time;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_click() {
        return is_click;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_into_cart() {
        return is_into_cart;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getIs_sell() {
        return is_sell;
    }

    public int getIs_store() {
        return is_store;
    }

    /**
     * Changes only this object's value; nothing in the class sends it anywhere.
     */
    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getScreen() {
        return screen;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStore_num() {
        return store_num;
    }

    public String getTeacher_cover() {
        return teacher_cover;
    }

    public String getTeacher_desc() {
        return teacher_desc;
    }

    public String getTeacher_fans_num() {
        return teacher_fans_num;
    }

    public String getTeacher_headimg() {
        return teacher_headimg;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_label() {
        return teacher_label;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getTrain_type() {
        return train_type;
    }

    public String getView_num() {
        return view_num;
    }

    /**
     * Wraps the catalog entries; getInfo returns the stored list itself, so a caller's edits
     * change this object.
     */
    public static class CatalogBean {

        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }
    }

    /**
     * One catalog entry: a file id with its product id, both Strings and null until filled.
     */
    public static class InfoBean {

        private String file_id;
        private String product_id;

        public String getFile_id() {
            return file_id;
        }

        public String getProduct_id() {
            return product_id;
        }
    }
}
