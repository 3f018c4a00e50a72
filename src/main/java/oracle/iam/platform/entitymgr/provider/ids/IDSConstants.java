package oracle.iam.platform.entitymgr.provider.ids;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the identity store provider.
 */
public class IDSConstants {

    /**
     * The class holds only constants and is never instantiated.
     */
    private IDSConstants() {
    }

    /**
     * Maps the logical attribute names of the identity store API to the attribute names of the
     * entity manager. No entries are defined, so the map is empty.
     */
    public static final Map<String, String> IPF_LOGICAL_PHYSICAL_MAP =
        Collections.unmodifiableMap(new HashMap<String, String>());
}
