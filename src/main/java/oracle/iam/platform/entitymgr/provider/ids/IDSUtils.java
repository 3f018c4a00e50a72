package oracle.iam.platform.entitymgr.provider.ids;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Helpers for entities kept in an identity store.
 */
public class IDSUtils {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private IDSUtils() {
    }

    /**
     * Turns attributes read from the identity store into the form the entity manager uses: an
     * attribute without value (empty text, empty collection or array) gets null.
     * @param attributes the attributes, changed in place
     * @param removeEmpty true to remove the attributes without value instead
     */
    public static void convertAttributesInOIMStyle(Map<String, Object> attributes, boolean removeEmpty) {
        // A null map is left alone, and no error is raised.
        if (null == attributes) {
            return;
        }
        // Changes go through the iterator, so removing an entry mid-walk does not throw
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, Object>> entries = attributes.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            if (isEmpty(entry.getValue())) {
                if (removeEmpty) {
                    entries.remove();
                } else {
                    entry.setValue(null);
                }
            }
        }
    }

    private static boolean isEmpty(Object value) {
        if (null == value) {
            return true;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        // Arrays of any element type count, including primitive arrays. A whitespace-only string
        // is not empty, and numbers and other objects never are.
        return value.getClass().isArray() && 0 == Array.getLength(value);
    }

    /**
     * @return a positive number derived from the id; the same id always gives the same number
     */
    public static long generateHash(String id) {
        try {
            // A null id throws a NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8));
            // The first 8 digest bytes are read big-endian, and the sign bit is cleared. A digest
            // starting with 8 bytes of 0xFF gives Long.MAX_VALUE, and zero is possible.
            return ByteBuffer.wrap(digest).getLong() & Long.MAX_VALUE;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the hash of a new random id, for an entity being created
     */
    public static long generateHashForEntityCreation() {
        // Each call hashes a fresh random UUID, so results differ between calls and cannot be
        // reproduced.
        return generateHash(UUID.randomUUID().toString());
    }
}
