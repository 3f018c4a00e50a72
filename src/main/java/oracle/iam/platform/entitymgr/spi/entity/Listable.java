package oracle.iam.platform.entitymgr.spi.entity;

import java.util.HashMap;
import java.util.Set;

/**
 * A data provider that can list all its entities page by page.
 */
public interface Listable {

    /**
     * @param pageSize how many entities to return
     * @param controls paging controls (the cookie of the previous page), may be empty
     * @param returnAttrs the attributes to return
     */
    DataProviderSearchResult list(int pageSize, HashMap<String, Object> controls, Set<String> returnAttrs);

    /**
     * @return true when a page follows the one the controls point at
     */
    boolean hasNext(HashMap<String, Object> controls);
}
