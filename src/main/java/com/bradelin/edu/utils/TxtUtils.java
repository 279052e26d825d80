/*
 * Reads an InputStream to its end in 4 KB chunks and decodes the collected bytes as UTF-8.
 */
package com.bradelin.edu.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TxtUtils {

    /** 读出整个流(UTF-8) */
    public static String getString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            // read returns -1 at the end of the stream; only the n bytes actually read are copied
            // each pass.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the bytes gathered so far are dropped and an empty string is
            // returned; the finally block closes the stream either way.
            return "";
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
