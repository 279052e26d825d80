/*
 * One membership purchase option, built in code through the constructor rather than parsed from a
 * response; unlike the other beans here, it doesn't extend BaseResponseModel.
 */
package com.bradelin.edu.ui.bean;

/**
 * 会员购买选项（本地数据）
 */
public class BuyVipModel {

    private String id;
    private String price;
    private String type;
    private String name;
    private boolean check;
    private String content;

    /**
     * Sets all six fields at once; price stays a string, so any arithmetic needs parsing first.
     */
    public BuyVipModel(String id, String price, String type, String name, boolean check, String content) {
        this.id = id;
        this.price = price;
        this.type = type;
        this.name = name;
        this.check = check;
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
