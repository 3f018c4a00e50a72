/*
 * Contract for a provider of catalog items. It covers harvesting items of an OIM type in a mode
 * since a last sync date, listing requestable entities, deriving tags from an item name, filtering
 * search ids by security, recalculating tags, and synchronizing catalog items singly or as a list.
 */
package oracle.iam.catalog.harvest.api;

import java.util.Date;
import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

public interface Catalogable {

	Result harvestCatalogItems(Mode mode, OIMType oimType, Date lastSyncDate);

	List<Catalog> getRequestableEntities(List<Long> availableCatalogIds, String seedValue);

	List<String> getAutoTag(String itemName) throws CatalogException;

	List<Long>  filterSearchResultOnSecurity(List<Long> searchResult);

	Result  recalculateAndUpdateTags(OIMType oimType);
	
	/**
	 * The single-item form takes a harvest string, while the list form takes an Operation and is
	 * flanked by pre- and post-process methods of the same signature.
	 */
	Result synchronizeCatalog(Catalog catalogItem, String harvest) throws CatalogException;
	
	void preProcessSynchronizeCatalog(Operation operation, List<Catalog> catalogList) throws CatalogException;
	
	Result synchronizeCatalog(Operation operation, List<Catalog> catalogList) throws CatalogException;
	
	void postProcessSynchronizeCatalog(Operation operation, List<Catalog> catalogList) throws CatalogException;

}
