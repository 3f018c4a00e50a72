package oracle.iam.platform.entitymgr.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.platform.entitymgr.spi.entity.BulkAncestorsEntitiesFindable;
import oracle.iam.platform.entitymgr.spi.entity.BulkDescendentEntitiesFindable;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.SubEntitiesFindable;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The database provider of an entity type whose rows form a hierarchy through the attribute that
 * the "parent" provider parameter names (the key of the parent entity).
 */
public class DBHierarchyDataProvider extends DBDataProvider
    implements SubEntitiesFindable, BulkDescendentEntitiesFindable, BulkAncestorsEntitiesFindable {

    /**
     * The metadata must name a "parent" provider parameter; every query below filters on that
     * attribute.
     */
    public DBHierarchyDataProvider(EntityMetadata metadata) {
        super(metadata);
    }

    private String getParentAttribute() {
        return parameter(PARENT);
    }

    /**
     * The direct children of the entity.
     */
    @Override
    public DataProviderSearchResult findSubEntities(String entityId) {
        // A start of 0 and an end of -1 select all direct children. Only the key attribute is
        // read.
        return search(new SearchCriteria(getParentAttribute(), entityId, SearchCriteria.Operator.EQUAL),
                      Collections.singleton(getKeyAttribute()), 0L, -1L, null, null, null);
    }

    /**
     * The entities below the given ones, at any depth, each once.
     */
    @Override
    public DataProviderSearchResult findDescendentsBulk(String[] entityIds) {
        List<DataProviderResult> results = new ArrayList<DataProviderResult>();
        // The given ids start out as seen. They are never returned themselves, and a cycle leading
        // back to one of them ends the walk.
        Set<String> seen = new HashSet<String>(Arrays.asList(entityIds));
        List<String> level = new ArrayList<String>(Arrays.asList(entityIds));
        // One IN query per depth, stopping when a level yields no unseen id. Example: with B and C
        // under A and D under B, the input A gives B and C, then D, then an empty level. An empty
        // input runs no query and returns an empty result.
        while (!level.isEmpty()) {
            List<HashMap<String, Object>> rows =
                select(new SearchCriteria(getParentAttribute(), level, SearchCriteria.Operator.IN),
                       Collections.singleton(getKeyAttribute()), 0L, -1L, null, null);
            level = new ArrayList<String>();
            for (HashMap<String, Object> row : rows) {
                String id = String.valueOf(row.get(getKeyAttribute()));
                // An entity reached twice, through a cycle or from two of the given ids, is
                // returned only once, at its first depth.
                if (seen.add(id)) {
                    level.add(id);
                    results.add(new DataProviderLookupResult(id, DataProviderResult.Status.SUCCESS, row));
                }
            }
        }
        return new DataProviderSearchResult(results);
    }

    /**
     * For each given entity, its ancestors from its parent up to the root: one result per
     * ancestor, whose id is the ancestor's key and whose result maps that key to the given entity.
     */
    @Override
    public DataProviderSearchResult findAncestorsBulk(String[] entityIds) {
        List<DataProviderResult> results = new ArrayList<DataProviderResult>();
        Set<String> parentOnly = Collections.singleton(getParentAttribute());
        for (String entityId : entityIds) {
            // The seen set is kept per given entity. An ancestor shared by two given entities is
            // reported once for each, and a repeated id ends only that entity's chain.
            Set<String> seen = new HashSet<String>();
            seen.add(entityId);
            HashMap<String, Object> row = lookup(entityId, parentOnly);
            // The chain ends at an entity that has no row or no parent value. Example: C under B
            // under A gives "B maps to C" and then "A maps to C", using three lookups.
            while (null != row && null != row.get(getParentAttribute())) {
                String parentId = String.valueOf(row.get(getParentAttribute()));
                if (!seen.add(parentId)) {
                    break;
                }
                HashMap<String, Object> result = new HashMap<String, Object>();
                result.put(parentId, entityId);
                results.add(new DataProviderLookupResult(parentId, DataProviderResult.Status.SUCCESS, result));
                row = lookup(parentId, parentOnly);
            }
        }
        return new DataProviderSearchResult(results);
    }
}
