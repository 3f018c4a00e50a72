/*
 * Service contract for catalog items. It covers adding, updating and deleting items and updating
 * their metadata values. It also covers fetching item details singly or in bulk, searching with
 * paging and sorting, counting items per category, and reading hierarchical attribute data.
 */
package oracle.iam.catalog.api;

import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CatalogSearchResult;
import oracle.iam.catalog.vo.Category;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.catalog.vo.HierarchicalAttributeDetails;
import oracle.iam.catalog.vo.HierarchicalAttributes;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;

@Service
public interface CatalogService {
   Result updateCatalogItems(Catalog catalog) throws CatalogException;

   Result addCatalogItems(Catalog catalog) throws CatalogException;

   /**
    * Declares no CatalogException and returns one Result per catalog in the list, so failures must
    * be reported through those results or unchecked exceptions.
    */
   List<Result> deleteCatalogItems(List<Catalog> catalogs, boolean hardDelete);

   /**
    * An item can be identified by catalog id or by entity key together with entity type. The
    * operation context is passed straight through.
    */
   Catalog getCatalogItemDetails(Long catalogId, String entityKey, OIMType entityType, OperationContext context) throws CatalogException;

   /**
    * Paging uses a start and end index. The sort column is given by name and its direction by
    * SortCriteria.
    */
   CatalogSearchResult search(CatalogSearchCriteria criteria, int startIndex, int endIndex, String sortedBy, CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException;

   List<Catalog> getCatalogItemDetailsInBulk(List<Long> catalogIds, List<String> entityKeys, List<OIMType> entityTypes) throws CatalogException;

   /**
    * Like deleteCatalogItems, this declares no checked exception and returns a single Result for
    * the whole list.
    */
   Result updateCatalogMetadataValues(List<Catalog> catalogs);

   List<MetaData> getCatalogDetailsAsMetadata(Long catalogId, String entityKey, OIMType entityType, OperationContext context) throws CatalogException;

   List<MetaDataDefinition> getMetaDataDefinition(String category) throws CatalogException;

   /**
    * Same tally as getCategoryWithCountForComplexSearchCriteria, but driven by catalog search
    * criteria instead of the general platform SearchCriteria.
    */
   CategoryTally getCategoryWithCount(CatalogSearchCriteria criteria) throws CatalogException;

   List<Catalog> findCatalog(SearchCriteria criteria, int startIndex, int endIndex, String sortedBy, CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException;

   List<Category> findAvailableCategories(SearchCriteria criteria) throws CatalogException;

   CategoryTally getCategoryWithCountForComplexSearchCriteria(SearchCriteria criteria) throws CatalogException;

   /**
    * Pages through the values of one hierarchical attribute of an item.
    * getDetailsOfHierarchicalData takes the same identifiers without paging.
    */
   HierarchicalAttributes getHierarchicalData(Long catalogId, String entityKey, OIMType entityType, String attributeName, int startIndex, int endIndex) throws CatalogException;

   HierarchicalAttributeDetails getDetailsOfHierarchicalData(Long catalogId, String entityKey, OIMType entityType, String attributeName) throws CatalogException;
}
