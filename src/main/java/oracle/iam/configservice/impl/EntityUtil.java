/*
 * Bridges the configuration service's AttributeDefinition and the entity manager's EntityMetadata.
 * Reads fetch the metadata from the EntityManager service on every call and turn each stored
 * attribute into an AttributeDefinition through the "properties" map attached to it. Writes change
 * that fetched object in place; save then serializes it to XML, puts back the stored
 * provider-instance element and submits a MODIFY orchestration for the definition's document.
 * toProperties and toAttributeDefinition are the write and read halves of the same property map,
 * so a property added to one needs a matching line in the other. addAttribute may also alter the
 * operational database table, and it does so before the definition is saved.
 */
package oracle.iam.configservice.impl;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;
import javax.xml.transform.Transformer;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;

import org.springframework.jdbc.datasource.DataSourceUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.NoSuchAttributeException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.impl.DBDataProvider;
import oracle.iam.platform.entitymgr.impl.EntityManagerImpl;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.MDSOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;

/**
 * Reads and changes the attribute definitions of an entity type in its entity definition. The
 * properties of an attribute are the metadata "properties" attached to it, keyed by the values of
 * {@link Constants.Properties}. The attributes of a category are listed in the entity's metadata
 * "categories.&lt;category&gt;", and the categories in its metadata "categories".
 */
public class EntityUtil {

	/**
	 * The only instance; the class has no fields besides constants, and each call works on freshly
	 * fetched metadata.
	 */
	private static final EntityUtil INSTANCE = new EntityUtil();

	/**
	 * Key of the metadata map attached to each platform attribute that holds all of its
	 * configuration properties.
	 */
	private static final String PROPERTIES = Constants.Categories.PROPERTIES.getCategoryName();

	private static final String CATEGORIES = Constants.Categories.CATEGORIES.getCategoryName();

	private EntityUtil() {
	}

	public static EntityUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * The definition of the named attribute of the entity type.
	 */
	public AttributeDefinition getAttribute(Constants.Entity entity, String attrName)
			throws NoSuchEntityException, NoSuchAttributeException, ConfigManagerException {
		EntityMetadata metadata = getMetadata(entity);
		// A null from the metadata lookup means the entity has no such attribute and becomes
		// NoSuchAttributeException.
		oracle.iam.platform.entitymgr.vo.AttributeDefinition attr = metadata.getAttribute(attrName);
		if (attr == null) {
			throw new NoSuchAttributeException(attrName);
		}
		return toAttributeDefinition(entity, attr);
	}

	/**
	 * The definitions of all attributes of the entity type, by name.
	 */
	public Map<String, AttributeDefinition> getAttributes(Constants.Entity entity)
			throws NoSuchEntityException, ConfigManagerException {
		Map<String, AttributeDefinition> attrs = new LinkedHashMap<String, AttributeDefinition>();
		// Order follows the attribute map of the fetched metadata; LinkedHashMap keeps it.
		for (oracle.iam.platform.entitymgr.vo.AttributeDefinition attr : getMetadata(entity).getAttributes().values()) {
			attrs.put(attr.getName(), toAttributeDefinition(entity, attr));
		}
		return attrs;
	}

	/**
	 * The entries of the entity's metadata category (name to value), empty when it has none.
	 */
	public Map<String, String> getMetadataCategory(Constants.Entity entity, String category)
			throws NoSuchEntityException, ConfigManagerException {
		Map<String, String> values = getMetadata(entity).getAttachedMetadata(category);
		// Returns a copy, so callers such as ConfigManagerImpl can change it freely; nothing is
		// stored until setMetadataCategory is called.
		return values == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(values);
	}

	/**
	 * Replaces the entries of the entity's metadata category (none: removes it) and saves the
	 * definition.
	 */
	public void setMetadataCategory(Constants.Entity entity, String category, Map<String, String> values)
			throws NoSuchEntityException, ConfigManagerException {
		EntityMetadata metadata = getMetadata(entity);
		// A null map is stored as an empty one; the copy keeps the caller's map separate from the
		// metadata, and save rewrites the whole definition, not just this category.
		metadata.setAttachedMetadata(category, values == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(values));
		save(metadata);
	}

	/**
	 * The categories of the entity type, by name.
	 */
	public Map<String, CategoryDefinition> getCategories(Constants.Entity entity)
			throws NoSuchEntityException, ConfigManagerException {
		Map<String, CategoryDefinition> categories = new LinkedHashMap<String, CategoryDefinition>();
		Map<String, String> names = getMetadata(entity).getAttachedMetadata(CATEGORIES);
		if (names != null) {
			// Each category carries only its name; the values of the stored map are not read.
			for (String name : names.keySet()) {
				CategoryDefinition category = new CategoryDefinition();
				category.setName(name);
				categories.put(name, category);
			}
		}
		return categories;
	}

	/**
	 * Adds the attributes to the entity definition, each kept in the field of its backend name and
	 * listed in its category, and saves the definition. The entity's table (its provider parameter
	 * "table") gets a column of each backend name it does not have yet.
	 */
	public void addAttribute(Constants.Entity entity, List<AttributeDefinition> attrs)
			throws NoSuchEntityException, ConfigManagerException {
		EntityMetadata metadata = getMetadata(entity);
		// The provider parameter lists table names; only the first is altered.
		List<String> tables = metadata.getProviderParameters().get(DBDataProvider.TABLE);
		for (AttributeDefinition ad : attrs) {
			// A column is added only when the attribute has a backend name and the entity has a
			// table; addColumn runs its SQL at once, before the definition is saved at the end.
			if (ad.getBackendName() != null && tables != null && !tables.isEmpty()) {
				addColumn(tables.get(0), ad);
			}
			// A new platform attribute replaces any stored one of the same name, so create and
			// update share this path; its properties are the full toProperties map.
			oracle.iam.platform.entitymgr.vo.AttributeDefinition attr = new oracle.iam.platform.entitymgr.vo.AttributeDefinition(
					ad.getName(), ad.getType(), ad.isRequired(), ad.isMultiValued());
			attr.setAttachedMetadata(PROPERTIES, toProperties(ad));
			metadata.getAttributes().put(ad.getName(), attr);
			// The field and the attribute-map entry link the attribute to its backend column;
			// without a backend name neither is written.
			if (ad.getBackendName() != null) {
				metadata.getFields().put(ad.getBackendName(),
						new FieldDefinition(ad.getBackendName(), ad.getBackendType(), ad.isBackendRequired()));
				metadata.getAttributeMap().put(ad.getName(), ad.getBackendName());
			}
			if (ad.getCategory() != null) {
				// A missing member map is created and attached first, then the name is put in; key
				// and value are both the attribute name.
				String key = CATEGORIES + "." + ad.getCategory();
				Map<String, String> members = metadata.getAttachedMetadata(key);
				if (members == null) {
					members = new LinkedHashMap<String, String>();
					metadata.setAttachedMetadata(key, members);
				}
				members.put(ad.getName(), ad.getName());
			}
		}
		// One save covers the whole batch, after all columns have been added.
		save(metadata);
	}

	/**
	 * Removes the named attribute, its field and its category entry from the entity definition,
	 * and saves the definition.
	 */
	public void deleteAttribute(Constants.Entity entity, String attrName)
			throws NoSuchEntityException, ConfigManagerException {
		EntityMetadata metadata = getMetadata(entity);
		// The removals act on the metadata's own maps; an unknown name removes nothing, but the
		// definition is still saved.
		oracle.iam.platform.entitymgr.vo.AttributeDefinition attr = metadata.getAttributes().remove(attrName);
		String field = metadata.getAttributeMap().remove(attrName);
		if (field != null) {
			metadata.getFields().remove(field);
		}
		// The category comes from the removed attribute's stored properties; values().remove drops
		// the first entry whose value is the name, which is the entry addAttribute wrote.
		Map<String, String> props = attr == null ? null : attr.getAttachedMetadata(PROPERTIES);
		String category = props == null ? null : props.get(Constants.Properties.CATEGORY.getValue());
		if (category != null) {
			Map<String, String> members = metadata.getAttachedMetadata(CATEGORIES + "." + category);
			if (members != null) {
				members.values().remove(attrName);
			}
		}
		save(metadata);
	}

	/**
	 * Adds the column of the attribute's backend name to the table, typed after its backend type
	 * (a string as long as its maximum size).
	 */
	private static void addColumn(String table, AttributeDefinition ad) throws ConfigManagerException {
		// Matched ignoring case; a null backend type becomes "NULL" and, like any unknown type,
		// falls to VARCHAR2. Example: type "string" with max size 100 gives VARCHAR2(100), and
		// with no max size VARCHAR2(4000).
		String type = String.valueOf(ad.getBackendType()).toUpperCase();
		String sqlType = "NUMBER".equals(type) ? "NUMBER(19)" : "DATE".equals(type) ? "TIMESTAMP"
				: "FLOAT".equals(type) ? "FLOAT" : "BOOLEAN".equals(type) ? "NUMBER(1)"
				: "VARCHAR2(" + (ad.getMaxSize() == null ? 4000 : ad.getMaxSize()) + ")";
		DataSource ds = Platform.getOperationalDS();
		// DataSourceUtils joins a transaction-bound connection when one exists and is released in
		// finally rather than closed, so such a shared connection stays with its transaction.
		Connection conn = DataSourceUtils.getConnection(ds);
		// Identifiers cannot be bound parameters, so table and column are concatenated; IF NOT
		// EXISTS lets an update that keeps the backend name run without adding the column again,
		// where the database honours that clause.
		try (PreparedStatement ps = conn.prepareStatement(
				"ALTER TABLE " + table + " ADD COLUMN IF NOT EXISTS " + ad.getBackendName() + " " + sqlType)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			// SQL failures become ConfigManagerException with the SQLException as cause.
			throw new ConfigManagerException(e.getMessage(), e);
		} finally {
			DataSourceUtils.releaseConnection(conn, ds);
		}
	}

	private EntityMetadata getMetadata(Constants.Entity entity) throws NoSuchEntityException {
		EntityMetadata metadata;
		try {
			// Both the entity manager's own NoSuchEntityException and a null result become this
			// package's NoSuchEntityException.
			metadata = Platform.getService(EntityManager.class).getEntityMetadata(entity.getValue());
		} catch (oracle.iam.platform.entitymgr.NoSuchEntityException e) {
			throw new NoSuchEntityException(entity.getValue(), e);
		}
		if (metadata == null) {
			throw new NoSuchEntityException(entity.getValue());
		}
		return metadata;
	}

	/**
	 * Writes the entity definition back to its document, where the entity manager reads it
	 * (EntityManagerImpl.DEFINITION_FOLDER + "&lt;entity type&gt;.xml", Constants.Entity's
	 * configuration path).
	 */
	private void save(EntityMetadata metadata) throws ConfigManagerException {
		try {
			StringWriter xml = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The same document path the entity manager reads, built from its definition folder
			// and the entity type.
			String path = EntityManagerImpl.DEFINITION_FOLDER + metadata.getEntityType() + ".xml";
			// The new document gets the stored provider-instance element before serialization,
			// since EntityMetadata does not carry it.
			transformer.transform(new DOMSource(withProvider(metadata.toDocument(), path)), new StreamResult(xml));
			MDSOrchestration target = new MDSOrchestration(EntityMetadata.class, path);
			// A MODIFY orchestration on the definition's document, with the new XML passed as
			// "xmlInput".
			Orchestration change = new Orchestration("MODIFY", true, target);
			change.addParameter("xmlInput", xml.toString());
			OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
			OrchestrationResult result = engine.orchestrate(change);
			// A failure shows up in one of two ways, the result object being a Throwable or the
			// process status being FAILED, and both become ConfigManagerException.
			if (result.getResult() instanceof Throwable) {
				Throwable t = (Throwable) result.getResult();
				throw new ConfigManagerException(t.getMessage(), t);
			}
			if (result.getProcessStatus() == OrchestrationEngine.ProcessStatus.FAILED) {
				throw new ConfigManagerException(String.valueOf(engine.getFailureReason(result.getProcessId())));
			}
		} catch (ConfigManagerException e) {
			throw e;
		} catch (Exception e) {
			throw new ConfigManagerException(e.getMessage(), e);
		}
	}

	/**
	 * The document with the provider instance of the stored definition (which EntityMetadata does
	 * not carry) after its entity type, so that the entity manager still finds where the entities
	 * are kept.
	 */
	private static Document withProvider(Document doc, String path) throws Exception {
		// Reads the currently stored document through a new MDS session; only its first
		// provider-instance element is copied, and when there is none the document is returned
		// unchanged.
		MDSSession session = Platform.getMDSInstance().createSession(null, null);
		Document stored = session.getMetadataObject(MOReference.create(path)).getDocument();
		NodeList providers = stored.getElementsByTagNameNS(EntityMetadata.NAMESPACE, "provider-instance");
		if (providers.getLength() > 0) {
			Element root = doc.getDocumentElement();
			Node type = root.getElementsByTagNameNS(EntityMetadata.NAMESPACE, "entity-type").item(0);
			// The element is imported into the new document and placed right after entity-type;
			// when entity-type is the last child, getNextSibling is null and insertBefore appends
			// at the end.
			root.insertBefore(doc.importNode(providers.item(0), true), type.getNextSibling());
		}
		return doc;
	}

	private static AttributeDefinition toAttributeDefinition(Constants.Entity entity,
			oracle.iam.platform.entitymgr.vo.AttributeDefinition attr) {
		Map<String, String> props = attr.getAttachedMetadata(PROPERTIES);
		// A missing properties map is treated as empty, so every flag reads false or falls back to
		// the platform attribute's own values.
		if (props == null) {
			props = new HashMap<String, String>();
		}
		AttributeDefinition ad = new AttributeDefinition(attr.getName());
		ad.setEntityType(entity.getValue());
		String type = props.get(Constants.Properties.TYPE.getValue());
		// Type, required and multi-valued prefer the stored property and fall back to the platform
		// attribute's own fields.
		ad.setType(type != null ? type : attr.getType());
		ad.setRequired(props.containsKey(Constants.Properties.REQUIRED.getValue())
				? bool(props, Constants.Properties.REQUIRED) : attr.isRequired());
		ad.setMultiValued(props.containsKey(Constants.Properties.MULTI_VALUED.getValue())
				? bool(props, Constants.Properties.MULTI_VALUED) : attr.isMultiValued());
		ad.setCategory(props.get(Constants.Properties.CATEGORY.getValue()));
		ad.setDisplayType(props.get(Constants.Properties.DISPLAY_TYPE.getValue()));
		ad.setSummaryAttrs(props.get(Constants.Properties.SUMMARY_ATTRS.getValue()));
		ad.setEncryption(props.get(Constants.Properties.ENCRYPTION.getValue()));
		String maxSize = props.get(Constants.Properties.MAX_SIZE.getValue());
		// An empty or absent max size leaves it unset; a non-numeric value throws
		// NumberFormatException.
		if (maxSize != null && maxSize.length() > 0) {
			ad.setMaxSize(Integer.valueOf(maxSize));
		}
		ad.setBackendName(props.get(Constants.Properties.BACKEND_NAME.getValue()));
		ad.setBackendType(props.get(Constants.Properties.BACKEND_TYPE.getValue()));
		ad.setBackendRequired(bool(props, Constants.Properties.BACKEND_REQUIRED));
		ad.setDefaultValue(props.get(Constants.Properties.DEFAULT_VALUE.getValue()));
		ad.setDescription(props.get(Constants.Properties.DESCRIPTION.getValue()));
		ad.setBulkUpdatable(bool(props, Constants.Properties.BULK_UPDATABLE));
		ad.setReadOnly(bool(props, Constants.Properties.READ_ONLY));
		ad.setSystemControlled(bool(props, Constants.Properties.SYSTEM_CONTROLLED));
		ad.setCustomAttribute(bool(props, Constants.Properties.CUSTOM));
		ad.setMLS(bool(props, Constants.Properties.MLS));
		ad.setMultiRepresented(bool(props, Constants.Properties.MULTI_REPRESENTED));
		ad.setCertifiable(bool(props, Constants.Properties.CERTIFIABLE));
		ad.setRuleCondition(bool(props, Constants.Properties.RULE_CONDITION));
		ad.setScimAttribute(props.get(Constants.Properties.SCIM.getValue()));
		ad.setLookupCode(props.get(Constants.Properties.POSSIBLE_VALUES_CODE.getValue()));
		ad.setLookupQuery(props.get(Constants.Properties.LOOKUP_QUERY.getValue()));
		ad.setLookupQueryDisplayColumn(props.get(Constants.Properties.LOOKUP_QUERY_DISPLAY_COLUMN.getValue()));
		ad.setLookupQuerySaveColumn(props.get(Constants.Properties.LOOKUP_QUERY_SAVE_COLUMN.getValue()));
		// Visible and user-searchable are set only when stored, so an absent key keeps
		// AttributeDefinition's default instead of forcing false.
		if (props.containsKey(Constants.Properties.VISIBLE.getValue())) {
			ad.setVisible(bool(props, Constants.Properties.VISIBLE));
		}
		if (props.containsKey(Constants.Properties.USER_SEARCHABLE.getValue())) {
			ad.setUserSearchable(bool(props, Constants.Properties.USER_SEARCHABLE));
		}
		return ad;
	}

	/**
	 * Booleans are written as "true"/"false" and null values are left out; ConfigManagerImpl
	 * matches property queries against this map.
	 */
	static Map<String, String> toProperties(AttributeDefinition ad) {
		Map<String, String> props = new LinkedHashMap<String, String>();
		put(props, Constants.Properties.TYPE, ad.getType());
		put(props, Constants.Properties.REQUIRED, String.valueOf(ad.isRequired()));
		put(props, Constants.Properties.MULTI_VALUED, String.valueOf(ad.isMultiValued()));
		put(props, Constants.Properties.CATEGORY, ad.getCategory());
		put(props, Constants.Properties.DISPLAY_TYPE, ad.getDisplayType());
		put(props, Constants.Properties.SUMMARY_ATTRS, ad.getSummaryAttrsStr());
		put(props, Constants.Properties.ENCRYPTION, ad.getEncryption());
		put(props, Constants.Properties.MAX_SIZE, ad.getMaxSize() == null ? null : ad.getMaxSize().toString());
		put(props, Constants.Properties.BACKEND_NAME, ad.getBackendName());
		put(props, Constants.Properties.BACKEND_TYPE, ad.getBackendType());
		put(props, Constants.Properties.BACKEND_REQUIRED, String.valueOf(ad.isBackendRequired()));
		put(props, Constants.Properties.DEFAULT_VALUE, ad.getDefaultValue() == null ? null : ad.getDefaultValue().toString());
		put(props, Constants.Properties.DESCRIPTION, ad.getDescription());
		put(props, Constants.Properties.BULK_UPDATABLE, String.valueOf(ad.isBulkUpdatable()));
		put(props, Constants.Properties.READ_ONLY, String.valueOf(ad.isReadOnly()));
		put(props, Constants.Properties.SYSTEM_CONTROLLED, String.valueOf(ad.isSystemControlled()));
		put(props, Constants.Properties.CUSTOM, String.valueOf(ad.isCustomAttribute()));
		put(props, Constants.Properties.MLS, String.valueOf(ad.isMLS()));
		put(props, Constants.Properties.MULTI_REPRESENTED, String.valueOf(ad.isMultiRepresented()));
		put(props, Constants.Properties.CERTIFIABLE, String.valueOf(ad.isCertifiable()));
		put(props, Constants.Properties.RULE_CONDITION, String.valueOf(ad.isRuleCondition()));
		put(props, Constants.Properties.SCIM, ad.getScimAttribute());
		put(props, Constants.Properties.POSSIBLE_VALUES_CODE, ad.getLookupCode());
		put(props, Constants.Properties.LOOKUP_QUERY, ad.getLookupQuery());
		put(props, Constants.Properties.LOOKUP_QUERY_DISPLAY_COLUMN, ad.getLookupQueryDisplayColumn());
		put(props, Constants.Properties.LOOKUP_QUERY_SAVE_COLUMN, ad.getLookupQuerySaveColumn());
		put(props, Constants.Properties.VISIBLE, String.valueOf(ad.isVisible()));
		put(props, Constants.Properties.USER_SEARCHABLE, String.valueOf(ad.isUserSearchable()));
		return props;
	}

	/**
	 * Skipping null keeps an absent property out of the map instead of storing the text "null".
	 */
	private static void put(Map<String, String> props, Constants.Properties property, String value) {
		if (value != null) {
			props.put(property.getValue(), value);
		}
	}

	/**
	 * Boolean.parseBoolean is true only for "true" in any case, so a stored "1", or an absent key,
	 * reads as false.
	 */
	private static boolean bool(Map<String, String> props, Constants.Properties property) {
		return Boolean.parseBoolean(props.get(property.getValue()));
	}
}
