/*
 * Proxy-side counterpart of the harvest service. Each method mirrors a HarvestCatalog operation
 * with one more string argument, which carries the caller's context as produced by
 * ContextManager.wrapContext in the delegate.
 */
package oracle.iam.catalog.harvest.api;

import java.util.Date;
import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.CatalogHarvestException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

public interface HarvestCatalogExtended {

	
	/**
	 * Returns a raw List, which the delegate passes on unchanged as its own raw List result.
	 */
	List harvestCatalogDatax(final Mode mode, final Date lastHarvestDate,
            final OIMType[] oimTypes, final String sessionCtx);
	
	Result harvestCatalogDatax(final Operation operation,
            final List<Catalog> catalogList, final String sessionCtx) throws CatalogException;  

	Result seedCatalogMetadatax(final Mode mode, final String seedValue, final String serializedContext);
	
	List recalculateTagsx(OIMType[] oimTypes, String sessionCtx);

	Result seedTechincalGlossaryx(final String seedValue, final String serializedContext) throws CatalogHarvestException;

	

}
