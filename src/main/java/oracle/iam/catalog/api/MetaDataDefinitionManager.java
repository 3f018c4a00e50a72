/*
 * Service contract for the catalog attribute definitions: search them by criteria, list those that
 * apply to catalog items, add, update or delete one definition with a Result for each, and give
 * the sortable columns as a map; every call may throw CatalogException.
 */
package oracle.iam.catalog.api;

import java.util.List;
import java.util.Map;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Manages the definitions of the catalog attributes.
 */
@Service
public interface MetaDataDefinitionManager {

	List search(SearchCriteria srchCriteria) throws CatalogException;

	List getMetadataForCatalogItem() throws CatalogException;

	Result addMetadata(MetaDataDefinition mdDefinition) throws CatalogException;

	Result updateMetadata(MetaDataDefinition mdDefinition) throws CatalogException;

	Result deleteMetadata(MetaDataDefinition mdDefinition) throws CatalogException;

	Map getCollectionOfSortingColumnForCatalog() throws CatalogException;
}
