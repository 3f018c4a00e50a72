/*
 * Copies an entity's catalog metadata values into a caller-supplied map, keyed by database column
 * name, leaving out a fixed set of catalog bookkeeping columns. setCatalogMetaDataAttribute asks
 * the platform CatalogService for the entity's metadata list and drops entries whose column is in
 * the set from getCatalogMetaDetaExclusionSet. It then writes the rest into the map. Lookup
 * failures are logged and swallowed, so the caller's map is simply left as it was. Entries are
 * only added or overwritten, never removed.
 */
package oracle.iam.requestactions.approval.util;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.requestactions.impl.RequestactionsLogger;

public final class CatalogMetaDataUtil {

    // Catalog columns that are never copied into the metadata map.
    public static Set<String> getCatalogMetaDetaExclusionSet() {
        // A fresh set is built on every call, so a caller can change the returned set without
        // affecting later calls or other callers.
        Set<String> exclusionAttributeSet = new HashSet<String>(14);
        exclusionAttributeSet.add("CATALOG_ID");
        exclusionAttributeSet.add("ENTITY_KEY");
        exclusionAttributeSet.add("PARENT_ENTITY_KEY");
        exclusionAttributeSet.add("IS_REQUESTABLE");
        exclusionAttributeSet.add("IS_DELETED");
        exclusionAttributeSet.add("USER_DEFINED_TAGS");
        exclusionAttributeSet.add("TAGS");
        exclusionAttributeSet.add("APPROVER_USER");
        exclusionAttributeSet.add("CATALOG_CREATEBY");
        exclusionAttributeSet.add("CATALOG_CREATE");
        exclusionAttributeSet.add("CATALOG_UPDATE");
        exclusionAttributeSet.add("CATALOG_UPDATEBY");
        exclusionAttributeSet.add("ENTITY_TYPE");
        exclusionAttributeSet.add("PARENT_ENTITY_TYPE");
        return exclusionAttributeSet;
    }

    // Copies the catalog metadata of the entity into the map, keyed by DB column name.
    public static void setCatalogMetaDataAttribute(final String entityKey,
            final Map<String, String> catalogMetaDataMap,
            final OIMType oimType) {
        // A null or empty key returns at once, without calling the catalog service or touching the
        // map.
        if (entityKey==null || "".equals(entityKey)) {
            return;
        }
        CatalogService catalogService = Platform
                .getService(CatalogService.class);
        List<MetaData> catalogMetadataLst = null;
        // None of the caught failures is rethrown; catalogMetadataLst then stays null and the
        // check after the try leaves the map unchanged.
        try {
            catalogMetadataLst = catalogService
                    .getCatalogDetailsAsMetadata(null, entityKey, oimType,
                            null);
        } catch (CatalogException e) {
            Object[] params =
                    { entityKey, e.getMessage() };
            RequestactionsLogger.LOGGER.log(
                    Level.SEVERE,
                    "IAM-2040752",
                    params);
        } catch (NumberFormatException e) {
            Object[] params =
                    { entityKey, e.getMessage() };
            RequestactionsLogger.LOGGER.log(
                    Level.SEVERE,
                    "IAM-2040752",
                    params);
        } catch (OperationNotSupportedException e) {
            // An unsupported operation is logged only at FINE, unlike the two SEVERE cases above,
            // and is otherwise treated like an empty result.
            RequestLogger.LOGGER.log(
                    Level.FINE,
                    "Error occured while retriving Catalog details as metadata.",
                    e);
        }
        if (catalogMetadataLst != null && !catalogMetadataLst.isEmpty()) {
            Set<String> exclusionAttributeSet =
                    CatalogMetaDataUtil.getCatalogMetaDetaExclusionSet();
            for (MetaData metaData : catalogMetadataLst) {
                // Entries with a null definition fail both tests and are skipped. Entries whose
                // column is excluded are skipped here. For example, an entry for column ENTITY_KEY
                // is dropped, while any column outside the set is copied with its value.
                if (metaData.getMetaDataDefinition() != null &&
exclusionAttributeSet.contains(metaData.getMetaDataDefinition().getDbColumnName())) {
                    continue;
                }
                if (metaData.getMetaDataDefinition() != null) {
                    // The value may be null. If two entries share a column name, the later one in
                    // the list overwrites the earlier one.
                    catalogMetaDataMap.put(metaData.getMetaDataDefinition()
                            .getDbColumnName(), metaData.getValue());
                }
            }
        }
        return;
    }
}
