/*
 * Pairs an animation string with a gift id; toString prints both values.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class BigGiftQueueModel extends BaseResponseModel {
    private String anmi;
    private String giftId;

    /**
     * This is the only constructor, so every instance starts with both values supplied.
     */
    public BigGiftQueueModel(String anmi, String giftId) {
        this.anmi = anmi;
        this.giftId = giftId;
    }

    public String getAnmi() {
        return anmi;
    }

    public void setAnmi(String anmi) {
        this.anmi = anmi;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public String toString() {
        return "BigGiftQueueModel{" +
                "anmi='" + anmi + '\'' +
                ", giftId='" + giftId + '\'' +
                '}';
    }
}
