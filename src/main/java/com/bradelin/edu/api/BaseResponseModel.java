/*
 * A mutable response model: getC/setC and getM/setM read and write the private code and msg
 * fields, which default to 0 and empty. The public result field defaults to true, and setResult
 * returns this so calls can be chained.
 */
package com.bradelin.edu.api;

public class BaseResponseModel {

    /**
     * result : true
     * c : 0
     * m :

     */

    public boolean result = true;
    private int code = 0;
    private String msg = "";

    public int getC() {
        return code;
    }

    public void setC(int c) {
        this.code = c;
    }

    public String getM() {
        return msg;
    }

    public void setM(String m) {
        this.msg = m;
    }

    public BaseResponseModel setResult(boolean result) {
        this.result = result;
        return this;
    }
}
