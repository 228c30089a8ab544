package com.kepler.jd.sdk.f;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the JD Kepler SDK: the key check's digest.
 */
public class i {
    /** The SHA-256 digest of the bytes, in hex. */
    public String a(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored digest: the text of the bytes. */
    public String b(byte[] data) {
        return new String(data, StandardCharsets.UTF_8).trim();
    }
}
