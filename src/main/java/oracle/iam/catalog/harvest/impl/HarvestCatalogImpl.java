package oracle.iam.catalog.harvest.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.CatalogHarvestException;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.harvest.api.Catalogable;
import oracle.iam.catalog.harvest.api.HarvestCatalog;
import oracle.iam.catalog.harvest.factory.CatalogableFactory;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.Mode;
import oracle.iam.catalog.vo.Result;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platform.utils.vo.Operation;

/**
 * Harvests the catalog through the catalogable implementation of each entity type, the beans of
 * /metadata/iam-features-catalog/CatalogableEntities.xml (CatalogableFactory).
 */
public class HarvestCatalogImpl implements HarvestCatalog {

    public List<Result> harvestCatalogData(Mode mode, Date lastHarvestDate, OIMType... oimTypes) {
        List<Result> results = new ArrayList<Result>();
        for (OIMType type : oimTypes) {
            results.add(CatalogableFactory.getInstance().getCatalogableEntities(type).harvestCatalogItems(mode, type, lastHarvestDate));
        }
        return results;
    }

    public Result seedCatalogMetadata(Mode mode, String seedValue) {
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    public List<Result> recalculateTags(OIMType... oimTypes) {
        List<Result> results = new ArrayList<Result>();
        for (OIMType type : oimTypes) {
            results.add(CatalogableFactory.getInstance().getCatalogableEntities(type).recalculateAndUpdateTags(type));
        }
        return results;
    }

    public Result seedTechincalGlossary(String seedValue) throws CatalogHarvestException {
        throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
    }

    /** Synchronizes the items of each entity type through that type's catalogable. */
    public Result harvestCatalogData(Operation operation, List<Catalog> catalogList) throws CatalogException {
        Map<OIMType, List<Catalog>> byType = new LinkedHashMap<OIMType, List<Catalog>>();
        for (Catalog item : catalogList) {
            if (item.getEntityType() == null) {
                throw new CatalogException(LRB.DEFAULT.getString("IAM-7130121"), "IAM-7130121");
            }
            if (!byType.containsKey(item.getEntityType())) {
                byType.put(item.getEntityType(), new ArrayList<Catalog>());
            }
            byType.get(item.getEntityType()).add(item);
        }
        Result result = new Result();
        long rows = 0;
        for (Map.Entry<OIMType, List<Catalog>> entry : byType.entrySet()) {
            Catalogable catalogable = CatalogableFactory.getInstance().getCatalogableEntities(entry.getKey());
            catalogable.preProcessSynchronizeCatalog(operation, entry.getValue());
            rows += catalogable.synchronizeCatalog(operation, entry.getValue()).getNoOfRowsEffected();
            catalogable.postProcessSynchronizeCatalog(operation, entry.getValue());
        }
        result.setStatusFlag(true);
        result.setNoOfRowsEffected(rows);
        return result;
    }
}
