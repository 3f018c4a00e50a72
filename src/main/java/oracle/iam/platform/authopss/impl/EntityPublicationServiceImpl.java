/*
 * Stores and queries records that publish an entity, identified by type and id, to an organization
 * scope, using EclipseLink sessions. Write paths (add, update, remove, auto-publish) first check
 * the current user's rights in bulk through AuthorizationService. They then change rows on the
 * session's active UnitOfWork inside an OIMTransactionManager callback with PROPAGATION_REQUIRED,
 * and add and update refresh the changed rows afterwards. Read paths turn string entity ids into
 * longs through external resolvers, build an Expression narrowed by the ORGANIZATION_SCOPE
 * obligation's org ids, query the entity type's lookup class and enrich the results.
 * Dependent-data providers carry add and remove over to related entities, and refreshObject drops
 * cached rows from the identity map.
 */
package oracle.iam.platform.authopss.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.IDependentDataProvider;
import oracle.iam.platform.authopss.api.OrganizationScopeObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.ScopeObligation;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.exception.EntityPublicationException;
import oracle.iam.platform.authopss.resources.LRB;
import oracle.iam.platform.authopss.util.AuthOpssUtils;
import oracle.iam.platform.authopss.util.EntityDefinitionHelper;
import oracle.iam.platform.authopss.util.StackTraceFilter;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.EntityDefinition;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.EntityPublicationSearchCriteria;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * Implementation of {@link EntityPublicationService}.
 *
 */

public class EntityPublicationServiceImpl implements EntityPublicationService, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Static and filled lazily by getDBColumnNameForUIProperty on first use. Each key is a UI
     * property name joined directly to an entity type id, and each value is the attribute name
     * used in search expressions.
     */
    private static Map<String, String> DBColumnNameForUIPropertyMap;

    /**
     * Filled per instance by the constructor with three admin role names.
     */
    private final List<String> SYS_ADM_ROLES = new ArrayList<String>();

    private static final String USER_OPS_CREATE = "create";

    private static final String USER_OPS_UPDATE = "update";

    private static final String USER_OPS_DELETE = "delete";

    private static final String USER_OPS_SEARCH = "search";

    /**
     * Publication lists longer than this are cut to their first 50 entries when log(String, List)
     * writes them at INFO.
     */
    private static final int LOG_THRESHOLD = 50;

    /**
     * Adds the system administrator, system configurator and SPML admin role names to
     * SYS_ADM_ROLES in that order.
     */
    public EntityPublicationServiceImpl() {
        SYS_ADM_ROLES.add(PolicyConstants.AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName());
        SYS_ADM_ROLES.add(PolicyConstants.AdminRole.SYSTEM_CONFIGURATOR.getAdminRoleName());
        SYS_ADM_ROLES.add(PolicyConstants.AdminRole.SPML_ADMIN.getAdminRoleName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> addEntityPublications(List<EntityPublication> entityPublications) {
        // A null or empty list is returned unchanged, with no validation, access check or
        // transaction.
        if (entityPublications == null || entityPublications.isEmpty()) {
            return entityPublications;
        }
        // Throws before any access check if an element lacks an entity id, entity type or scope
        // id.
        verifyRequiredParams(entityPublications);
        final List<EntityPublication> returnList = new ArrayList<EntityPublication>(entityPublications.size());
        final List<EntityPublication> updatedEntities = new ArrayList<EntityPublication>();
        // The first element's type is used for the access check of the whole batch.
        PolicyConstants.Resources entityType = entityPublications.get(0).getEntityTypeAsEnum();
        // hasAccess either returns true or throws AccessDeniedException, so on denial nothing is
        // written and the exception reaches the caller.
        if (hasAccess(entityType, entityPublications, USER_OPS_CREATE)) {
            List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
            // The resolver transform runs before the set below is built, so the set and the
            // upserts both see the transformed publications.
            AuthOpssUtils.transform(entityPublications, extEntityResolvers);
            // Collapses publications that are equal by equals/hashCode so each is upserted once.
            // Because of this, returnList follows HashSet iteration order, not input order, and
            // can be shorter than the input.
            final Set<EntityPublication> entityPublicationSet = new HashSet<EntityPublication>(entityPublications);
            final ExpressionBuilder builder = new ExpressionBuilder();
            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            // PROPAGATION_REQUIRED joins a Spring transaction that is already active, or starts a
            // new one.
            txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
            // The value execute returns is not used; returnList and updatedEntities are filled as
            // side effects of the callback.
            txManager.execute(new OIMTransactionCallback<List<EntityPublication>>() {
                @Override
                public List<EntityPublication> process(TransactionStatus txStatus) throws Throwable {
                    // Holds the last entity upserted, so the wrapped exception can carry the
                    // entity the batch had reached.
                    EntityPublication currentPersistedEntity = null;
                    try {
                        final Session session = Platform.getToplinkSession();
                        // The unit of work comes from inside the transaction callback, so the
                        // reads, registrations and edits below belong to that transaction.
                        UnitOfWork work = getUnitOfWork(session);
                        for (EntityPublication entityPublication : entityPublicationSet) {
                            // Validation runs per element inside the transaction, so one bad
                            // element stops the loop and the catch marks the whole batch
                            // rollback-only.
                            EntityPublicationServiceImpl.this.validatePublication(entityPublication);
                            currentPersistedEntity = upsertEntity(work, entityPublication, updatedEntities);
                            returnList.add(currentPersistedEntity);
                        }
                    } catch (Exception e) {
                        // Marks the transaction rollback-only, then rethrows any failure,
                        // including validation errors, as an EntityPublicationException with code
                        // IAM-1011013 and the original exception as cause.
                        txStatus.setRollbackOnly();
                        String errMsg = LRB.DEFAULT.getString("IAM-1011013");
                        __.LOGGER.log(Level.WARNING, errMsg, e);
                        throw EntityPublicationServiceImpl.this.getException(errMsg, "IAM-1011013", null, e, currentPersistedEntity);
                    }
                    return returnList;
                }

                // Upserts one publication. If a matching row exists, the request's fields are
                // copied onto the managed copy and that copy is recorded for refresh after the
                // transaction. Otherwise the request is registered as a new object. The managed
                // object is returned, not the argument.
                private EntityPublication upsertEntity(UnitOfWork work, EntityPublication entityPublication,
                                                       List<EntityPublication> updatedEntList) {
                    EntityPublication availableEntity = getAvailableEntity(entityPublication, work, builder);
                    if (availableEntity != null) {
                        updatedEntList.add(availableEntity);
                        copyData(availableEntity, entityPublication);
                    } else {
                        availableEntity = (EntityPublication) work.registerObject(entityPublication);
                    }
                    return availableEntity;
                }

                private EntityPublication getAvailableEntity(EntityPublication entityPublication, UnitOfWork work,
                                                             ExpressionBuilder builder) {
                    // Matches on type, numeric entity id, and a root scope equal to the request's
                    // scope id. For example, a request for entity 42 at scope 7 matches a stored
                    // row of the same type with entityIdAsLong 42 and rootScopeIdAsLong 7.
                    Expression whereExpression = builder.get("entityType").equal(entityPublication.getEntityType()).
                            and(builder.get("entityIdAsLong").equal(entityPublication.getEntityIdAsLong())).
                            and(builder.get("rootScopeIdAsLong").equal(entityPublication.getScopeIdAsLong()));
                    return (EntityPublication) work.readObject(EntityPublication.class, whereExpression);
                }
            });
        }
        // The list is never null. Only rows that existed before the add are refreshed, and this
        // happens after execute returns, so the session cache is reloaded from the database for
        // them.
        if (updatedEntities != null && !updatedEntities.isEmpty()) {
            refreshObjects(updatedEntities);
        }
        return returnList;
    }

    /**
     * Returns true or throws. It rejects a null publication (IAM-1011027), a null scope id
     * (IAM-1011028) and an organization whose status is not ACTIVE (IAM-1011029).
     */
    private boolean validatePublication(EntityPublication entityPublication) {
        if (entityPublication == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011027");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011027", null, null, entityPublication);
        }
        if (entityPublication.getScopeId() == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011028");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011028", null, null, entityPublication);
        }
        // equalsIgnoreCase returns false for a null status, so an organization with no status is
        // rejected the same way as an inactive one, with its name and status in the message.
        String orgStatus = AuthOpssUtils.getOrgStatus(entityPublication.getScopeId());
        if (!IExternalEntity.Status.ACTIVE.toString().equalsIgnoreCase(orgStatus)) {
            String orgName = AuthOpssUtils.getOrgName(entityPublication.getScopeId());
            String errMsg = LRB.DEFAULT.getString("IAM-1011029", orgName, orgStatus);
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011029", null, null, entityPublication);
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeEntityPublications(final List<EntityPublication> entityPublications) {
        // Unlike the add path, null or empty input returns false here instead of echoing the
        // input.
        if (entityPublications == null || entityPublications.isEmpty()) {
            return false;
        }
        // Logging comes before verification, so rejected input still appears in the INFO log.
        log("removeEntityPublications", entityPublications);
        verifyRequiredParams(entityPublications);
        PolicyConstants.Resources entityType = entityPublications.get(0).getEntityTypeAsEnum();
        Boolean isDeleteSuccessful = false;
        if (hasAccess(entityType, entityPublications, USER_OPS_DELETE)) {
            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
            isDeleteSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
                @Override
                public Boolean process(TransactionStatus txStatus) throws Throwable {
                    try {
                        final Session session = Platform.getToplinkSession();
                        UnitOfWork work = getUnitOfWork(session);
                        final ExpressionBuilder builder = new ExpressionBuilder();
                        // Builds entityPublicationId IN (...) from each element's primary id, in
                        // chunks of 1000 joined with OR, so the inputs must carry the ids of the
                        // stored rows.
                        Expression whereExpression = getINClauseExpresion(builder, entityPublications, "entityPublicationId");
                        List<EntityPublication> dbObjects = work.readAllObjects(EntityPublication.class, whereExpression);
                        // When no stored row matches, returns FALSE without marking rollback. When
                        // only some rows match, those are deleted and TRUE is returned.
                        if (dbObjects == null || dbObjects.isEmpty()) {
                            return Boolean.FALSE;
                        }
                        work.deleteAllObjects(dbObjects);
                    } catch (Exception e) {
                        // Failures are not rethrown. The transaction is marked rollback-only, a
                        // warning is logged and the caller just sees false.
                        txStatus.setRollbackOnly();
                        __.LOGGER.log(Level.WARNING, e.getLocalizedMessage(), e);
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            });
        }
        return isDeleteSuccessful;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateEntityPublications(List<EntityPublication> updatedEntityPublications) {
        if (updatedEntityPublications == null || updatedEntityPublications.isEmpty()) {
            return false;
        }
        log("updateEntityPublications", updatedEntityPublications);
        verifyRequiredParams(updatedEntityPublications);
        // Resolvers are fetched before the access check, so they are loaded even if access is then
        // denied.
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        PolicyConstants.Resources entityType = updatedEntityPublications.get(0).getEntityTypeAsEnum();
        Boolean isUpdateSuccessful = false;
        if (hasAccess(entityType, updatedEntityPublications, USER_OPS_UPDATE)) {
            // Transforms the caller's list in place before the lookups. The lookups use the
            // primary id, which the refresh afterwards also relies on.
            AuthOpssUtils.transform(updatedEntityPublications, extEntityResolvers);
            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
            isUpdateSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
                @Override
                public Boolean process(TransactionStatus txStatus) throws Throwable {
                    EntityPublication currentPersistedEntity = null;
                    try {
                        final Session session = Platform.getToplinkSession();
                        UnitOfWork work = getUnitOfWork(session);
                        final ExpressionBuilder builder = new ExpressionBuilder();
                        for (EntityPublication entityPublication : updatedEntityPublications) {
                            // Each publication is found by its primary id. Its missing row throws
                            // IAM-1011014 inside the try, which the catch then wraps as
                            // IAM-1011015 and rolls back the whole batch.
                            Expression whereExpression = builder.get("entityPublicationId").equal(entityPublication.getEntityPublicationId());
                            EntityPublication clonedEntity = (EntityPublication) work.readObject(EntityPublication.class, whereExpression);
                            if (clonedEntity == null) {
                                String errMsg = LRB.DEFAULT.getString("IAM-1011014");
                                __.LOGGER.log(Level.WARNING, errMsg, currentPersistedEntity);
                                throw getException(errMsg, "IAM-1011014", null, null, currentPersistedEntity);
                            }
                            // Only the five fields copyData sets change on the managed row; the
                            // unit of work writes them when the transaction commits.
                            copyData(clonedEntity, entityPublication);
                        }
                    } catch (Exception e) {
                        txStatus.setRollbackOnly();
                        String errMsg = LRB.DEFAULT.getString("IAM-1011015", entityType);
                        __.LOGGER.log(Level.WARNING, errMsg, e);
                        // entityType is captured from the enclosing method and passed as error
                        // data so the message can name the type.
                        throw getException(errMsg, "IAM-1011015", new Serializable[] {entityType}, e, currentPersistedEntity);
                    }
                    return Boolean.TRUE;
                }
            });
            // Refreshes every updated publication from the database. It is reached only when
            // execute returns normally.
            refreshObjects(updatedEntityPublications);
        }
        return isUpdateSuccessful;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean autoPublish(String subjectId, List<String> entityIds, PolicyConstants.Resources entityType) {
        log("autoPublish", subjectId, entityType, entityIds);
        boolean isSuccess = false;
        // Validation sits outside the try, so its own error codes reach the caller instead of
        // being rewrapped as IAM-1011016.
        validateAutoPublish(subjectId, entityIds, entityType);
        try {
            // Repeated ids in the input collapse here, so each id is published at most once per
            // scope source.
            Set<String> uniqueIds = new HashSet<>(entityIds);
            // May yield several publications per id, one per granted scope and per admin
            // membership. Exact duplicates are later removed by the set in addEntityPublications.
            List<EntityPublication> entityPublications = constructEntityPublications(subjectId, uniqueIds, entityType);
            addEntityPublications(entityPublications);
            isSuccess = true;
        } catch (Exception e) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011016", entityType);
            __.LOGGER.log(Level.WARNING, errMsg, e);
            throw getException(errMsg, "IAM-1011016", new Serializable[] {entityType}, e, null);
        }
        // Reached only after a successful add, so the method returns true or throws.
        return isSuccess;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> addEntityPublications(List<EntityPublication> entityPublications, boolean publishDependentData) {
        // Null or empty input is returned unchanged, as in the single-argument add.
        if (entityPublications == null || entityPublications.isEmpty()) {
            return entityPublications;
        } else {
            List<EntityPublication> dependentDataList = null;
            if (publishDependentData) {
                // Dependent publications are built from the input before the base add transforms
                // it. The first element's type picks the provider.
                PolicyConstants.Resources entityType = entityPublications.get(0).getEntityTypeAsEnum();
                IDependentDataProvider dependentDataProvider = AuthOpssUtils.getDependentDataProvider(entityType);
                // Yields null when no provider exists for the type, which skips the dependent add
                // below.
                dependentDataList = createPublicationEntityForDependentData(entityPublications, dependentDataProvider);
            }
            // Base and dependent adds are separate calls, each with its own access check,
            // validation and execute.
            List<EntityPublication> baseData = addEntityPublications(entityPublications);
            if (dependentDataList != null && !dependentDataList.isEmpty()) {
                dependentDataList = addEntityPublications(dependentDataList);
            }
            // The result lists the stored base publications first, then the stored dependent ones.
            List<EntityPublication> returnList = new ArrayList<>(baseData);
            if (dependentDataList != null && !dependentDataList.isEmpty()) {
                returnList.addAll(dependentDataList);
            }
            return returnList;
        }
    }

    /**
     * The inner call already enriches with the default external resolvers; the result is enriched
     * again with the resolvers passed in.
     */
    public List<EntityPublication> listEntityPublications(PolicyConstants.Resources entityType, String entityId,
                                                          List<IExternalEntityResolver> extEntityResolvers, Map<String, Object> paramsMap) {
        List<EntityPublication> publications = listEntityPublications(entityType, entityId, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * As with the list overload above, results go through enrich twice: once with the default
     * resolvers and once with the given ones.
     */
    public List<EntityPublication> search(EntityPublicationSearchCriteria criteria,
                                          List<IExternalEntityResolver> extEntityResolvers, Map<String, Object> paramsMap) {
        List<EntityPublication> publications = search(criteria, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * Performs no access check, logging, scope filtering or enrichment. It also always queries the
     * EntityPublication class rather than the type's lookup class.
     */
    @Override
    public List<EntityPublication> listEntityPublicationsInternal(PolicyConstants.Resources entityType, String entityId) {
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        // Turns the string id into the numeric form stored in entityIdAsLong, using the external
        // resolvers for ids that belong to external entities.
        Long entityIdAsLong = AuthOpssUtils.convertEntityIdToLong(entityId, entityType, extEntityResolvers);
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression whereExpression = builder.get("entityType").equal(entityType.getId()).and(builder.get("entityIdAsLong").equal(entityIdAsLong));
        ReadAllQuery query = new ReadAllQuery(EntityPublication.class, whereExpression);
        Session session = Platform.getToplinkSession();
        return (List<EntityPublication>) session.executeQuery(query);

    }
/**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> listEntityPublications(PolicyConstants.Resources entityType, String entityId, Map<String, Object> paramsMap) {
        log("listEntityPublications", entityType, entityId, null, paramsMap);
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        Long entityIdAsLong = AuthOpssUtils.convertEntityIdToLong(entityId, entityType, extEntityResolvers);
        // The private Long overload performs the search access check for this entity id before
        // querying.
        List<EntityPublication> publications = listEntityPublications(entityType, entityIdAsLong, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> search(EntityPublicationSearchCriteria criteria, Map<String, Object> paramsMap) {
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        // Writes the converted id back into the caller's criteria object, which searchByCriteria
        // then reads as entityIdAsLong.
        if (criteria != null && criteria.getEntityId() != null) {
            Long entityIdAsLong = AuthOpssUtils.convertEntityIdToLong(criteria.getEntityId(), criteria.getEntityType(), extEntityResolvers);
            criteria.setEntityIdAsLong(entityIdAsLong);
        }
        List<EntityPublication> publications = searchByCriteria(criteria, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> listEntityPublicationInScope(PolicyConstants.Resources entityType, String entityId, String scopeId, boolean includeHierarchy, Map<String, Object> paramsMap) {
        log("listEntityPublicationInScope", entityType, entityId, scopeId, paramsMap);
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        Long entityIdAsLong = null;
        if (entityId != null) {
            // A null entity id is kept as null, which the private overload treats as no entity
            // filter.
            entityIdAsLong = AuthOpssUtils.convertEntityIdToLong(entityId, entityType, extEntityResolvers);
        }
        // Long.valueOf throws NumberFormatException for a scope id that is not a decimal number.
        Long scopeIdAsLong = (scopeId != null) ? Long.valueOf(scopeId) : null;
        List<EntityPublication> publications = listEntityPublicationInScope(entityType, entityIdAsLong, scopeIdAsLong, includeHierarchy, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<EntityPublication> listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId, Map<String, Object> paramsMap) {
        log("listEntityPublicationsInScope", entityType, null, scopeId, paramsMap);
        List<IExternalEntityResolver> extEntityResolvers = AuthOpssUtils.getExternalResolvers();
        // As in the method above, a non-numeric scope id throws NumberFormatException.
        Long scopeIdAsLong = (scopeId != null) ? Long.valueOf(scopeId) : null;
        List<EntityPublication> publications = listEntityPublicationsInScope(entityType, scopeIdAsLong, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * entityId must not be null, because toString is called on it for the access check. The query
     * matches the entity type and the numeric id.
     */
    private List<EntityPublication> listEntityPublications(PolicyConstants.Resources entityType, Long entityId, Map<String, Object> paramsMap) {
        if (hasAccess(entityType, entityId.toString(), USER_OPS_SEARCH)) {
            ExpressionBuilder builder = new ExpressionBuilder();
            Expression whereExpression = builder.get("entityType").equal(entityType.getId()).and(builder.get("entityIdAsLong").equal(entityId));
            // For types that have an entity definition, also requires the raw SCOPE_ID column to
            // equal ROOT_KEY. This compares column names, not mapped attributes, so it relies on
            // the lookup class's table having both columns.
            if (EntityDefinitionHelper.locate(entityType) != null) {
                whereExpression = whereExpression.and(builder.getField("SCOPE_ID").equal(builder.getField("ROOT_KEY")));
            }
            return fetchListForExpression(EntityPublication.class, entityType, whereExpression, paramsMap);
        }
        return Collections.emptyList();
    }

    private List<EntityPublication> listEntityPublicationsInScope(PolicyConstants.Resources entityType, Long scopeId, Map<String, Object> paramsMap) {
        AuthorizationResult result;
        List<String> validOrgIds = null;
        // A null result means authorization is not required, so no obligation narrowing is
        // applied. A denial throws instead of returning.
        result = searchAccess(entityType, null, USER_OPS_SEARCH);
        if (result != null) {
            ScopeObligation scopeObligation = (ScopeObligation) result.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
            validOrgIds = (scopeObligation != null) ? scopeObligation.getValues() : null;
        }
        ExpressionBuilder builder = new ExpressionBuilder();
        // The requested scope must match exactly. For example, scope 5 with obligation orgs [5, 9]
        // returns rows at 5, while obligation orgs [9] return nothing.
        Expression whereExpression = builder.get("entityType").equal(entityType.getId()).and(builder.get("scopeIdAsLong").equal(scopeId));
        // A missing or empty obligation list adds no org restriction.
        if (validOrgIds != null && !validOrgIds.isEmpty()) {
            whereExpression = whereExpression.and(builder.get("scopeIdAsLong").in(validOrgIds));
        }
        return fetchListForExpression(EntityPublication.class, entityType, whereExpression, paramsMap);
    }

    private List<EntityPublication> searchByCriteria(EntityPublicationSearchCriteria criteria, Map<String, Object> paramsMap) {
        // Null criteria throw IAM-1011017, while criteria that fail isValid only yield an empty
        // list.
        if (criteria == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011017");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011017", null, null, null);
        }
        if (criteria.isValid()) {
            AuthorizationResult result = searchAccess(criteria.getEntityType(), criteria.getEntityId(), USER_OPS_SEARCH);
            List<String> validOrgIds = null;
            if (result != null) {
                ScopeObligation scopeObligation = (ScopeObligation) result.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
                validOrgIds = (scopeObligation != null) ? scopeObligation.getValues() : null;
            }
            SearchCriteria searchCriteria = criteria.getSearchCriteria();
            PolicyConstants.Resources entityType = criteria.getEntityType();
            ExpressionBuilder builder = new ExpressionBuilder();
            List<Expression> validExpressionsList = new ArrayList<Expression>();
            if (searchCriteria != null) {
                // Walks the SearchCriteria tree and adds one expression for each leaf that maps to
                // a column. All of them are later joined with AND, whatever operators the tree
                // holds.
                updateValidExpressionListForSearchCriteria(searchCriteria, validExpressionsList, builder, entityType);
            }
            if (criteria.getEntityIdAsLong() != null) {
                validExpressionsList.add(builder.get("entityIdAsLong").equal(criteria.getEntityIdAsLong()));
            }
            if (criteria.getEntityType() != null) {
                validExpressionsList.add(builder.get("entityType").equal(criteria.getEntityType().getId()));
            }
            // The scope conditions depend on hierarchy. Hierarchical with scope S matches
            // scopeIdAsLong = S. Non-hierarchical with S requires both root and scope to be S.
            // Non-hierarchical without S requires root = scope. Hierarchical without S adds no
            // scope condition.
            if (criteria.getScopeId() != null && criteria.isHierarchicalScope()) {
                validExpressionsList.add(builder.get("scopeIdAsLong").equal(Long.valueOf(criteria.getScopeId())));
            }
            if (criteria.getScopeId() != null && !criteria.isHierarchicalScope()) {
                validExpressionsList.add(builder.get("rootScopeIdAsLong").equal(Long.valueOf(criteria.getScopeId())).and(builder.get("scopeIdAsLong").equal(Long.valueOf(criteria.getScopeId()))));
            }
            if (criteria.getScopeId() == null && !criteria.isHierarchicalScope()) {
                validExpressionsList.add(builder.get("rootScopeIdAsLong").equal(builder.get("scopeIdAsLong")));
            }
            if (criteria.getRoleName() != null) {
                validExpressionsList.add(builder.get("roleName").equal(criteria.getRoleName()));
            }
            if (criteria.getRoleCategoryName() != null) {
                validExpressionsList.add(builder.get("roleCategoryName").equal(criteria.getRoleCategoryName()));
            }
            if (criteria.getScopeName() != null) {
                validExpressionsList.add(builder.get("scopeName").equal(criteria.getScopeName()));
            }
            if (criteria.getScopeType() != null) {
                validExpressionsList.add(builder.get("scopeType").equal(criteria.getScopeType()));
            }
            if (criteria.getAppInstanceName() != null) {
                validExpressionsList.add(builder.get("appInstanceName").equal(criteria.getAppInstanceName()));
            }
            if (criteria.getAppInstanceDisplayName() != null) {
                validExpressionsList.add(builder.get("appInstanceDisplayName").equal(criteria.getAppInstanceDisplayName()));
            }
            if (criteria.getAppInstanceType() != null) {
                validExpressionsList.add(builder.get("appInstanceType").equal(criteria.getAppInstanceType()));
            }
            if (criteria.getEntitlementDisplayName() != null) {
                validExpressionsList.add(builder.get("entitlementDisplayName").equal(criteria.getEntitlementDisplayName()));
            }
            // Throws IAM-1011018 when no condition was built, rather than reading every row.
            if (validExpressionsList.isEmpty()) {
                String errMsg = LRB.DEFAULT.getString("IAM-1011018");
                __.LOGGER.log(Level.WARNING, errMsg);
                throw getException(errMsg, "IAM-1011018", null, null, null);
            }
            // Folds the conditions left to right with AND. For example, [a, b, c] becomes (a AND
            // b) AND c.
            Expression whereExpression = validExpressionsList.get(0);
            for (int ctr = 1; ctr < validExpressionsList.size(); ctr++) {
                whereExpression = whereExpression.and(validExpressionsList.get(ctr));
            }
            // Obligation org ids restrict the root scope for hierarchical searches and the direct
            // scope otherwise.
            if (validOrgIds != null && !validOrgIds.isEmpty()) {
                if (criteria.isHierarchicalScope()) {
                    whereExpression = whereExpression.and(builder.get("rootScopeIdAsLong").in(validOrgIds));
                } else {
                    whereExpression = whereExpression.and(builder.get("scopeIdAsLong").in(validOrgIds));
                }
            }
            return fetchListForExpression(EntityPublication.class, criteria.getEntityType(), whereExpression, paramsMap);
        }
        return Collections.emptyList();
    }

    /**
     * Same scope rules as searchByCriteria. With includeHierarchy the scope must equal scopeId;
     * without it, both root and scope must equal it. Obligation orgs then restrict scopeIdAsLong
     * in either case.
     */
    private List<EntityPublication> listEntityPublicationInScope(PolicyConstants.Resources entityType, Long entityId, Long scopeId, boolean includeHierarchy, Map<String, Object> paramsMap) {
        AuthorizationResult result;
        result = searchAccess(entityType, null, EntityPublicationServiceImpl.USER_OPS_SEARCH);
        List<String> validOrgIds = null;
        if (result != null) {
            ScopeObligation scopeObligation = (ScopeObligation) result.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
            validOrgIds = (scopeObligation != null) ? scopeObligation.getValues() : null;
        }
        ExpressionBuilder builder = new ExpressionBuilder();
        Expression whereExpression = builder.get("entityType").equal(entityType.getId());
        if (entityId != null) {
            whereExpression = whereExpression.and(builder.get("entityIdAsLong").equal(entityId));
        }
        if (includeHierarchy) {
            whereExpression = whereExpression.and(builder.get("scopeIdAsLong").equal(scopeId));
        } else {
            whereExpression = whereExpression.and(builder.get("rootScopeIdAsLong").equal(scopeId).and(builder.get("scopeIdAsLong").equal(scopeId)));
        }
        if (validOrgIds != null && !validOrgIds.isEmpty()) {
            whereExpression = whereExpression.and(builder.get("scopeIdAsLong").in(validOrgIds));
        }
        return fetchListForExpression(EntityPublication.class, entityType, whereExpression, paramsMap);
    }

    /**
     * Called only inside transaction callbacks, so it returns the unit of work tied to that
     * transaction, not a new one.
     */
    private static UnitOfWork getUnitOfWork(Session session) {
        UnitOfWork work = session.getActiveUnitOfWork();
        return work;
    }

    /**
     * Copies entity id, numeric id, type, scope id and hierarchy flag onto the managed row. Other
     * fields, such as the primary id, are left alone, and a null on either side does nothing.
     */
    private static void copyData(EntityPublication clonedEntity, EntityPublication entityPublication) {
        if (clonedEntity == null || entityPublication == null) {
            return;
        }
        clonedEntity.setEntityId(entityPublication.getEntityId());
        clonedEntity.setEntityIdAsLong(entityPublication.getEntityIdAsLong());
        clonedEntity.setEntityType(entityPublication.getEntityType());
        clonedEntity.setScopeId(entityPublication.getScopeId());
        clonedEntity.setHierarchicalScope(entityPublication.isHierarchicalScope());
    }

    /**
     * Returns null for null or empty input. Otherwise the IN clause is built over the elements'
     * primary ids.
     */
    private Expression getINClauseExpresion(ExpressionBuilder builder, List<EntityPublication> entityPublications, String attributeName) {
        Expression expression = null;
        if (entityPublications == null || entityPublications.isEmpty()) {
            return expression;
        }
        List<Long> publicationIds = getPublicationIds(entityPublications);
        return constructExpressionForINClause(builder, publicationIds, attributeName);
    }

    /**
     * Keeps each IN list at 1000 values or fewer. For example, 2500 ids give attr IN (1000 ids) OR
     * attr IN (1000 ids) OR attr IN (500 ids). An empty idList yields null.
     */
    private <T> Expression constructExpressionForINClause(ExpressionBuilder builder, List<T> idList, String attributeName) {
        Expression expression = null;
        List<List<T>> splittedList = split(idList, 1000);
        for (List<T> listInSplittedList : splittedList) {
            if (!listInSplittedList.isEmpty()) {
                if (expression == null) {
                    expression = builder.get(attributeName).in(listInSplittedList.toArray());
                } else {
                    expression = expression.or(builder.get(attributeName).in(listInSplittedList.toArray()));
                }
            }
        }
        return expression;
    }

    /**
     * maxListSize must be positive. For example, 2500 elements with size 1000 give numOfRows 2 and
     * remainder 500, so the sublists are [0,1000), [1000,2000) and [2000,2500). They are subList
     * views of the original list, which must not be structurally changed while they are in use.
     */
    private <T> List<List<T>> split(List<T> originalList, int maxListSize) {
        int numOfRows = originalList.size() / maxListSize;
        int remainder = originalList.size() % maxListSize;
        int splitListSize = (remainder > 0) ? numOfRows + 1 : numOfRows;
        List<List<T>> splittedList = new ArrayList<List<T>>(splitListSize);
        for (int ctr = 0; ctr < numOfRows; ctr++) {
            splittedList.add(originalList.subList(ctr * maxListSize, (ctr + 1) * maxListSize));
        }
        if (remainder > 0) {
            splittedList.add(originalList.subList((numOfRows * maxListSize), (numOfRows * maxListSize) + remainder));
        }
        return splittedList;
    }

    /**
     * Queries the type's lookup class when the type has an entity definition. Otherwise it logs
     * IAM-1011019 at INFO and falls back to the default class. paramsMap is then applied to the
     * query by massageQueryWithAdditionalParams before it runs on the session.
     */
    private <T> List<T> fetchListForExpression(Class<T> defaultLookupClass, PolicyConstants.Resources entityType, Expression whereExpression, Map<String, Object> paramsMap) {
        EntityDefinition entityDef = null;
        entityDef = EntityDefinitionHelper.locate(entityType);
        Class lookupClass = null;
        if (entityDef != null) {
            lookupClass = entityDef.getLookupClass();
        } else {
            __.LOGGER.info(LRB.DEFAULT.getString("IAM-1011019", entityType, defaultLookupClass.getSimpleName()));
            lookupClass = defaultLookupClass;
        }
        ReadAllQuery query = new ReadAllQuery(lookupClass, whereExpression);
        query = AuthOpssUtils.massageQueryWithAdditionalParams(query, paramsMap);
        Session session = Platform.getToplinkSession();
        return (List<T>) session.executeQuery(query);
        }

    /**
     * Makes one bulk call to the provider with the distinct entity ids. Each dependent id found
     * for an input becomes a publication of the dependent type at that input's scope and hierarchy
     * flag. For example, A at scope 3, hierarchical, with A mapped to {d1, d2}, gives d1 and d2 at
     * scope 3, hierarchical.
     */
    private List<EntityPublication> createPublicationEntityForDependentData(List<EntityPublication> entityPublications, IDependentDataProvider dependentDataProvider) {
        if (dependentDataProvider == null || entityPublications == null || entityPublications.isEmpty()) {
            // A missing provider or empty input returns null; an empty provider map returns an
            // empty list.
            return null;
        }
        List<EntityPublication> dependentDataList = new ArrayList<>();
        Map<String, Set<String>> dependentIdsMap = dependentDataProvider.getDependentData(new ArrayList<>(getEntityIds(entityPublications)));
        if (dependentIdsMap != null && !dependentIdsMap.isEmpty()) {
            for (EntityPublication entityPublication : entityPublications) {
                Set<String> dependentIds = dependentIdsMap.get(entityPublication.getEntityId());
                if (dependentIds != null && !dependentIds.isEmpty()) {
                    for (String dependentEntityId : dependentIds) {
                        dependentDataList.add(new EntityPublication(dependentEntityId, dependentDataProvider.getDependentEntityType(), entityPublication.getScopeIdAsLong(), entityPublication.isHierarchicalScope()));
                    }
                }
            }
        }
        return dependentDataList;
    }

    /**
     * Collects publications from three sources: the scopes granted for PUBLISH_TO_ORG, every scope
     * of the subject's system administrator memberships, and the scopes granted for the type's
     * create action. The same entity and scope can come from more than one source.
     */
    private List<EntityPublication> constructEntityPublications(String subjectId, Set<String> entityIds, PolicyConstants.Resources entityType) {
        List<EntityPublication> toBePublishedEntities = new ArrayList<>();
        AuthorizationService auth = Platform.getService(AuthorizationService.class);
        AuthorizationResult resultForEntity = auth.hasAccess(subjectId, entityType, PolicyConstants.CommonActions.PUBLISH_TO_ORG);
        toBePublishedEntities.addAll(constructThePublicationAuthResult(resultForEntity, entityIds, entityType));
        AdminRoleServiceInternal adminRoleService = Platform.getService(AdminRoleServiceInternal.class);
        List<AdminRoleMembership> adminRoleMembershipList = adminRoleService.listUsersMembershipInternal(subjectId, PolicyConstants.AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName(), null, false);
        if (adminRoleMembershipList != null && !adminRoleMembershipList.isEmpty()) {
            for (AdminRoleMembership adminMem : adminRoleMembershipList) {
                for (String entityId : entityIds) {
                    // Copies the membership's hierarchy flag onto the publication. Long.parseLong
                    // throws if the membership scope id is not numeric.
                    if (adminMem.isHierarchicalScope()) {
                        toBePublishedEntities.add(new EntityPublication(entityId, entityType, Long.valueOf(Long.parseLong(adminMem.getScopeId())), true));
                    } else {
                        toBePublishedEntities.add(new EntityPublication(entityId, entityType, Long.valueOf(Long.parseLong(adminMem.getScopeId())), false));
                    }
                }
            }
        }
        // Picks the create action for the type: ADMIN_ROLES, ROLE, IT_RESOURCE_ENTITLEMENT and
        // APPLICATION_INSTANCE have their own, and any other type repeats the PUBLISH_TO_ORG
        // check.
        PolicyConstants.Actions createAction = PolicyConstants.CommonActions.PUBLISH_TO_ORG;
        if (entityType == PolicyConstants.Resources.ADMIN_ROLES) {
            createAction = PolicyConstants.AdminRoleActions.CREATE_ADMIN_ROLE;
        } else if (entityType == PolicyConstants.Resources.ROLE) {
            createAction = PolicyConstants.RoleActions.CREATE;
        } else if (entityType == PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT) {
            createAction = PolicyConstants.EntitlementActions.CREATE;
        } else if (entityType == PolicyConstants.Resources.APPLICATION_INSTANCE) {
            createAction = PolicyConstants.ApplicationInstanceActions.CREATE;
        }
        resultForEntity = auth.hasAccess(subjectId, entityType, createAction);
        toBePublishedEntities.addAll(constructThePublicationAuthResult(resultForEntity, entityIds, entityType));
        return toBePublishedEntities;
    }

    /**
     * A denied result, or an allowed one with no organization scope obligation, gives an empty
     * list. Otherwise each id is paired with every hierarchical org (flag true), then every
     * non-hierarchical org (flag false). The set removes duplicates by EntityPublication.equals,
     * so the list's order follows set iteration.
     */
    private List<EntityPublication> constructThePublicationAuthResult(AuthorizationResult resultForEntity, Set<String> entityIds, PolicyConstants.Resources entityType) {
        Set<EntityPublication> entityPublicationSet = new HashSet<>();
        List<EntityPublication> toBePublishedEntities = new ArrayList<>();
        if (resultForEntity.isAllowed()) {
            OrganizationScopeObligation scope = (OrganizationScopeObligation) resultForEntity.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
            if (scope != null) {
                Set<String> staticScopes = scope.getOrganizationsWithOutHierarchy();
                Set<String> hierarchyScopes = scope.getOrganizationsWithHierarchy();
                for (String entityId : entityIds) {
                    for (String orgscope : hierarchyScopes) {
                        entityPublicationSet.add(new EntityPublication(entityId, entityType, Long.valueOf(Long.parseLong(orgscope)), true));
                    }
                    for (String orgscope : staticScopes) {
                        EntityPublication ep = new EntityPublication(entityId, entityType, Long.valueOf(Long.parseLong(orgscope)), false);
                        if (!entityPublicationSet.contains(ep)) {
                            entityPublicationSet.add(ep);
                        }
                    }
                }
            }
            if (!entityPublicationSet.isEmpty()) {
                toBePublishedEntities.addAll(entityPublicationSet);
            }
        }
        return toBePublishedEntities;
    }

    /**
     * Checks subject id, entity ids and type in that order, throwing IAM-1011023, IAM-1011024 or
     * IAM-1011025 for the first one that is missing.
     */
    private void validateAutoPublish(String subjectId, List<String> entityIds, PolicyConstants.Resources entityType) {
        if (subjectId == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011023");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011023", null, null, null);
        }
        if (entityIds == null || entityIds.isEmpty()) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011024");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011024", null, null, null);
        }
        if (entityType == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011025");
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011025", null, null, null);
        }
    }

    /**
     * Distinct entity ids and scope ids are collected from the batch so each is checked once in
     * the bulk call.
     */
    private boolean hasAccess(PolicyConstants.Resources entityType, List<EntityPublication> entities, String userAction) {
        if (!isAuthorizationRequired()) {
            return true;
        }
        List<String> entityIds = new ArrayList<>(getEntityIds(entities));
        List<String> scopeIds = new ArrayList<>(getScopeIds(entities));
        return hasAccess(entityType, entityIds, scopeIds, userAction);
    }

    /**
     * The subject comes from the user details in ContextManager. Two bulk checks must both pass:
     * PUBLISH_TO_ORG on every entity id and VIEW_SEARCH on every scope organization. userAction
     * only appears in the messages, so create, update and delete all check the same rights.
     */
    private boolean hasAccess(PolicyConstants.Resources entityType, List<String> entityIds, List<String> scopeIds, String userAction) {
        String subjectId = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        AuthorizationService auth = Platform.getService(AuthorizationService.class);
        AuthorizationResult resultForEntity = auth.bulkHasAccess(subjectId, entityType, entityIds, PolicyConstants.CommonActions.PUBLISH_TO_ORG);
        AuthorizationResult resultForOrg = auth.bulkHasAccess(subjectId, PolicyConstants.Resources.ORGANIZATION, scopeIds, PolicyConstants.OrganizationActions.VIEW_SEARCH);
        if (resultForEntity.isAllowed() && resultForOrg.isAllowed()) {
            return true;
        }
        // The warning names the subject id from context, while the thrown AccessDeniedException
        // (IAM-1011044) names AuthOpssUtils.getCurrentUser.
        __.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026", subjectId, userAction, entityType, entityIds));
        Serializable[] errParams = {AuthOpssUtils.getCurrentUser(), userAction, entityType};
        throw new AccessDeniedException("IAM-1011044", LRB.DEFAULT.getString("IAM-1011044", AuthOpssUtils.getCurrentUser(), userAction, entityType), errParams, null);
    }

    /**
     * Returns null when authorization is not required. Otherwise it checks VIEW_SEARCH_ENTITY and
     * returns the allowed result, whose obligations callers use to narrow queries, or throws
     * AccessDeniedException. A null entityId checks the type as a whole.
     */
    private AuthorizationResult searchAccess(PolicyConstants.Resources entityType, String entityId, String userAction) {
        if (!isAuthorizationRequired()) {
            return null;
        }
        String subjectId = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        AuthorizationService auth = Platform.getService(AuthorizationService.class);
        AuthorizationResult result = auth.hasAccess(subjectId, entityType, entityId, PolicyConstants.CommonActions.VIEW_SEARCH_ENTITY);
        if (result.isAllowed()) {
            return result;
        }
        __.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026", subjectId, userAction, entityType, entityId));
        Serializable[] errParams = {AuthOpssUtils.getCurrentUser(), userAction, entityType};
        throw new AccessDeniedException("IAM-1011044", LRB.DEFAULT.getString("IAM-1011044", AuthOpssUtils.getCurrentUser(), userAction, entityType), errParams, null);
    }

    /**
     * searchAccess throws on denial, so in practice this returns true or throws.
     */
    private boolean hasAccess(PolicyConstants.Resources entityType, String entityId, String userAction) {
        if (!isAuthorizationRequired()) {
            return true;
        }
        AuthorizationResult result = searchAccess(entityType, entityId, userAction);
        return result.isAllowed();
    }

    /**
     * A set, so repeated ids collapse. Null or empty input gives an empty set.
     */
    private Set<String> getEntityIds(List<EntityPublication> entities) {
        Set<String> ids = new HashSet<String>();
        if (entities != null && !entities.isEmpty()) {
            for (EntityPublication entity : entities) {
                ids.add(entity.getEntityId());
            }
            return ids;
        }
        return ids;
    }

    /**
     * Repeated scope ids collapse here as well; verifyRequiredParams has already rejected null
     * scope ids on the write paths.
     */
    private Set<String> getScopeIds(List<EntityPublication> entities) {
        Set<String> ids = new HashSet<String>();
        if (entities != null && !entities.isEmpty()) {
            for (EntityPublication entity : entities) {
                ids.add(entity.getScopeId());
            }
            return ids;
        }
        return ids;
    }

    /**
     * Unlike the id sets above, this keeps input order, duplicates and null ids.
     */
    private List<Long> getPublicationIds(List<EntityPublication> entities) {
        List<Long> ids = new ArrayList<Long>();
        if (entities != null && !entities.isEmpty()) {
            for (EntityPublication entity : entities) {
                ids.add(entity.getEntityPublicationId());
            }
            return ids;
        }
        return ids;
    }

    /**
     * Runs one query per publication, reading by primary id through the type's lookup class and
     * reloading each matching object from the database. Types without an entity definition are
     * skipped.
     */
    private void refreshObjects(List<EntityPublication> entityPublications) {
        Session session = Platform.getToplinkSession();
        final ExpressionBuilder builder = new ExpressionBuilder();
        for (EntityPublication entity : entityPublications) {
            Expression whereExpression = builder.get("entityPublicationId").equal(entity.getEntityPublicationId());
            EntityDefinition eDef = EntityDefinitionHelper.locate(entity.getEntityTypeAsEnum());
            if (eDef != null) {
                Vector<EntityPublication> epList = session.readAllObjects(eDef.getLookupClass(), whereExpression);
                for (EntityPublication ep : epList) {
                    session.refreshObject(ep);
                }
            }
        }
    }

    private static void log(String methodName, List<EntityPublication> publications) {
        if (__.LOGGER.isLoggable(Level.INFO)) {
            // Lists over LOG_THRESHOLD print only their first 50 entries. A null list reaches the
            // else branch and prints as null.
            if (publications != null && publications.size() > LOG_THRESHOLD) {
                __.LOGGER.log(Level.INFO, methodName + ":: -> Logging first " + LOG_THRESHOLD + " entities :" + publications.subList(0, LOG_THRESHOLD));
            } else {
                __.LOGGER.log(Level.INFO, methodName + ":: -> Passed entity publications :" + publications);
            }
            // A filtered stack trace follows the arguments so the log shows which caller made the
            // request.
            __.LOGGER.log(Level.INFO, methodName + ":: Call trace -> " + new StackTraceFilter().getFilteredStackTrace());
        }
    }

    private static void log(String methodName, PolicyConstants.Resources entityType, String entityId, String scopeId, Map<String, Object> paramsMap) {
        if (__.LOGGER.isLoggable(Level.INFO)) {
            // A null entity type prints as null instead of throwing.
            __.LOGGER.log(Level.INFO, methodName + ":: -> entityType :" + ((entityType != null) ? entityType.getId() : null) + ", entityId :" + entityId + ", scopeId:" + scopeId + ", additional params :" + paramsMap);
            __.LOGGER.log(Level.INFO, methodName + ":: Call trace -> " + new StackTraceFilter().getFilteredStackTrace());
        }
    }

    private void log(String methodName, String subjectId, PolicyConstants.Resources entityType, List<String> entityIds) {
        if (__.LOGGER.isLoggable(Level.INFO)) {
            // Logs only the arguments, with no call trace, and only when INFO is enabled.
            __.LOGGER.log(Level.INFO, methodName + ":: -> entityType :" + ((entityType != null) ? entityType.getId() : null) + ", entityIds :" + entityIds + "subject-id :" + subjectId);
        }
    }

    public List<EntityPublication> listEntityPublicationsInScope(PolicyConstants.Resources entityType, String scopeId,
                                                                 List<IExternalEntityResolver> extEntityResolvers, Map<String, Object> paramsMap) {
        // As with the other resolver overloads, results are enriched twice: first with the default
        // resolvers, then with the ones passed in.
        List<EntityPublication> publications = listEntityPublicationsInScope(entityType, scopeId, paramsMap);
        return AuthOpssUtils.enrich(publications, extEntityResolvers);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAuthorizationRequired() {
        // Always true here, so every !isAuthorizationRequired() guard in this class falls through
        // to the real checks.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeEntityPublications(List<EntityPublication> entityPublications, boolean unpublishDependentData) {
        if (entityPublications == null || entityPublications.isEmpty()) {
            return false;
        }

        // The provider is looked up only when dependents must be removed, using the first
        // element's type.
        IDependentDataProvider dependentDataProvider = null;
        if (unpublishDependentData) {
            PolicyConstants.Resources entityType = entityPublications.get(0).getEntityTypeAsEnum();
            dependentDataProvider = AuthOpssUtils.getDependentDataProvider(entityType);
        }
        boolean dependentDataDeleteSuccess = false;
        // Dependent publications are removed before the base ones, each in its own call. The
        // result is true if either removal succeeded. When no dependent provider is used,
        // dependentDataDeleteSuccess stays false, so the result is that of the base removal.
        if (dependentDataProvider != null) {
            dependentDataDeleteSuccess = false;
            dependentDataDeleteSuccess = removeDependentEntityPublications(entityPublications, dependentDataProvider);
        }
        // The base removal runs even if the dependent removal failed, and it runs its own access
        // check and transaction.
        boolean baseDataDeleteSuccess = removeEntityPublications(entityPublications);
        return baseDataDeleteSuccess || dependentDataDeleteSuccess;
    }

    /**
     * Asks the provider for each input's dependent ids one entity at a time and gathers all the
     * dependent ids and the inputs' scope ids. Access is checked once on the dependent type, then
     * all deletions run in a single transaction.
     */
    private boolean removeDependentEntityPublications(List<EntityPublication> entityPublications, IDependentDataProvider dependentDataProvider) {
        final List<String> scopeIds = new ArrayList<String>(entityPublications.size());
        final List<String> entityIds = new ArrayList<String>();
        final Map<String, Set<String>> dependentDataMap = new HashMap<String, Set<String>>();
        final PolicyConstants.Resources entityType = dependentDataProvider.getDependentEntityType();
        // Rejects bad input before any provider call.
        verifyRequiredParams(entityPublications);
        for (EntityPublication entityPublication : entityPublications) {
            Set<String> dependentIds = dependentDataProvider.getDependentData(entityPublication.getEntityId());
            // A null answer from the provider is treated as no dependents.
            if (dependentIds == null) {
                dependentIds = new HashSet<String>();
            }
            scopeIds.add(entityPublication.getScopeId());
            dependentDataMap.put(entityPublication.getEntityId(), dependentIds);
            entityIds.addAll(dependentIds);
        }
        // With no dependents at all, returns true without an access check or transaction, so the
        // caller counts it as a success.
        if (entityIds == null || entityIds.isEmpty()) {
            return true;
        }
        Boolean isDeleteSuccessful = false;
        if (hasAccess(entityType, entityIds, scopeIds, USER_OPS_DELETE)) {
            OIMTransactionManager txManager = Platform.getOIMTransactionManager();
            txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
            isDeleteSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
                @Override
                public Boolean process(TransactionStatus txStatus) throws Throwable {
                    try {
                        final Session session = Platform.getToplinkSession();
                        UnitOfWork work = getUnitOfWork(session);
                        final ExpressionBuilder builder = new ExpressionBuilder();
                        for (EntityPublication entityPublication : entityPublications) {
                            List<String> dependentEntityIds = new ArrayList<String>(dependentDataMap.get(entityPublication.getEntityId()));
                            // An input whose dependent set is empty yields a null expression and
                            // is skipped by continue.
                            Expression whereExpression = constructExpressionForINClause(builder, dependentEntityIds, "entityIdAsLong");
                            if (whereExpression != null) {
                                // Deletes only rows of the dependent type, at the input's exact
                                // scope, whose numeric id is in that input's dependent set.
                                whereExpression = whereExpression.and(builder.get("scopeIdAsLong").equal(entityPublication.getScopeIdAsLong()));
                            } else {
                                continue;
                            }
                            whereExpression = whereExpression.and(builder.get("entityType").equal(entityType.getId()));
                            List<EntityPublication> dbObjects = work.readAllObjects(EntityPublication.class, whereExpression);
                            work.deleteAllObjects(dbObjects);
                        }
                    } catch (Exception e) {
                        // As in the base removal, failures are logged, rolled back and reported as
                        // false rather than thrown.
                        txStatus.setRollbackOnly();
                        __.LOGGER.log(Level.WARNING, e.getLocalizedMessage(), e);
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            });
        }
        return isDeleteSuccessful;
    }

    /**
     * Builds, but does not throw, an exception holding the message, cause and offending entity, so
     * callers write throw getException(...). Error data is set only when params are given.
     */
    private EntityPublicationException getException(String errMsg, String errCode, Serializable[] params, Throwable th, EntityPublication entity) {
        EntityPublicationException epe = new EntityPublicationException(errMsg, th, entity);
        epe.setErrorCode(errCode);
        if (params != null) {
            epe.setErrorData(params);
        }
        return epe;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshObject(String entityId, PolicyConstants.Resources entityType) {
        // Missing arguments throw a SuperRuntimeException coded IAM-1011027, with both values
        // appended to the message.
        if (entityId == null ||  entityType == null) {
            String errMsg = LRB.DEFAULT.getString("IAM-1011027") + "entityId=" + entityId + "entityType =" + entityType;
            __.LOGGER.log(Level.WARNING, errMsg);
            SuperRuntimeException sre = new SuperRuntimeException(errMsg);
            sre.setErrorCode("IAM-1011027");
            throw sre;
        }
        // An organization change invalidates cached rows of every supported type that sit at that
        // org, directly or as root. For example, org 12 gives entityType = type AND (scopeIdAsLong
        // = 12 OR rootScopeIdAsLong = 12) for each type.
        if (PolicyConstants.Resources.ORGANIZATION.getId().equals(entityType.getId())) {
            Long orgIdAsLong = Long.valueOf(entityId);
            Set<PolicyConstants.Resources> impactedEntities = EntityDefinitionHelper.getSupportedEntityTypes();
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("scopeIdAsLong", orgIdAsLong);
            paramsMap.put("rootScopeIdAsLong", orgIdAsLong);
            for (PolicyConstants.Resources impactedEntity : impactedEntities) {
                EntityDefinition eDef = EntityDefinitionHelper.locate(impactedEntity);
                invalidateObjectType(eDef.getLookupClass(), impactedEntity, paramsMap);
            }
        } else {
            // Types without an entity definition are logged and skipped, with no exception.
            EntityDefinition eDef = EntityDefinitionHelper.locate(entityType);
            if (eDef == null) {
                __.LOGGER.log(Level.WARNING, "Entity type" + entityType.getId() + " is not supported for publication.");
                return;
            }
            Long entityIdAsLong = null;
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            // Numeric ids match entityIdAsLong, and any other id matches extEntityId. For example,
            // 1001 matches entityIdAsLong = 1001, while abc matches extEntityId = abc.
            if (AuthOpssUtils.isValidLong(entityId)) {
                entityIdAsLong = Long.valueOf(entityId);
                paramsMap.put("entityIdAsLong", entityIdAsLong);
            } else {
                paramsMap.put("extEntityId", entityId);
            }
            invalidateObjectType(eDef.getLookupClass(), entityType, paramsMap);
        }
    }

    /**
     * Builds entityType = id AND (attr1 = v1 OR attr2 = v2 ...) from paramsMap and invalidates
     * matching objects in the session's identity map, so later reads go to the database. No
     * database row changes. An empty map invalidates the whole type.
     */
    private void invalidateObjectType(Class lookupClass, PolicyConstants.Resources entityType, Map<String, Object> paramsMap) {
        ExpressionBuilder builder = new ExpressionBuilder(lookupClass);
        final Session session = Platform.getToplinkSession();
        Set<String> keySet = paramsMap.keySet();
        Expression expr = builder.get("entityType").equal(entityType.getId());
        Expression attrExpr = null;
        for (String attribute : keySet) {
            attrExpr = (attrExpr != null) ? attrExpr.or(builder.get(attribute).equal(paramsMap.get(attribute))) : builder.get(attribute).equal(paramsMap.get(attribute));
        }
        expr = (attrExpr != null) ? expr.and(attrExpr) : expr;
        session.getIdentityMapAccessor().invalidateObjects(expr);
    }

    /**
     * Stops at the first bad element, using IAM-1011027 for a missing entity id or type and
     * IAM-1011028 for a missing scope id. These messages are literal text, not resource-bundle
     * strings.
     */
    private void verifyRequiredParams(List<EntityPublication> entityPublications) {
        if (entityPublications == null || entityPublications.isEmpty()) {
            String errMsg = "Null or empty publication list passed.";
            __.LOGGER.log(Level.WARNING, errMsg);
            throw getException(errMsg, "IAM-1011027", null, null, null);
        }

        for (EntityPublication entityPub : entityPublications) {
            if (entityPub.getEntityId() == null || entityPub.getEntityType() == null) {
                String errMsg = "EntityId or entityType cannot be null - entityId=" + entityPub.getEntityId() + " entity-type =" + entityPub.getEntityType();
                __.LOGGER.log(Level.WARNING, errMsg + " entity-publication =" + entityPub);
                throw getException(errMsg, "IAM-1011027", null, null, entityPub);
            }
            if (entityPub.getScopeId() == null) {
                String errMsg = "ScopeId cannot be null - scopeId =" + entityPub.getScopeId();
                __.LOGGER.log(Level.WARNING, errMsg + " entity-publication =" + entityPub);
                throw getException(errMsg, "IAM-1011028", null, null, entityPub);
            }
        }
    }

    /**
     * If both arguments are SearchCriteria, it recurses into each. Otherwise the first is the
     * property name and the second the value. A null argument or a lone % or * value adds nothing,
     * and so do unmapped properties. EQUAL becomes case-insensitive equals; any other operator
     * becomes case-insensitive LIKE on the value as given.
     */
    private void updateValidExpressionListForSearchCriteria(SearchCriteria criteria, List<Expression> validExpressionsList, ExpressionBuilder builder, PolicyConstants.Resources entityType) {
        Object first_arg = criteria.getFirstArgument();
        Object second_arg = criteria.getSecondArgument();
        SearchCriteria.Operator op = criteria.getOperator();
        if (first_arg == null || second_arg == null) {
            return;
        } else {
            if ((first_arg instanceof SearchCriteria) && (second_arg instanceof SearchCriteria)) {
                updateValidExpressionListForSearchCriteria((SearchCriteria) first_arg, validExpressionsList, builder, entityType);
                updateValidExpressionListForSearchCriteria((SearchCriteria) second_arg, validExpressionsList, builder, entityType);
            } else {
                String attriName = (String) first_arg;
                String attriValue = ((String) second_arg).trim();
                if (attriValue.equals("%") || attriValue.equals("*")) {
                    return;
                }
                String columnName = EntityPublicationServiceImpl.getDBColumnNameForUIProperty(attriName, entityType);
                if (columnName != null) {
                    if (op == SearchCriteria.Operator.EQUAL) {
                        validExpressionsList.add(builder.get(columnName).equalsIgnoreCase(attriValue));
                    } else {
                        validExpressionsList.add(builder.get(columnName).likeIgnoreCase(attriValue));
                    }
                }
            }
        }
    }

    /**
     * The map is built on the first call while it is null or empty. The lookup key is the property
     * name followed directly by the type id, so roleName looked up under ROLE gives roleName, and
     * a name not registered for that type gives null.
     */
    private static String getDBColumnNameForUIProperty(String uiCoulmName, PolicyConstants.Resources entityType) {
        if (DBColumnNameForUIPropertyMap == null || DBColumnNameForUIPropertyMap.isEmpty()) {
            DBColumnNameForUIPropertyMap = new HashMap<String, String>();
            DBColumnNameForUIPropertyMap.put("Entitlement Name" + PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT.getId(), "entitlementDisplayName");
            DBColumnNameForUIPropertyMap.put("rootOrgName" + PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT.getId(), "rootScopeName");
            DBColumnNameForUIPropertyMap.put("entityType" + PolicyConstants.Resources.APPLICATION_INSTANCE.getId(), "appInstanceType");
            DBColumnNameForUIPropertyMap.put("description" + PolicyConstants.Resources.APPLICATION_INSTANCE.getId(), "description");
            DBColumnNameForUIPropertyMap.put("displayName" + PolicyConstants.Resources.APPLICATION_INSTANCE.getId(), "appInstanceDisplayName");
            DBColumnNameForUIPropertyMap.put("rootOrgName" + PolicyConstants.Resources.APPLICATION_INSTANCE.getId(), "rootScopeName");
            DBColumnNameForUIPropertyMap.put("rootScopeName" + PolicyConstants.Resources.ROLE.getId(), "rootScopeName");
            DBColumnNameForUIPropertyMap.put("roleCategory" + PolicyConstants.Resources.ROLE.getId(), "roleCategoryName");
            DBColumnNameForUIPropertyMap.put("roleName" + PolicyConstants.Resources.ROLE.getId(), "roleName");
        }
        return DBColumnNameForUIPropertyMap.get(uiCoulmName + entityType.getId());
    }

}
