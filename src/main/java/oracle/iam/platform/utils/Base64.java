package oracle.iam.platform.utils;

/**
 * Base64 encoding of byte data.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Encodes the data; with lineSep the text is broken into lines of 76 characters.
     */
    public static String encodeToString(byte[] data, boolean lineSep) {
        // The MIME encoder breaks lines with CRLF; the plain encoder returns one unbroken line.
        return lineSep ? java.util.Base64.getMimeEncoder().encodeToString(data)
                       : java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Decodes Base64 text; line breaks in it are ignored.
     */
    public static byte[] decode(String encoded) {
        // The MIME decoder skips any character outside the Base64 alphabet instead of failing on
        // it.
        return java.util.Base64.getMimeDecoder().decode(encoded);
    }
}
