package oracle.iam.platform.entitymgr.provider.ldap;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map whose String keys are compared without regard to case.
 * @param <K> key type, String
 * @param <V> value type
 */
public class CaseInsensitiveKeysMap<K, V> extends TreeMap<K, V> {
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    public CaseInsensitiveKeysMap() {
        // The cast is needed because the comparator takes Strings, so a key of another type throws
        // ClassCastException on put. Keys differing only in case share one entry, and the first
        // spelling is kept.
        super((Comparator<? super K>) String.CASE_INSENSITIVE_ORDER);
    }

    public CaseInsensitiveKeysMap(Map<? extends K, ? extends V> map) {
        // this() runs first so that putAll already uses the case-insensitive comparator, and keys
        // differing only in case collapse to one entry.
        this();
        putAll(map);
    }
}
