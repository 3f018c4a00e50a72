package oracle.iam.platform.entitymgr.spi.entity;

import java.util.HashMap;
import java.util.Set;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * A data provider that can search its entities.
 */
public interface Searchable {

    /**
     * Used with sortBy; the search accepts null for both.
     */
    public enum SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * @param criteria the search condition
     * @param returnAttrs the attributes to return
     * @param startIndex first row to return (1-based)
     * @param endIndex last row to return
     * @param sortBy attribute to sort on, may be null
     * @param sortOrder direction of the sort, may be null
     * @param configParams provider-specific controls (search base, paging, ...), may be null
     */
    DataProviderSearchResult search(SearchCriteria criteria, Set<String> returnAttrs, long startIndex, long endIndex,
                                    String sortBy, SortOrder sortOrder, HashMap<String, Object> configParams);
}
