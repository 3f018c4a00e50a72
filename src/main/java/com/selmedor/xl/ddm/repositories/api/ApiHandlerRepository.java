/*
 * getTypes reads the registration document once and caches each handler element by its type; every
 * other method reaches a type's registration through definition, which rejects unknown types.
 * Export runs find or findByName, which turn whatever a handler returns into attribute maps, then
 * export, which writes those maps and recurses through getChildren. Import runs importEntity,
 * which looks up an existing entity by name, wraps the element's Attribute values together with
 * the existing values in an Instance, has the handler create or update it, and then recurses into
 * the child elements. A new handler object is built by reflection for each lookup.
 */
package com.selmedor.xl.ddm.repositories.api;

import com.selmedor.xl.ddm.engine.repository.intf.AttributeDataInstanceIntf;
import com.selmedor.xl.ddm.engine.repository.intf.SchemaInstanceIntf;
import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.repositories.api.handler.ApiHandler;
import com.selmedor.xl.ddm.repositories.api.handler.PopulateVOObject;
import com.selmedor.xl.ddm.repositories.api.intf.ApiAttributesMetaDataIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaInstanceIntf;
import com.selmedor.xl.ddm.repositories.api.intf.ApiSchemaMetaDataIntf;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.platform.Platform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The entity types that deployment export and import hand to API handlers, as
 * META-INF/ddm/ApiHandlers.xml registers them. An entity is exported as an element named after its
 * type, with its name, its attributes (Attribute elements: text, boolean or base64 values) and its
 * children; it is imported through its handler, updated when an entity of that name exists and
 * created otherwise, before its children. Attributes whose name ends in "Key" hold keys of the
 * database they were exported from, so an import keeps the key of the existing entity.
 */
public final class ApiHandlerRepository {

    static final String DOCUMENT = "META-INF/ddm/ApiHandlers.xml";

    /**
     * Null until getTypes first reads the document; a failed read leaves it null, so the next call
     * tries again.
     */
    private static Map<String, Element> handlers;

    private ApiHandlerRepository() {
    }

    public static synchronized Collection<String> getTypes() throws DDMException {
        if (handlers == null) {
            Map<String, Element> read = new LinkedHashMap<String, Element>();
            // Read through this class's loader; if the resource is missing, the stream is null,
            // the parse fails, and the failure is reported as DDMException.
            try (InputStream in = ApiHandlerRepository.class.getClassLoader().getResourceAsStream(DOCUMENT)) {
                NodeList found = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getDocumentElement().getElementsByTagName("handler");
                for (int i = 0; i < found.getLength(); i++) {
                    Element handler = (Element) found.item(i);
                    // Keyed by the type attribute; a repeated type keeps its first position but
                    // the later handler element.
                    read.put(handler.getAttribute("type"), handler);
                }
            } catch (Exception e) {
                throw new DDMException("Cannot read " + DOCUMENT, e);
            }
            handlers = read;
        }
        // The types in the order the document lists them.
        return handlers.keySet();
    }

    public static boolean handles(String type) throws DDMException {
        return getTypes().contains(type);
    }

    /**
     * The attributes of the entities of the type that the handler finds for the search string.
     */
    public static List<Map<String, Object>> find(String type, String searchString) throws DDMException {
        ApiHandler handler = handler(type);
        try {
            // Any handler failure, checked or not, becomes a DDMException that keeps the handler's
            // message.
            return attributes(handler, metaData(type), handler.searchObject(metaData(type), searchString));
        } catch (Exception e) {
            throw new DDMException(e.getMessage(), e);
        }
    }

    /**
     * The attributes of the entity of the type with that name, or null.
     */
    public static Map<String, Object> findByName(String type, String name) throws DDMException {
        for (Map<String, Object> entity : find(type, name)) {
            // The search may return several entities; only one whose name equals exactly is
            // returned, the first if there are several.
            if (name.equals(getName(type, entity))) {
                return entity;
            }
        }
        return null;
    }

    public static String getName(String type, Map<String, Object> entity) throws DDMException {
        // The registration's nameAttribute says which attribute of the entity holds its name.
        Object name = entity.get(definition(type).getAttribute("nameAttribute"));
        return name == null ? null : name.toString();
    }

    /**
     * The children of the entity, each as its type and attributes.
     */
    public static List<Object[]> getChildren(String type, Map<String, Object> entity) throws DDMException {
        List<Object[]> children = new ArrayList<Object[]>();
        NodeList childTypes = definition(type).getElementsByTagName("child");
        for (int i = 0; i < childTypes.getLength(); i++) {
            Element child = (Element) childTypes.item(i);
            String childType = child.getAttribute("type");
            // keyAttribute names the parent attribute whose value is passed to the child search;
            // an absent value is passed as the text "null".
            String keyAttribute = child.getAttribute("keyAttribute");
            ApiHandler handler = handler(childType);
            try {
                // The parent's type is passed as the last argument.
                Object found = handler.reteriveChildren(metaData(childType), keyAttribute,
                        String.valueOf(entity.get(keyAttribute)), type);
                for (Map<String, Object> attributes : attributes(handler, metaData(childType), found)) {
                    children.add(new Object[] { childType, attributes });
                }
            } catch (Exception e) {
                throw new DDMException(e.getMessage(), e);
            }
        }
        return children;
    }

    /**
     * Appends the entity, with its children, to the element of an xl-ddm-data document.
     */
    public static void export(Element parent, String type, Map<String, Object> entity) throws DDMException {
        Document doc = parent.getOwnerDocument();
        Element element = doc.createElement(type);
        element.setAttribute("name", getName(type, entity));
        parent.appendChild(element);
        // A TreeMap orders attributes by name, so repeated exports of the same entity write them
        // in the same order.
        for (Map.Entry<String, Object> attribute : new TreeMap<String, Object>(entity).entrySet()) {
            Object value = exportValue(type, attribute.getKey(), attribute.getValue());
            // Values that exportValue cannot represent are left out rather than written empty.
            if (value == null) {
                continue;
            }
            Element node = doc.createElement("Attribute");
            node.setAttribute("name", attribute.getKey());
            if (value instanceof Boolean) {
                node.setAttribute("type", "boolean");
            } else if (value instanceof byte[]) {
                node.setAttribute("type", "base64");
                // Bytes go out as base64 text, which importValue decodes back to a byte array.
                value = Base64.getEncoder().encodeToString((byte[]) value);
            }
            node.setTextContent(value.toString());
            element.appendChild(node);
        }
        for (Object[] child : getChildren(type, entity)) {
            // Children are written inside the parent's element, each with its own nested children.
            export(element, (String) child[0], (Map<String, Object>) child[1]);
        }
    }

    /**
     * Imports the entity of the element, and then its children, through their handlers; parent is
     * the entity the element is a child of, or null.
     */
    public static void importEntity(Element element, SchemaInstanceIntf parent) throws DDMException {
        String type = element.getTagName();
        ApiHandler handler = handler(type);
        String name = element.getAttribute("name");
        // This lookup decides create or update, and its values become the old values of the
        // attributes.
        Map<String, Object> current = findByName(type, name);
        Instance instance = new Instance(metaData(type), name, parent);
        List<Element> children = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element child = (Element) n;
            if (!"Attribute".equals(child.getTagName())) {
                // Elements other than Attribute are children, held back until the entity itself is
                // saved.
                children.add(child);
                continue;
            }
            String attribute = child.getAttribute("name");
            // An attribute the existing entity lacks, or every attribute when there is no existing
            // entity, gets a null old value.
            instance.values.put(attribute, new AttributeData(new AttributeMetaData(attribute),
                    current == null ? null : current.get(attribute), importValue(child)));
        }
        // A DDMException from the handler passes through unchanged; other failures are wrapped
        // with the type and name in front.
        try {
            if (current == null) {
                handler.createObject(instance);
            } else {
                handler.updateObject(instance);
            }
        } catch (DDMException e) {
            throw e;
        } catch (Exception e) {
            throw new DDMException(type + " " + name + ": " + e.getMessage(), e);
        }
        // Children come after the parent is saved, with its Instance as their parent, which they
        // reach through getParentList.
        for (Element child : children) {
            importEntity(child, instance);
        }
    }

    /**
     * Gives the entity of the element another name: its name and the attribute that names it.
     */
    public static void rename(Element element, String name) throws DDMException {
        // The name attribute is read from the registration first, then the element's name and the
        // matching Attribute text are set.
        String nameAttribute = definition(element.getTagName()).getAttribute("nameAttribute");
        element.setAttribute("name", name);
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Attribute".equals(((Element) n).getTagName())
                    && nameAttribute.equals(((Element) n).getAttribute("name"))) {
                // Only the Attribute that holds the name changes; child elements are not touched.
                n.setTextContent(name);
            }
        }
    }

    // ---- helpers ----

    private static Element definition(String type) throws DDMException {
        // Every helper rejects an unknown type here in the same way.
        if (!handles(type)) {
            throw new DDMException("No API handler for " + type);
        }
        return handlers.get(type);
    }

    private static ApiHandler handler(String type) throws DDMException {
        String className = definition(type).getAttribute("class");
        try {
            // Loads the class named by the registration's class attribute and calls its
            // no-argument constructor, once per call.
            return (ApiHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new DDMException("Cannot make the API handler " + className, e);
        }
    }

    private static ApiSchemaMetaDataIntf metaData(final String type) {
        // The metadata carries only the type name.
        return new ApiSchemaMetaDataIntf() {
            public String getName() {
                return type;
            }
        };
    }

    /**
     * The found entities (none, one or a collection) as attribute maps: a map as it is, a value
     * object by its readable properties.
     */
    private static List<Map<String, Object>> attributes(ApiHandler handler, ApiSchemaMetaDataIntf metaData,
            Object found) throws Exception {
        if (found == null) {
            return new ArrayList<Map<String, Object>>();
        }
        // A single object is wrapped so that it goes through the same loop as a collection.
        Collection<?> objects = found instanceof Collection ? (Collection<?>) found : Collections.singletonList(found);
        // The handler's own populateVoObject is used when it extends PopulateVOObject; otherwise a
        // default reader is used.
        PopulateVOObject reader = handler instanceof PopulateVOObject ? (PopulateVOObject) handler : new PopulateVOObject();
        List<Map<String, Object>> entities = new ArrayList<Map<String, Object>>();
        for (Object object : objects) {
            // Maps are copied with their order kept; other objects are read by the reader.
            entities.add(object instanceof Map ? new LinkedHashMap<String, Object>((Map<String, Object>) object)
                    : reader.populateVoObject(object, metaData));
        }
        return entities;
    }

    /**
     * The value as exported: text, numbers and enums as text, booleans and bytes as they are, an
     * organization key as the organization's name; null for other values.
     */
    private static Object exportValue(String type, String attribute, Object value) throws DDMException {
        if (value == null) {
            return null;
        }
        // Registration attribute elements marked organizationName="true" hold an organization key.
        NodeList attributes = definition(type).getElementsByTagName("attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element definition = (Element) attributes.item(i);
            if (attribute.equals(definition.getAttribute("name"))
                    && "true".equals(definition.getAttribute("organizationName"))) {
                try {
                    // The value's text is passed as the organization key, and the ORG_NAME
                    // attribute is returned; a null result leaves the attribute out of the export.
                    return Platform.getService(OrganizationManager.class).getDetails(value.toString(), null, false)
                            .getAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());
                } catch (Exception e) {
                    throw new DDMException(e.getMessage(), e);
                }
            }
        }
        if (value instanceof Enum) {
            // An enum is exported as its constant name and comes back from importValue as plain
            // text.
            return ((Enum<?>) value).name();
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof byte[]) {
            return value;
        }
        // Dates and any other objects are left out of the export.
        return null;
    }

    private static Object importValue(Element attribute) {
        String text = attribute.getTextContent();
        if ("boolean".equals(attribute.getAttribute("type"))) {
            // Boolean.valueOf gives true only for "true", ignoring case; any other text gives
            // false.
            return Boolean.valueOf(text);
        }
        if ("base64".equals(attribute.getAttribute("type"))) {
            // Trimmed before decoding so surrounding whitespace is ignored; text that is not valid
            // base64 throws IllegalArgumentException.
            return Base64.getDecoder().decode(text.trim());
        }
        // Every other type comes back as text, numbers included.
        return text;
    }

    private static final class AttributeMetaData implements ApiAttributesMetaDataIntf {
        private final String name;

        AttributeMetaData(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isOldValueType() {
            // "parentKey" is flagged, "name" is not.
            return name.endsWith("Key");
        }
    }

    /**
     * Pairs an attribute's metadata with the existing entity's value and the imported value.
     */
    private static final class AttributeData implements AttributeDataInstanceIntf {
        private final Object element;
        private final Object value;
        private final Object newValue;

        AttributeData(Object element, Object value, Object newValue) {
            this.element = element;
            this.value = value;
            this.newValue = newValue;
        }

        public Object getAttributeElement() {
            return element;
        }

        public Object getValue() {
            return value;
        }

        public Object getNewValue() {
            return newValue;
        }
    }

    private static final class Instance implements ApiSchemaInstanceIntf {
        private final ApiSchemaMetaDataIntf metaData;
        private final String name;
        private final List<SchemaInstanceIntf> parents;
        /**
         * Filled directly by importEntity; getAttributeValueMap hands out this same map, not a
         * copy.
         */
        final Map<String, AttributeDataInstanceIntf> values = new LinkedHashMap<String, AttributeDataInstanceIntf>();

        Instance(ApiSchemaMetaDataIntf metaData, String name, SchemaInstanceIntf parent) {
            this.metaData = metaData;
            this.name = name;
            // A top-level entity has a null parent list, not an empty one.
            this.parents = parent == null ? null : Collections.singletonList(parent);
        }

        public String getDisplayValue() {
            return name;
        }

        public ApiSchemaMetaDataIntf getMetaData() {
            return metaData;
        }

        public Map<String, AttributeDataInstanceIntf> getAttributeValueMap() {
            return values;
        }

        public List getParentList() {
            return parents;
        }
    }
}
