/*
 * Runs one batch of catalog enrichment records as an asynchronous platform task, in two database
 * steps: first it resolves entity keys by name into the shared name-to-key map, then it inserts
 * the batch into the catalog using that map. Entity type, parent key and parent type are all read
 * from the first record, so those values of the first record govern the whole batch.
 */
package oracle.iam.catalog.scheduledTask;

import java.util.HashMap;
import java.util.List;

import oracle.iam.catalog.repository.DBRepository;
import oracle.iam.catalog.vo.CatalogEnrichmentData;
import oracle.iam.platform.async.AsyncTask;
import oracle.iam.platform.async.TaskExecutionException;
import oracle.iam.platform.utils.vo.OIMType;

public class SeedingTask extends AsyncTask{
    List<CatalogEnrichmentData> catalogEnrichmentDatas = null;
    HashMap<String, Long> entityNameKey = new HashMap<String, Long>();
    String parentEntityKey = null;
    OIMType  entityType =null;
    OIMType  parentEntityType =null;
    private String sdcLabel;
    private String fileName;

    public SeedingTask(List<CatalogEnrichmentData> catalogEnrichmentDatas, HashMap<String, Long> entityNameKey, String sdcLabel, String fileName){
        this.catalogEnrichmentDatas=catalogEnrichmentDatas;
        this.entityNameKey=entityNameKey;
        this.sdcLabel=sdcLabel;
        this.fileName=fileName;
    }

    @Override
    public void execute() throws TaskExecutionException {
        try {
            DBRepository dbRepository = new DBRepository();
            // Must come before the insert, because it fills entityNameKey, which insertIntoCatalog
            // then reads. An empty batch fails here on get(0) with IndexOutOfBoundsException,
            // which is wrapped below.
            dbRepository.populateEntityKeyForName(entityNameKey, catalogEnrichmentDatas.get(0).getOimType(), catalogEnrichmentDatas.get(0).getParentKey(), catalogEnrichmentDatas.get(0).getParentEntityType(), sdcLabel);
            dbRepository.insertIntoCatalog(catalogEnrichmentDatas, entityNameKey, catalogEnrichmentDatas.get(0).getOimType(), catalogEnrichmentDatas.get(0).getParentKey(), catalogEnrichmentDatas.get(0).getParentEntityType(), sdcLabel, fileName);
        }
        catch (Exception e){
            throw new TaskExecutionException(e);
        }
    }

}
