/*
 * Response model holding one int uton value, which is 0 when unset.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class GetpakageModel extends BaseResponseModel {

    private int uton;

    public int getUton() {
        return uton;
    }

    public void setUton(int uton) {
        this.uton = uton;
    }
}
