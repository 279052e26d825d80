/*
 * Response whose account object carries balance, money and withdrawal amounts, each as a string.
 */
package com.bradelin.edu.ui.bean;

import com.bradelin.edu.api.BaseResponseModel;

public class MyWalletAcountModel extends BaseResponseModel {

    /**
     * Null when the response holds no account, so callers check it before reading amounts.
     */
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public static class AccountBean {

        private String balance;
        private String money;
        private String withdrawal;

        public String getBalance() {
            return balance;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdrawal() {
            return withdrawal;
        }
    }
}
