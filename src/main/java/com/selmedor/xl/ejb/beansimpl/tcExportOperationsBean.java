package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.tcExportOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;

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
 * "Lookup"), written with their values into an xl-ddm-data document that tcImportOperations reads
 * back. The objects selected for the export (getDependencies, getExportXML) belong to this
 * instance and make its export view.
 */
public class tcExportOperationsBean extends tcTableOperationsBase implements tcExportOperationsIntf {

    static final String LOOKUP = "Lookup";

    private final List<Object> selection = new ArrayList<Object>();

    public tcExportOperationsBean() {
        super("tcExportOperations");
    }

    /**
     * The objects of the type whose name matches the search key ("*" any characters).
     */
    public Collection findObjects(String searchType, String searchKey) throws tcAPIException {
        checkType(searchType);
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
        select(exportObjectsDetails);
        return new ArrayList<Object>(exportObjectsDetails);
    }

    public Collection getExportView() throws tcAPIException {
        return new ArrayList<Object>(selection);
    }

    /**
     * The xl-ddm-data document of the objects; the control information is kept as its
     * description.
     */
    public String getExportXML(Collection attrs, String serControlInfo) throws tcAPIException {
        select(attrs);
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("xl-ddm-data");
            if (serControlInfo != null) {
                root.setAttribute("description", serControlInfo);
            }
            doc.appendChild(root);
            for (Iterator it = attrs.iterator(); it.hasNext();) {
                String name = name(it.next());
                tcDataSet values = query("select lkv.lkv_encoded, lkv.lkv_decoded, lkv.lkv_language, lkv.lkv_country,"
                        + " lkv.lkv_disabled from lku lku, lkv lkv where lkv.lku_key = lku.lku_key and lku.lku_type = 'l'"
                        + " and lku.lku_type_string_key = ? order by lkv.lkv_encoded", name);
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
        categories.add(LOOKUP);
        return categories;
    }

    /**
     * The children of the objects; a lookup's values are part of it, so it has none.
     */
    public Collection retrieveChildren(Collection exportObjectDetails) throws tcAPIException {
        for (Iterator it = exportObjectDetails.iterator(); it.hasNext();) {
            name(it.next());
        }
        return new ArrayList<Object>();
    }

    public Collection retrieveDependencyTree(Collection exportObjectsDetails) throws tcAPIException {
        return getDependencies(exportObjectsDetails);
    }

    public Collection arrangeSelectionAsATree(Collection exportObjectDetails) throws tcAPIException {
        return getDependencies(exportObjectDetails);
    }

    // ---- helpers ----

    private void select(Collection objects) throws tcAPIException {
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object object = it.next();
            name(object);
            if (!selection.contains(object)) {
                selection.add(object);
            }
        }
    }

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
        return String.valueOf(((Map) object).get("name"));
    }

    private static void checkType(String type) throws tcAPIException {
        if (!LOOKUP.equals(type)) {
            throw new tcAPIException("Objects of type " + type + " are not exported by this server");
        }
    }
}
