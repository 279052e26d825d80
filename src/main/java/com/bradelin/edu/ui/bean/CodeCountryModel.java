/*
 * Holds a list of country entries under info, each pairing a short English country code with its
 * mobile prefix.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

import java.util.List;

public class CodeCountryModel extends BaseResponseModel {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        private String country_short_en;
        /**
         * Kept as a string, so any leading characters in the prefix stay exactly as sent.
         */
        private String mobile_prefix;

        public String getCountry_short_en() {
            return country_short_en;
        }

        public String getMobile_prefix() {
            return mobile_prefix;
        }
    }
}
