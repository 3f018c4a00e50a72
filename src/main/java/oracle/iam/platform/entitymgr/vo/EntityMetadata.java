package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The definition of an entity type as the entity manager keeps it: its attributes, the fields of
 * its store, which field each attribute is kept in, the parameters of its data provider and the
 * metadata attached to the entity by category. The maps are live: changes to them change the
 * definition, and toDocument writes the definition as it then stands.
 */
public class EntityMetadata implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Namespace of the entity definition documents. */
    public static final String NAMESPACE = "http://www.oracle.com/schema/oim/entity";

    private final String entityType;
    private final LinkedHashMap<String, AttributeDefinition> attributes = new LinkedHashMap<String, AttributeDefinition>();
    private final LinkedHashMap<String, FieldDefinition> fields = new LinkedHashMap<String, FieldDefinition>();
    private final LinkedHashMap<String, String> attributeMap = new LinkedHashMap<String, String>();
    private final HashMap<String, List<String>> providerParameters = new HashMap<String, List<String>>();
    /**
     * Entity-level metadata. Attribute-level metadata stays in each AttributeDefinition.
     */
    private final HashMap<String, Map<String, String>> attachedMetadata = new HashMap<String, Map<String, String>>();

    public EntityMetadata(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * @return the attribute definitions by attribute name
     */
    public Map<String, AttributeDefinition> getAttributes() {
        return attributes;
    }

    public AttributeDefinition getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * @return the field definitions by field name
     */
    public Map<String, FieldDefinition> getFields() {
        return fields;
    }

    public FieldDefinition getField(String name) {
        return fields.get(name);
    }

    /**
     * @return the name of the field each attribute is kept in, by attribute name
     */
    public Map<String, String> getAttributeMap() {
        return attributeMap;
    }

    /**
     * @return the name of the attribute kept in each field, by field name (a new map)
     */
    public Map<String, String> getFieldMap() {
        // If two attributes are kept in the same field, the one later in attributeMap wins. For
        // example, with {a=F, b=F} the result is {F=b}.
        HashMap<String, String> fieldMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
            fieldMap.put(entry.getValue(), entry.getKey());
        }
        return fieldMap;
    }

    /**
     * @return the parameters of the data provider, each with its values
     */
    public Map<String, List<String>> getProviderParameters() {
        return providerParameters;
    }

    /**
     * @param category the category of the metadata, for example "Categories.Custom Attributes"
     * @return the metadata of that category by name, null when there is none
     */
    public Map<String, String> getAttachedMetadata(String category) {
        return attachedMetadata.get(category);
    }

    public void setAttachedMetadata(String category, Map<String, String> metadata) {
        attachedMetadata.put(category, metadata);
    }

    /**
     * Writes the definition as an entity definition document.
     */
    public Document toDocument() {
        // Builds a new document on each call. Later changes to this object do not reach it.
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // Unchecked, so callers need not handle a parser setup failure they cannot act on.
            throw new IllegalStateException(e);
        }
        // Every element is created in NAMESPACE, including the nested ones.
        Element root = doc.createElementNS(NAMESPACE, "entity-definition");
        doc.appendChild(root);
        // The sections come in a fixed order: type, attributes, fields, maps, then the metadata.
        append(doc, root, "entity-type").setTextContent(entityType);

        // Written even when there are no attributes, as an empty element. The same holds for
        // target-fields and attribute-maps.
        Element attrs = append(doc, root, "entity-attributes");
        for (AttributeDefinition def : attributes.values()) {
            // A null definition is skipped and writes no element.
            if (null == def) {
                continue;
            }
            Element attr = append(doc, attrs, "attribute");
            attr.setAttribute("name", def.getName());
            append(doc, attr, "type").setTextContent(def.getType());
            append(doc, attr, "required").setTextContent(String.valueOf(def.isRequired()));
            append(doc, attr, "multi-valued").setTextContent(String.valueOf(def.isMultiValued()));
            appendMetadata(doc, attr, def.getAllAttachedMetadata());
        }

        Element targetFields = append(doc, root, "target-fields");
        for (FieldDefinition def : fields.values()) {
            if (null == def) {
                continue;
            }
            Element field = append(doc, targetFields, "field");
            field.setAttribute("name", def.getName());
            append(doc, field, "type").setTextContent(def.getType());
            append(doc, field, "required").setTextContent(String.valueOf(def.isRequired()));
        }

        Element maps = append(doc, root, "attribute-maps");
        // Entries are written as given. An attribute with no definition, or a field with no
        // FieldDefinition, is still written.
        for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
            Element map = append(doc, maps, "attribute-map");
            append(doc, map, "entity-attribute").setTextContent(entry.getKey());
            append(doc, map, "target-field").setTextContent(entry.getValue());
        }

        appendMetadata(doc, root, attachedMetadata);
        return doc;
    }

    private static Element append(Document doc, Element parent, String name) {
        Element element = doc.createElementNS(NAMESPACE, name);
        parent.appendChild(element);
        return element;
    }

    /**
     * The metadata of all categories goes into one metadata-attachment element, and each entry
     * names its own category.
     */
    private static void appendMetadata(Document doc, Element parent, Map<String, Map<String, String>> categories) {
        Element attachment = null;
        for (Map.Entry<String, Map<String, String>> category : categories.entrySet()) {
            // A category mapped to null writes nothing.
            if (null == category.getValue()) {
                continue;
            }
            for (Map.Entry<String, String> entry : category.getValue().entrySet()) {
                // Created only when the first entry is written, so with no entries there is no
                // metadata-attachment element. Categories come in HashMap order.
                if (null == attachment) {
                    attachment = append(doc, parent, "metadata-attachment");
                }
                Element data = append(doc, attachment, "metadata");
                append(doc, data, "name").setTextContent(entry.getKey());
                append(doc, data, "value").setTextContent(entry.getValue());
                append(doc, data, "category").setTextContent(category.getKey());
            }
        }
    }
}
