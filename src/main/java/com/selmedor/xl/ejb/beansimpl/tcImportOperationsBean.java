package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Base.tcBaseUtility;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Operations.tcImportOperationsIntf;

import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.exception.TransformationException;
import com.selmedor.xl.ddm.exception.UnableToAcquireLock;
import com.selmedor.xl.ddm.repositories.api.ApiHandlerRepository;
import com.selmedor.xl.vo.ddm.FilePreview;
import com.selmedor.xl.vo.ddm.ImportView;
import com.selmedor.xl.vo.ddm.LockOwner;
import com.selmedor.xl.vo.ddm.RootObject;
import com.selmedor.xl.vo.ddm.TaskObject;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.springframework.jdbc.core.JdbcTemplate;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Server-side deployment import for one client session (a stateful service): the files added,
 * the files previewed and the substitutions belong to this instance. The import lock is one for
 * the server; this instance holds it from acquireLock until close. The objects a member takes are
 * the root entities of the added files (maps of "type" and "name", or RootObjects); none or an
 * empty collection stands for all of them. A substitution imports a root entity under another
 * name.
 */
public class tcImportOperationsBean extends tcBaseUtility implements tcImportOperationsIntf {

    /**
     * The session holding the import lock, or null.
     */
    private static tcImportOperationsBean lockHolder;

    private static LockOwner lockOwner;

    private static final Object LOCK = new Object();

    /**
     * The files added to the import, by name, in the order they were added.
     */
    private final Map<String, String> files = new LinkedHashMap<String, String>();

    private final HashMap<RootObject, String> substitutions = new HashMap<RootObject, String>();

    /**
     * The files previewed, by name.
     */
    private final Map<String, String> previews = new LinkedHashMap<String, String>();

    private String lastPreviewedName;

    public tcImportOperationsBean() {
        super("tcImportOperations");
    }

    public boolean isLockAcquired() throws tcAPIException {
        synchronized (LOCK) {
            return lockHolder == this;
        }
    }

    /**
     * The user holding the import lock and since when, or null when it is free.
     */
    public LockOwner getCurrentLockInfo() throws tcAPIException {
        synchronized (LOCK) {
            return lockHolder == null ? null : lockOwner;
        }
    }

    /**
     * Takes the import lock when it is free; with force, also when another session holds it.
     */
    public void acquireLock(boolean force) throws SQLException, NamingException, DDMException, tcAPIException {
        synchronized (LOCK) {
            if (lockHolder != null && lockHolder != this && !force) {
                throw new DDMException("The import lock is held by another session");
            }
            if (lockHolder != this) {
                lockHolder = this;
                lockOwner = new LockOwner(ContextManager.getOIMUser(), new Date());
            }
        }
    }

    /**
     * Adds the file to the import (a file of the same name is replaced) and returns the names of
     * the files added.
     */
    public Collection addXMLFile(String fileName, String content)
            throws DDMException, TransformationException, tcAPIException {
        files.put(fileName, content);
        return getFileList();
    }

    /**
     * Removes the named files and returns the names of the files left.
     */
    public Collection removeFiles(Collection fileNames) throws DDMException, TransformationException, tcAPIException {
        for (Iterator it = fileNames.iterator(); it.hasNext();) {
            files.remove(String.valueOf(it.next()));
        }
        return getFileList();
    }

    /**
     * The root entities of the file, which is kept as previewed (the last one for
     * addLastPreviewedFile).
     */
    public FilePreview getFilePreview(String fileName, String content)
            throws DDMException, TransformationException, tcAPIException {
        List<RootObject> roots = new ArrayList<RootObject>();
        for (Element root : roots(parse(fileName, content))) {
            roots.add(new RootObject(root.getTagName(), root.getAttribute("name")));
        }
        previews.put(fileName, content);
        lastPreviewedName = fileName;
        return new FilePreview(fileName, roots);
    }

    public Collection getFileList() throws DDMException, tcAPIException {
        return new ArrayList<String>(files.keySet());
    }

    public Collection addLastPreviewedFile() throws DDMException, tcAPIException {
        if (lastPreviewedName == null) {
            throw new DDMException("No file has been previewed");
        }
        files.put(lastPreviewedName, previews.get(lastPreviewedName));
        return getFileList();
    }

    /**
     * For each root entity of the objects that depends on entities the database does not hold
     * (getMissingDependencies), those entities.
     */
    public HashMap getImportMessages(Collection objects) throws DDMException, tcAPIException {
        HashMap<RootObject, List<RootObject>> messages = new HashMap<RootObject, List<RootObject>>();
        for (Element root : selected(objects)) {
            List<RootObject> missing = new ArrayList<RootObject>();
            for (String type : DEPENDENCIES.keySet()) {
                missing.addAll(missing(Collections.singletonList(root), type));
            }
            if (!missing.isEmpty()) {
                messages.put(new RootObject(root.getTagName(), root.getAttribute("name")), missing);
            }
        }
        return messages;
    }

    /**
     * The root entities of the objects, and those of them the database already holds.
     */
    public ImportView getImportView(Collection objects) throws DDMException, tcAPIException {
        List<RootObject> roots = new ArrayList<RootObject>();
        List<RootObject> existing = new ArrayList<RootObject>();
        for (Element element : selected(objects)) {
            RootObject root = new RootObject(element.getTagName(), element.getAttribute("name"));
            roots.add(root);
            if (exists(root)) {
                existing.add(root);
            }
        }
        return new ImportView(roots, existing);
    }

    /**
     * The root entities of the objects, each of which can be imported under another name.
     */
    public Collection listPossibleSubstitutions(Collection objects) throws DDMException, tcAPIException {
        List<RootObject> roots = new ArrayList<RootObject>();
        for (Element element : selected(objects)) {
            roots.add(new RootObject(element.getTagName(), element.getAttribute("name")));
        }
        return roots;
    }

    /**
     * The type of the IT resource (a root object of type "ITResource").
     */
    public RootObject findITResourceType(RootObject rootObject) throws SQLException, DDMException, tcAPIException {
        return new RootObject(IT_RESOURCE_TYPE, String.valueOf(itResourceType(rootObject).get("SVD_SVR_TYPE")));
    }

    /**
     * The parameter names of the type of the IT resource, or of the IT resource type (a root object
     * of type "ITResourceType").
     */
    public Collection findITResourceTypeParams(RootObject rootObject)
            throws SQLException, DDMException, tcAPIException {
        Object svdKey;
        if (IT_RESOURCE_TYPE.equals(rootObject.getType())) {
            List<Map<String, Object>> types = jdbc().queryForList("SELECT SVD_KEY FROM SVD WHERE SVD_SVR_TYPE = ?",
                                                                  rootObject.getName());
            if (types.isEmpty()) {
                throw new DDMException("IT resource type " + rootObject.getName() + " not found");
            }
            svdKey = types.get(0).get("SVD_KEY");
        } else {
            svdKey = itResourceType(rootObject).get("SVD_KEY");
        }
        return jdbc().queryForList("SELECT SPD_FIELD_NAME FROM SPD WHERE SVD_KEY = ? ORDER BY SPD_KEY", String.class, svdKey);
    }

    /**
     * Imports the root entity under the name given.
     */
    public void addSubstitution(RootObject rootObject, String substitution)
            throws DDMException, SQLException, tcAPIException {
        substitutions.put(rootObject, substitution);
    }

    public void removeSubstitution(RootObject rootObject) throws DDMException, tcAPIException {
        substitutions.remove(rootObject);
    }

    public HashMap getSubstitutions() throws DDMException, tcAPIException {
        return new HashMap<RootObject, String>(substitutions);
    }

    /**
     * Imports the entities of the added files (xl-ddm-data documents, as tcExportOperations writes
     * them), all of them or those the objects (maps of "type" and "name") name. A lookup that is
     * missing is created, and each value is added or its decode updated; the entities of the API
     * handlers' types are imported through their handlers (ApiHandlerRepository). Needs the import
     * lock.
     */
    public void performImport(Collection objects) throws DDMException, NamingException, tcBulkException, tcAPIException {
        if (!isLockAcquired()) {
            throw new DDMException("The import lock is not held by this session");
        }
        Collection<RootObject> names = null;
        if (objects != null && !objects.isEmpty()) {
            names = new ArrayList<RootObject>();
            for (Iterator it = objects.iterator(); it.hasNext();) {
                RootObject object = rootObject(it.next());
                if (!imported(object.getType())) {
                    throw new DDMException("Only lookups and " + ApiHandlerRepository.getTypes()
                                           + " are imported by this server, not " + object);
                }
                names.add(object);
            }
        }
        tcLookupOperationsBean lookups = new tcLookupOperationsBean();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            for (Map.Entry<String, String> file : files.entrySet()) {
                Document doc = factory.newDocumentBuilder()
                        .parse(new InputSource(new StringReader(file.getValue())));
                for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element)) {
                        continue;
                    }
                    Element lookup = (Element) n;
                    String name = lookup.getAttribute("name");
                    if (names != null && !names.contains(new RootObject(lookup.getTagName(), name))) {
                        continue;
                    }
                    String substitution = substitutions.get(new RootObject(lookup.getTagName(), name));
                    if (substitution != null) {
                        name = substitution;
                        if (!tcExportOperationsBean.LOOKUP.equals(lookup.getTagName())) {
                            ApiHandlerRepository.rename(lookup, substitution);
                        }
                    }
                    if (!tcExportOperationsBean.LOOKUP.equals(lookup.getTagName())) {
                        ApiHandlerRepository.importEntity(lookup, null);
                        continue;
                    }
                    try {
                        lookups.getLookupValues(name);
                    } catch (Thor.API.Exceptions.tcInvalidLookupException e) {
                        lookups.addLookupCode(name);
                    }
                    NodeList values = lookup.getElementsByTagName("LookupValue");
                    for (int j = 0; j < values.getLength(); j++) {
                        Element value = (Element) values.item(j);
                        String encoded = value.getAttribute("encoded");
                        if (lookups.getLookupValuesForEncoded(name, encoded).getRowCount() == 0) {
                            lookups.addLookupValue(name, encoded, value.getAttribute("decoded"),
                                    value.getAttribute("language"), value.getAttribute("country"));
                        } else {
                            lookups.updateLookupValue(name, encoded, encoded, value.getAttribute("decoded"),
                                    value.getAttribute("language"), value.getAttribute("country"));
                        }
                    }
                }
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (DDMException e) {
            throw e;
        } catch (Exception e) {
            throw new DDMException(e.getMessage(), e);
        } finally {
            lookups.close();
        }
    }

    private static boolean imported(String type) throws DDMException {
        return tcExportOperationsBean.LOOKUP.equals(type) || ApiHandlerRepository.handles(type);
    }

    /**
     * The entities of the type ("ITResource" or "Resource") that the root entities of the objects
     * name and the database does not hold.
     */
    public Collection getMissingDependencies(Collection objects, String type) throws DDMException, tcAPIException {
        return missing(selected(objects), type);
    }

    /**
     * Adds the previewed files of those names to the import and returns the names of the files
     * added.
     */
    public Collection addConnectorPreviewedFile(Collection fileNames)
            throws DDMException, UnableToAcquireLock, tcAPIException {
        for (Iterator it = fileNames.iterator(); it.hasNext();) {
            String name = String.valueOf(it.next());
            if (!previews.containsKey(name)) {
                throw new DDMException("The file " + name + " has not been previewed");
            }
            files.put(name, previews.get(name));
        }
        return getFileList();
    }

    /**
     * The root entities of the added file.
     */
    public Collection getConnectorRootObjects(String fileName)
            throws DDMException, UnableToAcquireLock, tcAPIException {
        if (!files.containsKey(fileName)) {
            throw new DDMException("The file " + fileName + " has not been added");
        }
        List<RootObject> roots = new ArrayList<RootObject>();
        for (Element root : roots(parsed(fileName, files.get(fileName)))) {
            roots.add(new RootObject(root.getTagName(), root.getAttribute("name")));
        }
        return roots;
    }

    public void populateChildren(Collection objects)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("populateChildren", "the children of an entity are imported with it");
    }

    public Collection getProcessTasks(Collection objects)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("getProcessTasks", NO_ENGINE);
    }

    public void updateTasks(TaskObject task)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("updateTasks", NO_ENGINE);
    }

    /**
     * The entities imported with the root entities of the objects, as maps of "type" and "name".
     */
    public Collection retrieveChildren(Collection objects) throws DDMException, tcAPIException {
        List<Object> children = new ArrayList<Object>();
        for (Element root : selected(objects)) {
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ApiHandlerRepository.handles(((Element) n).getTagName())) {
                    children.add(tcExportOperationsBean.object(((Element) n).getTagName(), ((Element) n).getAttribute("name")));
                }
            }
        }
        return children;
    }

    public String checkTasks(TaskObject task) throws DDMException, TransformationException, tcAPIException {
        throw unsupported("checkTasks", NO_ENGINE);
    }

    /**
     * Ends the session: gives up the import lock if this session holds it.
     */
    public void close() {
        synchronized (LOCK) {
            if (lockHolder == this) {
                lockHolder = null;
                lockOwner = null;
            }
        }
        super.close();
    }

    private static final String NO_ENGINE = "no process definitions or their tasks are imported";

    private static final String IT_RESOURCE_TYPE = "ITResourceType";

    /**
     * The entity types an imported entity may depend on: the attribute naming the entity, and the
     * query finding it by name (as ApplicationInstanceHandler finds them).
     */
    private static final Map<String, String[]> DEPENDENCIES = new LinkedHashMap<String, String[]>();

    static {
        DEPENDENCIES.put("ITResource", new String[] { "itResourceName", "SELECT SVR_KEY FROM SVR WHERE SVR_NAME = ?" });
        DEPENDENCIES.put("Resource", new String[] { "objectName", "SELECT OBJ_KEY FROM OBJ WHERE OBJ_NAME = ?" });
    }

    /**
     * The dependencies of the type that the root entities name (in their attributes or those of
     * their children) and that the database does not hold.
     */
    private static List<RootObject> missing(List<Element> roots, String type) throws DDMException {
        List<RootObject> missing = new ArrayList<RootObject>();
        String[] dependency = DEPENDENCIES.get(type);
        if (dependency == null) {
            return missing;
        }
        for (Element root : roots) {
            NodeList attributes = root.getElementsByTagName("Attribute");
            for (int i = 0; i < attributes.getLength(); i++) {
                Element attribute = (Element) attributes.item(i);
                RootObject needed = new RootObject(type, attribute.getTextContent());
                if (dependency[0].equals(attribute.getAttribute("name")) && !missing.contains(needed)
                        && jdbc().queryForList(dependency[1], needed.getName()).isEmpty()) {
                    missing.add(needed);
                }
            }
        }
        return missing;
    }

    /**
     * True when the database holds the root entity.
     */
    private static boolean exists(RootObject root) throws DDMException {
        if (tcExportOperationsBean.LOOKUP.equals(root.getType())) {
            return !jdbc().queryForList("SELECT LKU_KEY FROM LKU WHERE LKU_TYPE = 'l' AND LKU_TYPE_STRING_KEY = ?",
                                        root.getName()).isEmpty();
        }
        return ApiHandlerRepository.findByName(root.getType(), root.getName()) != null;
    }

    private static Map<String, Object> itResourceType(RootObject root) throws DDMException {
        List<Map<String, Object>> found = jdbc().queryForList(
            "SELECT SVD.SVD_KEY, SVD.SVD_SVR_TYPE FROM SVR SVR, SVD SVD WHERE SVR.SVD_KEY = SVD.SVD_KEY AND SVR.SVR_NAME = ?",
            root.getName());
        if (!"ITResource".equals(root.getType()) || found.isEmpty()) {
            throw new DDMException("IT resource " + root.getName() + " not found");
        }
        return found.get(0);
    }

    /**
     * The root entities of the added files that the objects name, all of them for none.
     */
    private List<Element> selected(Collection objects) throws DDMException {
        List<RootObject> names = new ArrayList<RootObject>();
        if (objects != null) {
            for (Iterator it = objects.iterator(); it.hasNext();) {
                names.add(rootObject(it.next()));
            }
        }
        List<Element> selected = new ArrayList<Element>();
        for (Map.Entry<String, String> file : files.entrySet()) {
            for (Element root : roots(parsed(file.getKey(), file.getValue()))) {
                if (names.isEmpty() || names.contains(new RootObject(root.getTagName(), root.getAttribute("name")))) {
                    selected.add(root);
                }
            }
        }
        return selected;
    }

    /**
     * The root object an object (a RootObject, or a map of "type" and "name") stands for.
     */
    private static RootObject rootObject(Object object) {
        if (object instanceof RootObject) {
            return (RootObject) object;
        }
        if (object instanceof Map) {
            return new RootObject(String.valueOf(((Map) object).get("type")), String.valueOf(((Map) object).get("name")));
        }
        return new RootObject(null, String.valueOf(object));
    }

    private static List<Element> roots(Document doc) {
        List<Element> roots = new ArrayList<Element>();
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                roots.add((Element) n);
            }
        }
        return roots;
    }

    private static Document parse(String fileName, String content) throws TransformationException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(content)));
            if (!"xl-ddm-data".equals(doc.getDocumentElement().getTagName())) {
                throw new TransformationException("The file " + fileName + " is not an xl-ddm-data document");
            }
            return doc;
        } catch (TransformationException e) {
            throw e;
        } catch (Exception e) {
            throw new TransformationException("The file " + fileName + " is not an xl-ddm-data document", e);
        }
    }

    /**
     * An added file, parsed.
     */
    private static Document parsed(String fileName, String content) throws DDMException {
        try {
            return parse(fileName, content);
        } catch (TransformationException e) {
            throw new DDMException(e.getMessage(), e);
        }
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(Platform.getOperationalDS());
    }

    private static tcAPIException unsupported(String method, String reason) {
        return new tcAPIException("tcImportOperations." + method + " is not supported: " + reason);
    }
}
