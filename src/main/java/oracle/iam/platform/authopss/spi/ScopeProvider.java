/*
 * Scope ids are added one at a time with a hierarchy flag and read back in two collections split
 * by that flag; criteria come with or without a type.
 */
package oracle.iam.platform.authopss.spi;

import java.util.Collection;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Turns organization scopes into search criteria.
 */
public interface ScopeProvider {

    void addScope(String scopeId, boolean hierarchical);

    Collection<String> getScopesWithHierarchy();

    Collection<String> getScopesWithOutHierarchy();

    SearchCriteria getSearchCriteria();

    SearchCriteria getSearchCriteria(String type);
}
