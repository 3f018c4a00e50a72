package oracle.iam.platform.entitymgr.spi.entity;

import java.util.HashMap;
import java.util.Set;

/**
 * A data provider that can read the changes of its entities from a change log.
 */
public interface DeltaDetectable {

    /**
     * @param lastChangeLogCookie where the previous read stopped
     * @param count how many changes to read at most
     * @param controls provider-specific controls, may be null
     * @param returnAttrs the attributes to return, may be null
     */
    DataProviderChangelogResult deltaDetect(String lastChangeLogCookie, int count, HashMap<String, Object> controls,
                                            Set<String> returnAttrs);
}
