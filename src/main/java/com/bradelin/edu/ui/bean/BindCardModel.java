/*
 * Response describing a bound bank card: card number, bank id, bank name and holder name, all as
 * read-only strings.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class BindCardModel extends BaseResponseModel {

    private String bank_card;
    private String bank_id;
    private String bank_name;
    private String name;

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getName() {
        return name;
    }
}
