/*
 * Searches for, selects and serializes export objects, each a HashMap of type and name that is
 * compared by content. Lookups are read from lku and lkv by SQL; every other type goes to
 * ApiHandlerRepository for search, names, children and XML. Two fields carry state across calls.
 * selection is added to by getDependencies (and by the two tree methods that call it) and by
 * getExportXML. found remembers the entities that findObjects got, so export and children need not
 * look them up again by name. getExportXML builds a DOM document and serializes it indented.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcExportOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.repositories.api.ApiHandlerRepository;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Server-side deployment export for one client session (a stateful service). An object to export
 * is a map of its "type" and "name"; the entities this server exports are lookups (type
 * "Lookup") and the types of the API handlers (ApiHandlerRepository: ApplicationInstance with its
 * EntityPublication children, CatalogDefinition, Plugin), written into an xl-ddm-data document
 * that tcImportOperations reads back. The objects selected for the export (getDependencies,
 * getExportXML) belong to this instance and make its export view; the entities findObjects found
 * are kept for the export of their objects.
 */
public class tcExportOperationsBean extends tcTableOperationsBase implements tcExportOperationsIntf {

    static final String LOOKUP = "Lookup";

    /**
     * Keeps insertion order and never holds two equal objects; nothing here removes from it, so it
     * grows for the life of the instance.
     */
    private final List<Object> selection = new ArrayList<Object>();

    /**
     * Keyed by the same maps that findObjects returns. Because HashMap keys hash by content, an
     * equal map from the caller also finds the entry, but changing a returned map's type or name
     * loses it.
     */
    private final Map<Object, Map<String, Object>> found = new HashMap<Object, Map<String, Object>>();

    public tcExportOperationsBean() {
        super("tcExportOperations");
    }

    /**
     * The objects of the type whose name matches the search key ("*" any characters).
     */
    public Collection findObjects(String searchType, String searchKey) throws tcAPIException {
        // Checked before either branch, so an unexported type raises before any search.
        checkType(searchType);
        if (!LOOKUP.equals(searchType)) {
            List<Object> objects = new ArrayList<Object>();
            try {
                for (Map<String, Object> entity : ApiHandlerRepository.find(searchType, searchKey)) {
                    Map<String, String> object = object(searchType, ApiHandlerRepository.getName(searchType, entity));
                    // Remembering the entity lets entity() skip findByName when this object is
                    // exported or its children are asked for.
                    found.put(object, entity);
                    objects.add(object);
                }
            } catch (DDMException e) {
                throw new tcAPIException(e.getMessage(), e);
            }
            return objects;
        }
        // A null or empty key searches everything, and each * becomes the SQL wildcard; for
        // example, Lookup.AD* gives Lookup.AD%. A % or _ typed in the key also acts as a LIKE
        // wildcard.
        String pattern = searchKey == null || searchKey.length() == 0 ? "%" : searchKey.replace('*', '%');
        tcDataSet ds = query("select lku_type_string_key from lku where lku_type = 'l' and lku_type_string_key like ?"
                + " order by lku_type_string_key", pattern);
        List<Object> objects = new ArrayList<Object>();
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                objects.add(object(LOOKUP, ds.getString("lku_type_string_key")));
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return objects;
    }

    /**
     * The objects with the objects they depend on; a lookup depends on none.
     */
    public Collection getDependencies(Collection exportObjectsDetails) throws tcAPIException {
        // No dependencies are resolved: the objects come back as given, in a new list, after being
        // checked and added to selection.
        select(exportObjectsDetails);
        return new ArrayList<Object>(exportObjectsDetails);
    }

    public Collection getExportView() throws tcAPIException {
        // Returns a copy, so a caller who changes the list leaves selection as it is.
        return new ArrayList<Object>(selection);
    }

    /**
     * The xl-ddm-data document of the objects; the control information is kept as its
     * description.
     */
    public String getExportXML(Collection attrs, String serControlInfo) throws tcAPIException {
        // select first checks every object, so a non-map or an unexported type raises before any
        // XML is built; it also adds all of them to selection.
        select(attrs);
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("xl-ddm-data");
            if (serControlInfo != null) {
                root.setAttribute("description", serControlInfo);
            }
            doc.appendChild(root);
            for (Iterator it = attrs.iterator(); it.hasNext();) {
                Object object = it.next();
                String name = name(object);
                String type = String.valueOf(((Map) object).get("type"));
                if (!LOOKUP.equals(type)) {
                    ApiHandlerRepository.export(root, type, entity(object));
                    continue;
                }
                tcDataSet values = query("select lkv.lkv_encoded, lkv.lkv_decoded, lkv.lkv_language, lkv.lkv_country,"
                        + " lkv.lkv_disabled from lku lku, lkv lkv where lkv.lku_key = lku.lku_key and lku.lku_type = 'l'"
                        + " and lku.lku_type_string_key = ? order by lkv.lkv_encoded", name);
                // The values are read first, but only this check tells apart a lookup with no
                // values, written as an empty Lookup element, and one that does not exist, which
                // raises.
                if (!exists("select lku_key from lku where lku_type = 'l' and lku_type_string_key = ?", name)) {
                    throw new tcAPIException("Lookup " + name + " not found");
                }
                Element lookup = doc.createElement(LOOKUP);
                lookup.setAttribute("name", name);
                root.appendChild(lookup);
                for (int i = 0; i < values.getRowCount(); i++) {
                    values.goToRow(i);
                    Element value = doc.createElement("LookupValue");
                    value.setAttribute("encoded", values.getString("lkv_encoded"));
                    value.setAttribute("decoded", values.getString("lkv_decoded"));
                    value.setAttribute("language", values.getString("lkv_language"));
                    value.setAttribute("country", values.getString("lkv_country"));
                    value.setAttribute("disabled", values.getString("lkv_disabled"));
                    lookup.appendChild(value);
                }
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter xml = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(xml));
            return xml.toString();
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    public Collection retrieveCategories() throws tcAPIException {
        List<String> categories = new ArrayList<String>();
        // Lookup always comes first, ahead of the repository's types.
        categories.add(LOOKUP);
        try {
            categories.addAll(ApiHandlerRepository.getTypes());
        } catch (DDMException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return categories;
    }

    /**
     * The children of the objects, exported with them; a lookup's values are part of it, so it has
     * none.
     */
    public Collection retrieveChildren(Collection exportObjectDetails) throws tcAPIException {
        List<Object> children = new ArrayList<Object>();
        for (Iterator it = exportObjectDetails.iterator(); it.hasNext();) {
            Object object = it.next();
            // Called for its checks only: a non-map or an unexported type raises before any child
            // is read.
            name(object);
            String type = String.valueOf(((Map) object).get("type"));
            if (LOOKUP.equals(type)) {
                continue;
            }
            try {
                // Each child is a pair of its type and entity, turned into an export object.
                // Children are put into neither found nor selection, so exporting one later looks
                // up its entity again by name.
                for (Object[] child : ApiHandlerRepository.getChildren(type, entity(object))) {
                    String childType = (String) child[0];
                    children.add(object(childType, ApiHandlerRepository.getName(childType, (Map<String, Object>) child[1])));
                }
            } catch (DDMException e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
        return children;
    }

    /**
     * Like arrangeSelectionAsATree, this is a plain call to getDependencies, so it too adds the
     * objects to selection.
     */
    public Collection retrieveDependencyTree(Collection exportObjectsDetails) throws tcAPIException {
        return getDependencies(exportObjectsDetails);
    }

    public Collection arrangeSelectionAsATree(Collection exportObjectDetails) throws tcAPIException {
        return getDependencies(exportObjectDetails);
    }

    // ---- helpers ----

    private void select(Collection objects) throws tcAPIException {
        // Checking and adding happen one object at a time, so when one fails, the objects before
        // it stay selected; an object equal to one already selected is not added twice.
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object object = it.next();
            name(object);
            if (!selection.contains(object)) {
                selection.add(object);
            }
        }
    }

    /**
     * The entity of an object that is not a lookup: as findObjects found it, or found by its name.
     */
    private Map<String, Object> entity(Object object) throws tcAPIException {
        // An object that findObjects did not return, such as a child or one the caller built, is
        // looked up by name; no match raises.
        Map<String, Object> entity = found.get(object);
        if (entity != null) {
            return entity;
        }
        String type = String.valueOf(((Map) object).get("type"));
        String name = String.valueOf(((Map) object).get("name"));
        try {
            entity = ApiHandlerRepository.findByName(type, name);
        } catch (DDMException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        if (entity == null) {
            throw new tcAPIException(type + " " + name + " not found");
        }
        return entity;
    }

    /**
     * Builds a new map each time, so callers own it; equality depends only on the two entries.
     */
    static Map<String, String> object(String type, String name) {
        Map<String, String> object = new HashMap<String, String>();
        object.put("type", type);
        object.put("name", name);
        return object;
    }

    /**
     * The name of the export object, once its type is one this server exports.
     */
    private static String name(Object object) throws tcAPIException {
        if (!(object instanceof Map)) {
            throw new tcAPIException("An export object is a map of its type and name, not " + object);
        }
        checkType(String.valueOf(((Map) object).get("type")));
        // A missing name comes back as the string "null", which the lookup query or findByName
        // then searches for.
        return String.valueOf(((Map) object).get("name"));
    }

    /**
     * handles is asked even for Lookup, so a repository error fails lookup calls too; a type
     * passes when it is Lookup or is handled.
     */
    private static void checkType(String type) throws tcAPIException {
        boolean handled;
        try {
            handled = ApiHandlerRepository.handles(type);
        } catch (DDMException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        if (!LOOKUP.equals(type) && !handled) {
            throw new tcAPIException("Objects of type " + type + " are not exported by this server");
        }
    }
}
