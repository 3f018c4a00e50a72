/*
 * Counterpart of CatalogService for remote calls. Each method carries the base name with an "x"
 * suffix and the same parameters plus a trailing String context. In the callback delegate in this
 * document, that trailing string is the output of ContextManager.wrapContext(). Several methods
 * return raw List types, so callers must cast the elements to the types the matching
 * CatalogService method declares.
 */
package oracle.iam.catalog.api;

import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CatalogSearchResult;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.catalog.vo.HierarchicalAttributeDetails;
import oracle.iam.catalog.vo.HierarchicalAttributes;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;

public interface CatalogServiceExtended {
   /**
    * Parameters match CatalogService.search; only the trailing context string is added.
    */
   CatalogSearchResult searchx(CatalogSearchCriteria criteria, int startIndex, int endIndex, String sortedBy, CatalogSearchCriteria.SortCriteria sortCriteria, String context) throws CatalogException;

   /**
    * The OperationContext parameter is separate from the serialized context string; both are
    * passed.
    */
   Catalog getCatalogItemDetailsx(Long catalogId, String entityKey, OIMType entityType, OperationContext operationContext, String context) throws CatalogException;

   /**
    * Raw list; the matching CatalogService method declares its elements as MetaData.
    */
   List getCatalogDetailsAsMetadatax(Long catalogId, String entityKey, OIMType entityType, OperationContext operationContext, String context) throws CatalogException;

   List getMetaDataDefinitionx(String category, String context) throws CatalogException;

   List findCatalogx(SearchCriteria criteria, int startIndex, int endIndex, String sortedBy, CatalogSearchCriteria.SortCriteria sortCriteria, String context) throws CatalogException;

   CategoryTally getCategoryWithCountForComplexSearchCriteriax(SearchCriteria criteria, String context) throws CatalogException;

   /**
    * All three lists are raw here, while CatalogService declares them as Long ids, String keys and
    * OIMType types.
    */
   List getCatalogItemDetailsInBulkx(List catalogIds, List entityKeys, List entityTypes, String context) throws CatalogException;

   Result updateCatalogItemsx(Catalog catalog, String context) throws CatalogException;

   CategoryTally getCategoryWithCountx(CatalogSearchCriteria criteria, String context) throws CatalogException;

   List findAvailableCategoriesx(SearchCriteria criteria, String context) throws CatalogException;

   HierarchicalAttributeDetails getDetailsOfHierarchicalDatax(Long catalogId, String entityKey, OIMType entityType, String attributeName, String context) throws CatalogException;

   /**
    * Like its base method, this declares no CatalogException; the raw returned list holds one
    * Result per catalog.
    */
   List deleteCatalogItemsx(List catalogs, boolean hardDelete, String context);

   Result updateCatalogMetadataValuesx(List catalogs, String context);

   Result addCatalogItemsx(Catalog catalog, String context) throws CatalogException;

   /**
    * Same paging by start and end index as getHierarchicalData, with the context string appended
    * last.
    */
   HierarchicalAttributes getHierarchicalDatax(Long catalogId, String entityKey, OIMType entityType, String attributeName, int startIndex, int endIndex, String context) throws CatalogException;
}
