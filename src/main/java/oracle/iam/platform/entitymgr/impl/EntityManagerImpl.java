/*
 * Serves entity and relation operations by turning MDS definition documents into EntityMetadata
 * and handing it to a database provider chosen by that metadata's provider parameters. getProvider
 * picks the hierarchy, identity-store or plain table provider for an entity type, and
 * getRelationProvider builds a relation provider from a relation definition. Single-entity writes
 * go through the provider and then re-read the row to return it. Bulk methods repeat the
 * single-entity ones and record each outcome. Relation lookups scan the relation types found on
 * the classpath. The lazily built JAXB context is the only state shared across calls and
 * instances.
 */
package oracle.iam.platform.entitymgr.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.UnsupportedOperationException;
import oracle.iam.platform.entitymgr.jaxb.AttributeDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.AttributeMapDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.EntityDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.FieldDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.MetadataAttachmentType;
import oracle.iam.platform.entitymgr.jaxb.ObjectFactory;
import oracle.iam.platform.entitymgr.jaxb.ProviderInstanceType;
import oracle.iam.platform.entitymgr.jaxb.RelationDefinitionType;
import oracle.iam.platform.entitymgr.jaxb.RelationEntityType;
import oracle.iam.platform.entitymgr.spi.entity.Repository;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.AttributeDefinition;
import oracle.iam.platform.entitymgr.vo.BulkResult;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPDataProvider;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPRelationDataProvider;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * The entity manager over database tables. Each entity type is described by its definition
 * document in MDS (/db/identity/entity-definition/&lt;type&gt;.xml): its attributes with their
 * types, the columns they are kept in, and the provider parameters naming the table, the key
 * attribute, the key sequence, for hierarchies the parent attribute and, for the users of the
 * identity store, its well-known attributes. The documents are read on each call, so a changed
 * definition takes effect at once.
 */
public class EntityManagerImpl implements EntityManager {

    /** The MDS folder of the entity definition documents. */
    public static final String DEFINITION_FOLDER = "/db/identity/entity-definition/";

    /** The MDS folder of the relation definition documents, and the documents that ship with the server. */
    public static final String RELATION_FOLDER = "/db/identity/relation-definition/";
    /**
     * The classpath*: prefix makes Spring collect matching documents from every jar and folder on
     * the classpath, not only the first one found, and *.xml ensures each file name ends in .xml
     * for getRelationTypes to strip.
     */
    private static final String RELATION_DOCUMENTS = "classpath*:META-INF/relation-definition/*.xml";

    /** The provider definition of the relations kept in the directory. */
    private static final String LDAP = "LDAP";

    /**
     * Static and built at most once, so all manager instances share one context; JAXBContext is
     * thread-safe, while unmarshallers are not, which is why each read creates its own
     * unmarshaller from it.
     */
    private static JAXBContext jaxbContext;

    /**
     * synchronized makes the null check and the assignment one step, so two threads arriving
     * together cannot both build a context.
     */
    private static synchronized JAXBContext getJAXBContext() throws JAXBException {
        if (null == jaxbContext) {
            // Built from ObjectFactory, so it knows every generated JAXB type reachable from that
            // factory, both the entity and the relation definition types.
            jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
        }
        return jaxbContext;
    }

    /**
     * @throws NoSuchEntityException when MDS has no definition of the type
     */
    private EntityDefinitionType readDefinition(String entityType) {
        // Checked before the MDS path is built, since concatenation would otherwise look up a
        // document named "null.xml" and report a missing type under that name.
        if (null == entityType) {
            throw new NoSuchEntityException("No entity type given");
        }
        try {
            // A new MDS session per read is what lets a definition changed in MDS show up on the
            // very next call.
            MDSSession session = Platform.getMDSInstance().createSession(null, null);
            org.w3c.dom.Document doc =
                session.getMetadataObject(MOReference.create(DEFINITION_FOLDER + entityType + ".xml")).getDocument();
            // Unmarshalling with an explicit declared type gives a JAXBElement even when the
            // document's root element is not bound to that class; getValue unwraps it.
            JAXBElement<EntityDefinitionType> element =
                getJAXBContext().createUnmarshaller().unmarshal(doc, EntityDefinitionType.class);
            return element.getValue();
        } catch (MetadataNotFoundException e) {
            throw new NoSuchEntityException("No entity type " + entityType, e);
        } catch (JAXBException e) {
            throw new ProviderException("Cannot read the definition of " + entityType + ": " + e.getMessage(), e);
        }
    }

    private static AttributeDefinition toAttributeDefinition(AttributeDefinitionType type) {
        // Boolean.TRUE.equals treats an absent required or multiValued flag (null) as false, so
        // attributes are optional and single-valued unless the document says true.
        AttributeDefinition def = new AttributeDefinition(type.getName(), type.getType(),
                                                          Boolean.TRUE.equals(type.isRequired()),
                                                          Boolean.TRUE.equals(type.isMultiValued()));
        if (null != type.getMetadataAttachment()) {
            for (MetadataAttachmentType data : type.getMetadataAttachment().getMetadata()) {
                // Writes straight into the definition's own attached-metadata map, grouping the
                // entries by category through addMetadata.
                addMetadata(def.getAllAttachedMetadata(), data);
            }
        }
        return def;
    }

    private static void addMetadata(Map<String, Map<String, String>> categories, MetadataAttachmentType data) {
        // Creates a category on first use; LinkedHashMap keeps entries in document order, and a
        // second entry with the same name in one category replaces the first.
        Map<String, String> category = categories.get(data.getCategory());
        if (null == category) {
            category = new LinkedHashMap<String, String>();
            categories.put(data.getCategory(), category);
        }
        category.put(data.getName(), data.getValue());
    }

    @Override
    public EntityMetadata getEntityMetadata(String entityType) {
        EntityDefinitionType type = readDefinition(entityType);
        EntityMetadata metadata = new EntityMetadata(entityType);
        // Each section of the definition is optional, so every section is null-checked and a type
        // without, say, attribute maps gets empty maps rather than a failure.
        if (null != type.getEntityAttributes()) {
            for (AttributeDefinitionType attr : type.getEntityAttributes().getAttribute()) {
                metadata.getAttributes().put(attr.getName(), toAttributeDefinition(attr));
            }
        }
        if (null != type.getTargetFields()) {
            for (FieldDefinitionType field : type.getTargetFields().getField()) {
                metadata.getFields().put(field.getName(),
                                         new FieldDefinition(field.getName(), field.getType(),
                                                             Boolean.TRUE.equals(field.isRequired())));
            }
        }
        if (null != type.getAttributeMaps()) {
            for (AttributeMapDefinitionType map : type.getAttributeMaps().getAttributeMap()) {
                // Maps each entity attribute to the target field (column) it is stored in; a
                // repeated entity attribute keeps its last mapping.
                metadata.getAttributeMap().put(map.getEntityAttribute(), map.getTargetField());
            }
        }
        ProviderInstanceType provider = type.getProviderInstance();
        if (null != provider && null != provider.getParameters()) {
            for (ProviderInstanceType.Parameters.Parameter param : provider.getParameters().getParameter()) {
                // Repeated parameter names accumulate: two parameters named table with values A
                // and B give the list [A, B] in document order, unlike getRelationProvider, where
                // the last value replaces earlier ones.
                List<String> values = metadata.getProviderParameters().get(param.getName());
                if (null == values) {
                    values = new ArrayList<String>();
                    metadata.getProviderParameters().put(param.getName(), values);
                }
                values.add(param.getValue());
            }
        }
        if (null != type.getMetadataAttachment()) {
            for (MetadataAttachmentType data : type.getMetadataAttachment().getMetadata()) {
                // Same grouping as addMetadata, but through the metadata's accessors, so
                // type-level metadata is kept apart from each attribute's own metadata.
                Map<String, String> category = metadata.getAttachedMetadata(data.getCategory());
                if (null == category) {
                    category = new LinkedHashMap<String, String>();
                    metadata.setAttachedMetadata(data.getCategory(), category);
                }
                category.put(data.getName(), data.getValue());
            }
        }
        return metadata;
    }

    @Override
    public EntityDefinition getEntityDefinition(String entityType) {
        EntityMetadata metadata = getEntityMetadata(entityType);
        // Only the attribute definitions are carried over; the two remaining constructor arguments
        // are passed as null.
        return new EntityDefinition(entityType, metadata.getAttributes(), null, null);
    }

    private DBDataProvider getProvider(String entityType) {
        EntityMetadata metadata = getEntityMetadata(entityType);
        // Without a table parameter no database provider can serve the type, so every entity
        // operation routed through getProvider fails here with UnsupportedOperationException.
        if (null == metadata.getProviderParameters().get(DBDataProvider.TABLE)) {
            throw new UnsupportedOperationException("The entity type " + entityType
                                                    + " is not kept in a database table");
        }
        // The order of checks decides the class: a type with both a parent and a loginIdAttribute
        // parameter gets the hierarchy provider, which does not implement IdentityStoreDpi.
        if (null != metadata.getProviderParameters().get(DBDataProvider.PARENT)) {
            return new DBHierarchyDataProvider(metadata);
        }
        if (null != metadata.getProviderParameters().get(DBIdentityStoreDataProvider.LOGIN_ID)) {
            return new DBIdentityStoreDataProvider(metadata);
        }
        return new DBDataProvider(metadata);
    }

    /**
     * @throws InvalidDataFormatException when a required attribute of the type has no value or an
     *         empty one (the key attribute is given by the provider when missing)
     */
    @Override
    public Entity createEntity(String entityType, HashMap<String, Object> attributes) {
        DBDataProvider provider = getProvider(entityType);
        // Validates against the type's definition before anything is written, so a missing
        // required value aborts the create with no row inserted.
        for (AttributeDefinition def : provider.metadata.getAttributes().values()) {
            Object value = attributes.get(def.getName());
            // The empty string counts as missing: {name=""} for a required name fails exactly like
            // a map without name.
            if (def.isRequired() && !def.getName().equals(provider.getKeyAttribute())
                && (null == value || "".equals(value))) {
                throw new InvalidDataFormatException("The attribute " + def.getName() + " of " + entityType
                                                     + " is required");
            }
        }
        // create returns the id of the new row, which is then looked up again so the returned
        // entity carries the row as stored, including the key that create used.
        String id = provider.create(attributes);
        return findEntity(entityType, id);
    }

    @Override
    public Entity modifyEntity(String entityType, String entityId, HashMap<String, Object> attributes) {
        // The entity is re-read after the change, so the result reflects the stored row rather
        // than the given attributes.
        getProvider(entityType).modify(entityId, attributes);
        return findEntity(entityType, entityId);
    }

    @Override
    public void deleteEntity(String entityType, String entityId, boolean cascade, HashMap<String, Object> attributes) {
        getProvider(entityType).delete(entityId);
    }

    @Override
    public BulkResult createBulkEntity(String entityType, HashMap<String, Object>[] attributes) {
        BulkResult result = new BulkResult();
        // Each map is created on its own: a RuntimeException from one is recorded as a failure
        // with its attributes, and the loop goes on with the next.
        for (HashMap<String, Object> attrs : attributes) {
            try {
                Entity entity = createEntity(entityType, attrs);
                result.addSuccess(entity.getID(), entity.getAttributes());
            } catch (RuntimeException e) {
                result.addFailed(attrs, e);
            }
        }
        return result;
    }

    @Override
    public BulkResult modifyBulkEntity(String entityType, String[] entityIds, HashMap<String, Object>[] attributes) {
        BulkResult result = new BulkResult();
        for (int i = 0; i < entityIds.length; i++) {
            // A single attributes map is applied to every id; otherwise the map at the same index
            // as the id is used, so ids [a, b] with maps [m1, m2] modify a with m1 and b with m2.
            HashMap<String, Object> attrs = attributes.length == 1 ? attributes[0] : attributes[i];
            try {
                Entity entity = modifyEntity(entityType, entityIds[i], attrs);
                result.addSuccess(entity.getID(), entity.getAttributes());
            } catch (RuntimeException e) {
                result.addFailed(entityIds[i], attrs, e);
            }
        }
        return result;
    }

    @Override
    public BulkResult deleteBulkEntity(String entityType, String[] entityIds, boolean cascade,
                                       HashMap<String, Object>[] attributes) {
        BulkResult result = new BulkResult();
        for (int i = 0; i < entityIds.length; i++) {
            // The attribute maps may be null or shorter than the ids; ids beyond the list get
            // null, which is also what a failure is recorded with.
            HashMap<String, Object> attrs = (null == attributes || attributes.length <= i) ? null : attributes[i];
            try {
                deleteEntity(entityType, entityIds[i], cascade, attrs);
                result.addSuccess(entityIds[i]);
            } catch (RuntimeException e) {
                result.addFailed(entityIds[i], attrs, e);
            }
        }
        return result;
    }

    @Override
    public Entity findEntity(String entityType, String entityId) {
        // A null attribute set is passed on to the provider's lookup as the request for the full
        // row.
        return findEntity(entityType, entityId, null);
    }

    /**
     * @return the entity, null when there is none with that id
     */
    @Override
    public Entity findEntity(String entityType, String entityId, Set<String> returnAttrs) {
        HashMap<String, Object> row = getProvider(entityType).lookup(entityId, returnAttrs);
        // The id in the result is the given entityId, not a value read back from the row.
        return null == row ? null : new Entity(entityType, entityId, row);
    }

    @Override
    public List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs,
                                     long startIndex, long endIndex, String sortBy,
                                     Searchable.SortOrder sortOrder) {
        return findEntities(entityType, criteria, returnAttrs, startIndex, endIndex, sortBy, sortOrder, null);
    }

    /**
     * startIndex and endIndex are 1-based and inclusive (0 is taken as 1); -1 as endIndex returns
     * all. The configuration parameters are not used by the database provider.
     */
    @Override
    public List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs,
                                     long startIndex, long endIndex, String sortBy, Searchable.SortOrder sortOrder,
                                     HashMap<String, Object> configParams) {
        DBDataProvider provider = getProvider(entityType);
        List<Entity> entities = new ArrayList<Entity>();
        // Paging and sorting are done by the provider's select; configParams is not passed on.
        for (HashMap<String, Object> row : provider.select(criteria, returnAttrs, startIndex, endIndex, sortBy,
                                                           sortOrder)) {
            // Each entity's id is the row's key attribute value converted with String.valueOf, so
            // a numeric key 42 becomes "42".
            entities.add(new Entity(entityType, String.valueOf(row.get(provider.getKeyAttribute())), row));
        }
        return entities;
    }

    /**
     * The relations in which the entity takes the part its type calls relationName (the name of
     * the entity's relation-entity in a relation definition, e.g. "members" of a role, "grants"
     * of a user): each with its participants by their roles, as entities with the key only, and
     * its attributes. startIndex and endIndex as for findEntities.
     */
    @Override
    public List<Relation> findRelation(Entity entity, String relationName, Set<String> returnAttrs, long startIndex,
                                       long endIndex, String sortBy, Searchable.SortOrder sortOrder) {
        // Relation types are listed from the classpath documents, but each definition is read from
        // MDS, so a type shipped on the classpath that is absent from MDS throws
        // NoSuchEntityException.
        for (String relationType : getRelationTypes()) {
            RelationDefinitionType def = readRelationDefinition(relationType);
            List<RelationEntityType> sides = def.getRelationEntity();
            // Only the first two relation-entities count: index 0 is the side kept in the first
            // attribute and index 1 the side kept in the second.
            for (int side = 0; side < sides.size() && side < 2; side++) {
                // Both the name and the entity type must match, so the same relationName used by
                // different entity types selects different relations.
                if (!relationName.equals(sides.get(side).getName())
                    || !sides.get(side).getEntityType().equals(entity.getEntityType())) {
                    continue;
                }
                DBRelationDataProvider provider = getRelationProvider(relationType, def);
                List<Relation> relations = new ArrayList<Relation>();
                // side == 0 selects rows by the first attribute: for a role on side 0 named
                // members, rows whose first column equals the role's id are returned.
                for (HashMap<String, Object> row : provider.find(side == 0, entity.getID(), returnAttrs, startIndex,
                                                                 endIndex, sortBy, sortOrder)) {
                    Relation relation = new Relation(relationType);
                    // Both keys are read from every row whatever side matched; find adds the
                    // second attribute to a limited returnAttrs set so it is present.
                    String[] ids = { String.valueOf(row.get(provider.getFirstAttribute())),
                                     String.valueOf(row.get(provider.getSecondAttribute())) };
                    for (int i = 0; i < 2; i++) {
                        // Each participant is an entity holding only its type and key, filed under
                        // the role its relation-entity declares, whichever side was searched.
                        relation.addParticipant(sides.get(i).getRole(), new Entity(sides.get(i).getEntityType(), ids[i]));
                    }
                    // The whole row, including both key attributes, becomes the relation's
                    // attributes.
                    relation.getAttributes().putAll(row);
                    relations.add(relation);
                }
                // Returns at the first matching side of the first matching type; later relation
                // types are not examined even if they match too.
                return relations;
            }
        }
        throw new UnsupportedOperationException("No relation " + relationName + " of " + entity.getEntityType());
    }

    /**
     * Adds relations between the entities at the same positions of the lists (the first ones in
     * the role of the definition's first relation-entity), each with the attributes at that
     * position (none when the list is shorter).
     */
    @Override
    public void addRelations(String relationType, List<String> firstEntityIds, List<String> secondEntityIds,
                             List<Map<String, Object>> attributes) {
        // The definition is read once, and one provider serves every pair in the call.
        DBRelationDataProvider provider = getRelationProvider(relationType, readRelationDefinition(relationType));
        // Pairs are formed by index, so secondEntityIds must hold at least as many ids as
        // firstEntityIds; each pair is a separate insert through add.
        for (int i = 0; i < firstEntityIds.size(); i++) {
            Map<String, Object> attrs = (null == attributes || attributes.size() <= i) ? null : attributes.get(i);
            // A null attrs inserts only the two keys, since add starts from an empty map and then
            // sets both key attributes.
            provider.add(firstEntityIds.get(i), secondEntityIds.get(i), attrs);
        }
    }

    /**
     * Deletes the relations at once; the database keeps no history, so the times are not used.
     */
    @Override
    public void deleteRelations(String relationType, List<String> firstEntityIds, List<String> secondEntityIds,
                                List<Date> timestamps) {
        DBRelationDataProvider provider = getRelationProvider(relationType, readRelationDefinition(relationType));
        for (int i = 0; i < firstEntityIds.size(); i++) {
            // Each call deletes every row matching both keys, so a pair stored twice is removed in
            // one step.
            provider.remove(firstEntityIds.get(i), secondEntityIds.get(i));
        }
    }

    /**
     * @throws UnsupportedOperationException when the type's provider does not have the capability
     */
    @Override
    public <T> T getEntityCapability(String entityType, Class<T> capability) {
        EntityMetadata metadata = getEntityMetadata(entityType);
        // A container parameter selects the LDAP provider before getProvider runs, so
        // directory-kept types need no table parameter; all others go through getProvider, which
        // throws when no table is named.
        Object provider = (null != metadata.getProviderParameters().get(LDAPDataProvider.CONTAINER))
                          ? new LDAPDataProvider(metadata) : getProvider(entityType);
        // The check is against the provider's class, so for example SubEntitiesFindable is
        // returned only for a type with a parent parameter, whose provider is
        // DBHierarchyDataProvider.
        if (!capability.isInstance(provider)) {
            throw new UnsupportedOperationException("The provider of " + entityType + " is not "
                                                    + capability.getName());
        }
        return capability.cast(provider);
    }

    /**
     * A relation of the provider definition LDAP is kept in the directory, between the entity types
     * of its two relation-entities (the group type first).
     *
     * @throws UnsupportedOperationException when the relation's provider does not have the capability
     */
    @Override
    public <T> T getRelationCapability(String relationType, Class<T> capability) {
        RelationDefinitionType def = readRelationDefinition(relationType);
        List<RelationEntityType> sides = def.getRelationEntity();
        // The providerInstance must exist and its providerDefinition must equal LDAP exactly; the
        // metadata of relation-entity 0 and then 1 is passed in that order.
        Object provider = (null != def.getProviderInstance()
                           && LDAP.equals(def.getProviderInstance().getProviderDefinition()))
                          ? new LDAPRelationDataProvider(getEntityMetadata(sides.get(0).getEntityType()),
                                                         getEntityMetadata(sides.get(1).getEntityType()))
                          : getRelationProvider(relationType, def);
        if (!capability.isInstance(provider)) {
            throw new UnsupportedOperationException("The provider of " + relationType + " is not "
                                                    + capability.getName());
        }
        return capability.cast(provider);
    }

    /**
     * The relation types: the names of the relation definition documents that ship with the
     * server (loaded into MDS by META-INF/context/role.xml).
     */
    private static List<String> getRelationTypes() {
        List<String> types = new ArrayList<String>();
        try {
            for (Resource resource : new PathMatchingResourcePatternResolver().getResources(RELATION_DOCUMENTS)) {
                // The type name is the file name without its .xml suffix: a document named
                // grants.xml gives the type grants; the same name in two jars appears twice.
                String name = resource.getFilename();
                types.add(name.substring(0, name.length() - ".xml".length()));
            }
        } catch (IOException e) {
            throw new ProviderException("Cannot list the relation definitions: " + e.getMessage(), e);
        }
        return types;
    }

    /**
     * @throws NoSuchEntityException when MDS has no definition of the relation type
     */
    private RelationDefinitionType readRelationDefinition(String relationType) {
        try {
            MDSSession session = Platform.getMDSInstance().createSession(null, null);
            org.w3c.dom.Document doc =
                session.getMetadataObject(MOReference.create(RELATION_FOLDER + relationType + ".xml")).getDocument();
            // Mirrors readDefinition, with a fresh MDS session per call so changes are seen at
            // once, but with no null check on the type name.
            return getJAXBContext().createUnmarshaller().unmarshal(doc, RelationDefinitionType.class).getValue();
        } catch (MetadataNotFoundException e) {
            throw new NoSuchEntityException("No relation type " + relationType, e);
        } catch (JAXBException e) {
            throw new ProviderException("Cannot read the definition of " + relationType + ": " + e.getMessage(), e);
        }
    }

    /**
     * @throws UnsupportedOperationException when the relation is not kept in a database table
     */
    private DBRelationDataProvider getRelationProvider(String relationType, RelationDefinitionType def) {
        // Relation metadata is built from the relation definition, not from any entity definition,
        // so the provider works on the relation's own attributes, fields and attribute maps.
        EntityMetadata metadata = new EntityMetadata(relationType);
        if (null != def.getRelationAttributes()) {
            for (AttributeDefinitionType attr : def.getRelationAttributes().getAttribute()) {
                metadata.getAttributes().put(attr.getName(), toAttributeDefinition(attr));
            }
        }
        if (null != def.getTargetFields()) {
            for (FieldDefinitionType field : def.getTargetFields().getField()) {
                metadata.getFields().put(field.getName(),
                                         new FieldDefinition(field.getName(), field.getType(),
                                                             Boolean.TRUE.equals(field.isRequired())));
            }
        }
        if (null != def.getAttributeMaps()) {
            for (AttributeMapDefinitionType map : def.getAttributeMaps().getAttributeMap()) {
                metadata.getAttributeMap().put(map.getEntityAttribute(), map.getTargetField());
            }
        }
        if (null != def.getProviderInstance() && null != def.getProviderInstance().getParameters()) {
            for (ProviderInstanceType.Parameters.Parameter param : def.getProviderInstance().getParameters().getParameter()) {
                // Each parameter name keeps one value: a name given twice ends up with the later
                // value only, wrapped in a one-element list.
                metadata.getProviderParameters().put(param.getName(), new ArrayList<String>(Arrays.asList(param.getValue())));
            }
        }
        // The relation's table must be named by its own provider parameters, or no relation
        // provider is built.
        if (null == metadata.getProviderParameters().get(DBDataProvider.TABLE)) {
            throw new UnsupportedOperationException("The relation type " + relationType
                                                    + " is not kept in a database table");
        }
        return new DBRelationDataProvider(metadata);
    }

    @Override
    public Set<String> getTargetFields(String entityType, Set<String> attributes) {
        // The set removes duplicates, so two attributes kept in the same field give that field
        // once; the order follows the HashMap from mapEntityAttributes.
        return new LinkedHashSet<String>(mapEntityAttributes(entityType, attributes).values());
    }

    /**
     * Fields no attribute is kept in are left out.
     */
    @Override
    public Map<String, String> mapEntityTargetFields(String entityType, Set<String> targetFields) {
        // Looks each requested field up in the type's field map; the result is a HashMap, so its
        // order is not that of the input set.
        Map<String, String> fieldMap = getEntityMetadata(entityType).getFieldMap();
        Map<String, String> result = new HashMap<String, String>();
        for (String field : targetFields) {
            if (fieldMap.containsKey(field)) {
                result.put(field, fieldMap.get(field));
            }
        }
        return result;
    }

    /**
     * Attributes the type does not keep are left out.
     */
    @Override
    public Map<String, String> mapEntityAttributes(String entityType, Set<String> attributes) {
        // Looks each attribute up in the type's attribute map, giving attribute to target field;
        // an attribute mapped to no field is absent rather than mapped to null.
        Map<String, String> attributeMap = getEntityMetadata(entityType).getAttributeMap();
        Map<String, String> result = new HashMap<String, String>();
        for (String attribute : attributes) {
            if (attributeMap.containsKey(attribute)) {
                result.put(attribute, attributeMap.get(attribute));
            }
        }
        return result;
    }

    @Override
    public Repository getRepository(String name) {
        // The database manager exposes no repositories, so every name, including null, ends in
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("The database entity manager has no repository " + name);
    }
}
