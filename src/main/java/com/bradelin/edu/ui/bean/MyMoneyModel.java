/*
 * Response holding a single info object, not a list, with integral, integral withdrawal, score and
 * uton values.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class MyMoneyModel extends BaseResponseModel {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String integral;
        private String integral_withdrawal;
        private String score;
        /**
         * uton is the only int here, so unset it reads 0, while the String fields read null.
         */
        private int uton;

        public String getIntegral() {
            return integral;
        }

        public String getIntegral_withdrawal() {
            return integral_withdrawal;
        }

        public String getScore() {
            return score;
        }

        public int getUton() {
            return uton;
        }
    }
}
