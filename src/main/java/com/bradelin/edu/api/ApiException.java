/*
 * Unchecked exception that carries a server status code alongside its message.
 */
package com.bradelin.edu.api;

public class ApiException extends RuntimeException {
    public String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
    }

}
