/*
 * Generic server response envelope with a string status code, message, token and typed data
 * payload, which HttpResultFunc unwraps by checking code against "200".
 */
package com.bradelin.edu.api;

public class HttpResult<T> {

    public String code;
    public String msg; //	中文提示信息
    public T data;
    public String token;

    @Override
    public String toString() {
        return "{" +
                "code=" + code +
                "',msg=" + msg +
                "',token=" + token +
                "',data=" + data +
                '}';
    }
}
