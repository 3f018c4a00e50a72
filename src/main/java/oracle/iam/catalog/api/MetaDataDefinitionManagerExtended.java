package oracle.iam.catalog.api;

import java.util.List;
import java.util.Map;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Server-side form of the metadata definition operations. Each method takes the caller's context
 * as a wrapped string, because the delegate passes ContextManager.wrapContext() output, which may
 * be null, instead of relying on thread state crossing the remote boundary.
 */
public interface MetaDataDefinitionManagerExtended {
    /**
     * Search metadata definitions matching the given criteria.
     *
     * @param criteria       Search criteria
     * @param context        The wrapped client context
     * @return List of metadata definitions
     * @throws CatalogException
     */
    public List searchx(SearchCriteria criteria, String context) throws CatalogException;

    /**
     * Retrieve all the metadata associated with a catalog item.
     *
     * @param context        The wrapped client context
     * @return List of metadata definitions
     * @throws CatalogException
     */

    public List getMetadataForCatalogItemx(String context) throws CatalogException;

    /**
     * Associate a metadata definition with
     * the catalog items.
     *
     * @param mdDefinition The metadata definition
     * @param context        The wrapped client context
     * @return The result of the operation
     * @throws CatalogException
     */

    public Result addMetadatax(MetaDataDefinition mdDefinition, String context) throws CatalogException;

    /**
     * Update a metadata definition.
     *
     * @param mdDefinition The metadata definition
     * @param context        The wrapped client context
     * @return The result of the operation
     * @throws CatalogException
     */

    public Result updateMetadatax(MetaDataDefinition mdDefinition, String context) throws CatalogException;

    /**
     * Delete a metadata definition.
     *
     * @param mdDefinition The metadata definition
     * @param context        The wrapped client context
     * @return The result of the operation
     * @throws CatalogException
     */

    public Result deleteMetadatax(MetaDataDefinition mdDefinition, String context) throws CatalogException;

    /**
     * Returns the collection of sorting columns for the catalog.
     */
    public Map getCollectionOfSortingColumnForCatalogx(String context) throws CatalogException;
}
