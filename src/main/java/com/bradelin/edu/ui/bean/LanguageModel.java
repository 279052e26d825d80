/*
 * Wraps one language name; unlike most models here it does not extend BaseResponseModel and has no
 * setter.
 */
package com.bradelin.edu.ui.bean;

public class LanguageModel {

    private String languageName;

    public String getLanguageName() {
        return languageName;
    }
}
