/*
 * Static wrappers over java.util.Base64. Encoding uses the basic encoder. Every decode path goes
 * through the MIME decoder, which skips line separators and other characters outside the Base64
 * alphabet.
 */
package com.selmedor.xl.crypto;

/**
 * Base64 encoding of byte arrays, over java.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    public static String getEncoded(byte[] pabData) {
        return java.util.Base64.getEncoder().encodeToString(pabData);
    }

    public static byte[] getDecoded(String psData) {
        return java.util.Base64.getMimeDecoder().decode(psData);
    }

    public static char[] encode(byte[] pabData) {
        return getEncoded(pabData).toCharArray();
    }

    public static byte[] decode(char[] pacData) {
        return getDecoded(new String(pacData));
    }

    public static byte[] decode(String psData) {
        return getDecoded(psData);
    }
}
