/*
 * The key is a base64 PKCS#8 private key. Each ciphertext block is decrypted on its own, and the
 * results are joined and read as UTF-8. Any failure, from key parsing to decryption, is thrown as
 * IllegalArgumentException with the cause attached.
 */
package com.bradelin.edu.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥解密(RSA/ECB/PKCS1Padding, base64 密文, 超长密文按块解)
 */
public class RSAUtils {

    public static String decrypt(String privateKey, String data) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            // The block size is the modulus length in bytes, rounded up. A 2048-bit key gives
            // (2048 + 7) / 8 = 256, so 512 bytes of ciphertext take two doFinal calls.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += block) {
                out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("RSA decrypt failed", e);
        }
    }
}
