/*
 * Converts serializable objects to and from single-line base64 strings through Java serialization,
 * so they can be stored as preference strings. A failure gives an empty string when encoding and
 * null when decoding, and prints the stack trace in both cases.
 */
package com.bradelin.edu.security;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化为 base64 字符串,用于存入 SharedPreferences
 */
public class CryptionUtil {

    public static String objectToBase64(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // NO_WRAP keeps the output on one line; decoding with DEFAULT below still accepts it.
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 解析失败返回 null */
    public static Object base64ToObject(String base64) {
        try {
            // Malformed base64 makes decode throw IllegalArgumentException, which the catch also
            // turns into null, as it does for a class that cannot be found.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
