// Stand-in for the LDAP SDK (org.opends.sdk): an immutable sequence of bytes, shown as UTF-8 text.
package org.opends.sdk;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteString {

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Copies the array here, unlike the SDK's wrap, which shares it without copying.
     */
    public static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public static ByteString valueOf(String value) {
        return new ByteString(value.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int length() {
        return bytes.length;
    }

    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
