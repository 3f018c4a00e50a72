package oracle.iam.platform.authopss.api;

import oracle.iam.platform.authopss.vo.Obligation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * An obligation that limits access to a scope, given as search criteria.
 */
public interface ScopeObligation extends Obligation {

    SearchCriteria getSearchCriteria();

    /**
     * Criteria limited to the given entity type.
     */
    SearchCriteria getSearchCriteria(String type);
}
