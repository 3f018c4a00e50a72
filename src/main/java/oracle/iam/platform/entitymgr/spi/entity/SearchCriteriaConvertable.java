package oracle.iam.platform.entitymgr.spi.entity;

import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * A data provider that can turn a search rule into its own search filter.
 */
public interface SearchCriteriaConvertable {

    /**
     * Returns the filter in the provider's own syntax for one search rule.
     */
    String getSearchFilter(SearchRule rule);
}
