/*
 * Turns organization keys into small entity views that answer name and status, either for one key
 * by a detail fetch or for many keys by batched searches. Both paths ask the organization service
 * for the same two attributes and pass each organization to toEntity. Any exception is logged at
 * SEVERE with the key or criteria, then rethrown wrapped in SuperRuntimeException. Parent lookups
 * and transforms give null.
 */
package oracle.iam.identity.entityresolver.org;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.entityresolver.EntityResolverBase;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

/**
 * Resolves organization keys into external entities carrying the organization name and status.
 * Lookup failures are logged and rethrown as SuperRuntimeException.
 */
public class OrgEntityResolver extends EntityResolverBase implements IExternalEntityResolver {

    /**
     * Attribute id that each batched search compares for equality with one input key.
     */
    private static final String ORG_KEY = OrganizationManagerConstants.AttributeName.ID_FIELD.getId();

    /**
     * returnAttributes asks for this id and the status id, and toEntity reads the same two back.
     */
    private static final String ORG_NAME = OrganizationManagerConstants.AttributeName.ORG_NAME.getId();

    private static final String ORG_STATUS = OrganizationManagerConstants.AttributeName.ORG_STATUS.getId();

    @Override
    public IExternalEntity getExternalEntity(String entityId) {
        // The service is fetched again on every call, and an exception from either the lookup or
        // toEntity ends in the catch below.
        try {
            Organization org = Platform.getService(OrganizationManagerInternal.class).getDetails(entityId, returnAttributes(), false);
            return toEntity(org);
        } catch (Exception e) {
            __.LOGGER.logp(Level.SEVERE, getClass().getName(), "getExternalEntity", "Error while getting details of organization: " + entityId, e);
            throw new SuperRuntimeException(e);
        }
    }

    /**
     * Organizations are searched in pieces of 100 keys; keys with no organization are left out.
     */
    @Override
    public Map<String, IExternalEntity> getExternalEntities(List<String> entityIds) {
        Map<String, IExternalEntity> map = new HashMap<String, IExternalEntity>();
        // 250 keys give pieces of 100, 100 and 50, so three searches run; an empty list gives no
        // piece and an empty map.
        for (List<String> idList : split(entityIds, 100)) {
            SearchCriteria criteria = null;
            for (String entityId : idList) {
                SearchCriteria sc = new SearchCriteria(ORG_KEY, entityId, SearchCriteria.Operator.EQUAL);
                // Keys a, b, c fold to c OR (b OR a), with the first key alone seeding the
                // criteria; no piece is empty, so criteria is never null at the search.
                criteria = (criteria == null) ? sc : new SearchCriteria(sc, criteria, SearchCriteria.Operator.OR);
            }
            try {
                for (Organization org : Platform.getService(OrganizationManagerInternal.class).search(criteria, returnAttributes(), null)) {
                    // Entries are keyed by the id each organization reports, so a repeated input
                    // key yields one entry and a key with no match is left out.
                    map.put(org.getEntityId(), toEntity(org));
                }
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, getClass().getName(), "getExternalEntities", "Error while searching for criteria: " + criteria, e);
                // A failure in any piece ends the whole call, and entries gathered from earlier
                // pieces are lost along with the map.
                throw new SuperRuntimeException(e);
            }
        }
        return map;
    }

    @Override
    public IExternalEntity.EntityType getExternalEntityType() {
        return IExternalEntity.EntityType.ORGANIZATION;
    }

    /**
     * Organizations are known by their key alone; no transform applies, so this gives null.
     */
    @Override
    public <T> T transform(Transform transformType, IExternalEntity entity) {
        return null;
    }

    @Override
    public IExternalEntity.EntityType getParentEntityType() {
        return null;
    }

    @Override
    public IExternalEntity getParentEntity(String childEntityId) {
        return null;
    }

    private static Set<String> returnAttributes() {
        Set<String> attrs = new HashSet<String>();
        attrs.add(ORG_NAME);
        attrs.add(ORG_STATUS);
        return attrs;
    }

    private static IExternalEntity toEntity(Organization org) {
        final Object name = org.getAttribute(ORG_NAME);
        final Object status = org.getAttribute(ORG_STATUS);
        return new IExternalEntity() {
            @Override
            public String resolve(Attribute attribute) {
                switch (attribute) {
                // These labels are the Attribute enum constants, not the String fields of the same
                // name; an absent value resolves to null rather than to the text null.
                case ORG_NAME:
                    return name == null ? null : name.toString();
                case ORG_STATUS:
                    return status == null ? null : status.toString();
                default:
                    return null;
                }
            }
        };
    }
}
