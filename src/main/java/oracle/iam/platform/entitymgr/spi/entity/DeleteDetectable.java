package oracle.iam.platform.entitymgr.spi.entity;

import java.util.HashMap;

/**
 * A data provider that can read the deletions of its entities from a change log.
 */
public interface DeleteDetectable {

    /**
     * Reads only deletions, with the same cookie and count as deltaDetect but no choice of
     * returned attributes.
     */
    DataProviderChangelogResult deleteDetect(String lastChangeLogCookie, int count, HashMap<String, Object> controls);
}
