package oracle.iam.catalog.repository;

import java.util.List;
import java.util.Map;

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
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * interface to design the repository structure
 *
 */
public interface Repository {

    /**
     * Method used for searching the catalog
     * @param searchCriteria: Object of CatalogSearchCriteria class.
     * @param fromIndex       : Start point of records for pagination
     * @param noOfRecords     : Number of records a page will have
     * @param sortColumn      : column to sort at
     * @param sortcolumn      : Order of sorting
     * @return CatalogSearchResult
     * @throws
     * CatalogException
     */
    public CatalogSearchResult search
            (
                    CatalogSearchCriteria searchCriteria, int fromIndex, int noOfRecords, String sortColumn, CatalogSearchCriteria.SortCriteria sortcolumn) throws CatalogException;

    /**
     * Method used for
     * populate metadata.
     *
     * @param type the type
     * @param hidden: If true shows hidden meta data also
     * @return List<MetaDataDefinition>
     * @throws CatalogException the catalog exception
     */
    List<MetaDataDefinition> populateMetadataDefinition(String type, boolean hidden) throws CatalogException;


    /**
     * Method returns details for catalog type passed by user.
     *
     * @param catalogId                : key of the catalog entry
     * @param name                     : Name of the entity
     * @param oimType                  : OIM Type of the entity
     * @param operationContext:OperationContext of  passed entity
     * @return Catalog
     * @throws CatalogException
     */
    public Catalog getCatalogDetails(Long catalogId, String name, OIMType oimType, OperationContext operationContext) throws CatalogException;

    /**
     * Method is used for updating a catalog item in catalog table.
     *
     * @param catalog    : catalog to update
     * @param isUpdate   : if true and flag mode is full then updates also hidden data available under metadata
     *                   else if flag mode is full then ignore
     * @return Result
     * @throws CatalogException
     */
    Result updateCatalogItems(Catalog catalog, boolean isUpdate) throws CatalogException;

    /**
     * Method is used for creation  catalog in catalog table.
     *
     * @param catalog:Catalog object
     * @return Result
     * @throws CatalogException
     */
    Result createCatalogItem(Catalog catalog) throws CatalogException;

    /**
     * Method returns details for the catalog entries passed by user.
     *
     * @param catalogId                : keys of the catalog entries
     * @param name                     : Names of the entities
     * @param oimType                  : OIM Types of the entities
     * @return List<Catalog>
     * @throws CatalogException
     */
    public List<Catalog> getCatalogDetailsInBulk(List<Long> catalogId, List<String> name, List<OIMType> oimType) throws CatalogException;


    /**
     * Method return collection of non uploaded attributes including catalog type and category.
     *
     * @return collection of non uploaded attributes including catalog type and category
     */
    Map<String, String> getCollectionOfSortableColumnsForCatalog() throws CatalogException;

    /**
     * Method is used for updating catalog metadata(edit) based on the passed catalogs.
     *
     * @param catalogIdList list of catalogs to update
     * @return Result
     */
    Result updateCatalogWithMetadata(List<Catalog> catalogIdList);


    /**
     * Method is used get Category along with count for that type passed as category field.
     * For eg: for category Systems the corresponding type shown--Applications(y) , Connectors(x) there can be more than one category in a particular type
     *
     * @param catalogSearchCriteria
     * @return CategoryTally
     * @throws
     * CatalogException
     */
    CategoryTally getCategoryWithCount(oracle.iam.catalog.vo.CatalogSearchCriteria catalogSearchCriteria) throws CatalogException;

    /**
     * Method is used for searching metadata definitions.
     *
     * @param createSearchCriteria:SearchCriteria object
     * @return List<MetaDataDefinition>
     * @throws CatalogException
     */
    List<MetaDataDefinition> searchMetadata(SearchCriteria createSearchCriteria) throws CatalogException;


    /**
     * Method is used for searching the catalog with query criteria
     *
     * @param searchCriteria: Object of SearchCriteria class.
     * @param fromIndex       : Start point of records for pagination
     * @param pageSize        : Number of records a page will have
     * @param filter
     * @param order           : Order of sorting
     * @return List<Catalog>
     * @throws CatalogException
     */
    public List<Catalog> findCatalog(SearchCriteria searchCriteria, int fromIndex, int pageSize, String filter,
                                     CatalogSearchCriteria.SortCriteria order)
            throws CatalogException;

    /**
     * Given a SearchCriteria object get all categories that exist for matching entries
     * @param searchCriteria object of SearchCriteria class.
     * @return List<Category>
     * @throws CatalogException
     */
    public List<Category> findAvailableCategories(SearchCriteria searchCriteria) throws CatalogException;

    /**
     * Method returns details for provided catalogId and catalog type passed by user as MetaData
     *
     * @param entityId                : key
     * @param entityName               : Name
     * @param entityType               : OIM Type 
     * @return List<MetaData>
     * @throws CatalogException
     */
    public List<MetaData> getCatalogDetailsAsMetadata(Long entityId, String entityName, OIMType entityType)
            throws CatalogException;


    /**
     * Updates an existing metadata definition and reports the outcome in the returned Result.
     */
    Result updateMetaDataDefinition(MetaDataDefinition metaDataDefinition) throws CatalogException;

    /**
     * Method is used for adding the new metadata definition.
     *
     * @param metaDataDefinition
     * @return Result of the operation
     * @throws CatalogException
     */
    Result addMetadataDefinition(MetaDataDefinition metaDataDefinition) throws CatalogException;

    /**
     * Method is used for deleting the metadata.
     *
     * @param metaDataDefinition
     * @return Result of the operation
     * @throws CatalogException
     */
    Result deleteMetaDataDefinition(MetaDataDefinition metaDataDefinition) throws CatalogException;

     /**
     * Method is used get Category along with count for Complex search Criteria.
     * For eg: for category Systems the corresponding type shown--Applications(y) , Connectors(x) there can be more than one category in a particular type
     *
     * @param SearchCriteria
     * @return CategoryTally
     * @throws CatalogException
     */
    CategoryTally getCategoryWithCountForComplexSearchCriteria(SearchCriteria SearchCriteria)  throws CatalogException ;

    /** This Method is used to get HierarchicalData corresponding to the xpath parsed.
     * @param hierarchicalAttributes
     * @param catalogId
     * @param xpath
     * @param startInt
     * @param endInt
     * @throws CatalogException
     */
    void getHierarchicalDataForXpath(HierarchicalAttributes hierarchicalAttributes, Long catalogId, String xpath, int startInt, int endInt)
            throws CatalogException;
    /** This Method is used to get HierarchicalAttributeDetails.
     * @param hierarchicalAttributeDetails
     * @param catalogId
     * @param compositeKey
     * @throws CatalogException
     */
    void getDetailsOfHierarchicalData(HierarchicalAttributeDetails hierarchicalAttributeDetails, Long catalogId, String compositeKey)
            throws CatalogException;

   /**
     * Method is used for bulk creation  catalog items in catalog table.
     *
     * @param catalogList: list of catalogs
     * @return Result
     * @throws CatalogException
     */
    Result createCatalogItems(List<Catalog> catalogList)  throws CatalogException;

    /**
     * Method is used for bulk update  catalog items in catalog table.
     *
     * @param catalogList: list of catalogs
     * @return Result
     * @throws CatalogException
     */
    Result updateCatalogItems(List<Catalog> catalogList)  throws CatalogException;

    /**
     * Method is used to delete  catalog items in catalog table.
     *
     * @param catalogList: list of catalogs
     * @return Result
     * @throws CatalogException
     */
    Result deleteCatalogItems(List<Catalog> catalogList)  throws CatalogException;
}
