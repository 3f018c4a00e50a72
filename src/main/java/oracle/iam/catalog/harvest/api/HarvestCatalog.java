package oracle.iam.catalog.harvest.api;

import java.util.Date;
import java.util.List;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.CatalogHarvestException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

/**
 * Service for harvesting OIM Catalog Assets.
 */

@Service
public interface HarvestCatalog  {

	/**
	 * Harvests OIM Catalog Assets of the given types in the supplied mode.
	 *  
	 * @param mode
	 * @param lastHarvestDate
	 * @param oimTypes
	 * @return one result per harvest
	 */
    List<Result> harvestCatalogData(final Mode mode, final Date lastHarvestDate, final OIMType... oimTypes);
    
    /**
     * Seeds catalog metadata definitions.
     * @param mode
     * @param seedValue
     * @return
     */
    Result seedCatalogMetadata(final Mode mode, final String seedValue);
    
    /**
     * Recalculates the tags of the given types.
     * @param oimTypes
     * @return
     */
    List<Result> recalculateTags(final OIMType... oimTypes);
    
    /**
     * Seeds the technical glossary (keyword vocabulary).
     */
    Result seedTechincalGlossary(final String seedValue) throws CatalogHarvestException;
    

    /**
     * Synchronizes the supplied catalog items for the given operation.
     *  
     * @param operation
     * @param catalogList
     * @throws CatalogException
     */
    Result harvestCatalogData(final Operation operation, final List<Catalog> catalogList) throws CatalogException;
  
    
    
    
}
