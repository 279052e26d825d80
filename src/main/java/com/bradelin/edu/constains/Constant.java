/*
 * Static final strings: a base64 PKCS#8 private key and the live SDK licence URL and key. As
 * compile-time constants they are inlined into every class that uses them.
 */
package com.bradelin.edu.constains;

/**
 * 常量
 */
public class Constant {

    /** 拉流地址、图片验证码 id 的解密私钥(PKCS#8, base64) */
    public static final String RSA_PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgRJOnRYDERwchx401Zufit4JBo9YXrWJaBDyIr+sv1TyijLghTRkxr5nKHrRBrIEx/2cO5AwpuXAjSVi7X+3XsKBfIPhXpzrQakcJYiKNA0a1mqpMHs8cSYm4/9OaQy9xHORuWsvvidx7+F/0j1naOnO8ILc1jMjs1kj0OAD0+A6ZCQcPFvYwWXLRCFjJIkHR5nEmCN6lfSGHIeXmoePYU/bNXG2vRmYpJoLfGQjX32I40ze/5/mQQVb3b+aRT7oRpAc5PGspQJPz8fJMnhySWX0i9+0vWDZORfxzcOnO/56OzTjC04kDJL4mqfCA0CfQhYR7pmLspLanH8Qa8W8Q0JCksYaxRdYWdcPRU2OGQCCHRAITe5WMBBklBY2Pz8x2eDrZ+rObkIQM+f3vNbuE1rwkjuxdzDRHJtoeJo5qOaOeUVCSgb2vDkzoOhqy7H6D1KUJJHq0H0Gu36wLWroLsU4gUgehv9/VaoeMm25vkeP3JjQzP7b6CfiwPZvFF9agdHM04YGvk//HCGMHbQGXQRRQkoAdGbRY/qQbM8fUtcR5emG+C2uQrAw+enNS4LktOzFNFPSyJl7+M5V+UObPy7idCvPNPR5wpoIKDDW9nxBT1CM1THLaANLPK5L45bDg0EegrJ2ajQbkpVF7Br/KwcwTaoWqdY4EVoOT2FK2ztRkL+25GO12T7cQ9M3LSsvnVxAUhNOZo5FkRxgPIB0yGzdUjmgU+NEoQ038kZLwcXrTDoRxDxtUtC5MxCrtG9y6PBV6YUZtFtlq+OnpPIMyieGRnyuIIxHb9m";

    /** 直播 SDK licence,未配置 */
    public static final String licenceURL = "";
    public static final String licenceKey = "";
}
