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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Server-side deployment import for one client session (a stateful service): the files added,
 * the last previewed file and the substitutions belong to this instance. The import lock is one
 * for the server; this instance holds it from acquireLock until close.
 */
public class tcImportOperationsBean extends tcBaseUtility implements tcImportOperationsIntf {

    /**
     * The session holding the import lock, or null.
     */
    private static tcImportOperationsBean lockHolder;

    private static final Object LOCK = new Object();

    /**
     * The files added to the import, by name, in the order they were added.
     */
    private final Map<String, String> files = new LinkedHashMap<String, String>();

    private final HashMap<RootObject, String> substitutions = new HashMap<RootObject, String>();

    private String lastPreviewedName;

    private String lastPreviewedContent;

    public tcImportOperationsBean() {
        super("tcImportOperations");
    }

    public boolean isLockAcquired() throws tcAPIException {
        synchronized (LOCK) {
            return lockHolder == this;
        }
    }

    public LockOwner getCurrentLockInfo() throws tcAPIException {
        throw unsupported("getCurrentLockInfo", "LockOwner carries no owner fields");
    }

    /**
     * Takes the import lock when it is free; with force, also when another session holds it.
     */
    public void acquireLock(boolean force) throws SQLException, NamingException, DDMException, tcAPIException {
        synchronized (LOCK) {
            if (lockHolder != null && lockHolder != this && !force) {
                throw new DDMException("The import lock is held by another session");
            }
            lockHolder = this;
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
     * Keeps the file as the last previewed one, for addLastPreviewedFile.
     */
    public FilePreview getFilePreview(String fileName, String content)
            throws DDMException, TransformationException, tcAPIException {
        lastPreviewedName = fileName;
        lastPreviewedContent = content;
        return new FilePreview();
    }

    public Collection getFileList() throws DDMException, tcAPIException {
        return new ArrayList<String>(files.keySet());
    }

    public Collection addLastPreviewedFile() throws DDMException, tcAPIException {
        if (lastPreviewedName == null) {
            throw new DDMException("No file has been previewed");
        }
        files.put(lastPreviewedName, lastPreviewedContent);
        return getFileList();
    }

    public HashMap getImportMessages(Collection objects) throws DDMException, tcAPIException {
        throw unsupported("getImportMessages", NO_ENGINE);
    }

    public ImportView getImportView(Collection objects) throws DDMException, tcAPIException {
        throw unsupported("getImportView", NO_ENGINE);
    }

    public Collection listPossibleSubstitutions(Collection objects) throws DDMException, tcAPIException {
        throw unsupported("listPossibleSubstitutions", NO_ENGINE);
    }

    public RootObject findITResourceType(RootObject rootObject) throws SQLException, DDMException, tcAPIException {
        throw unsupported("findITResourceType", "RootObject carries no name or type");
    }

    public Collection findITResourceTypeParams(RootObject rootObject)
            throws SQLException, DDMException, tcAPIException {
        throw unsupported("findITResourceTypeParams", "RootObject carries no name or type");
    }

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
        Collection<Object> names = null;
        if (objects != null && !objects.isEmpty()) {
            names = new ArrayList<Object>();
            for (Iterator it = objects.iterator(); it.hasNext();) {
                Object object = it.next();
                if (!(object instanceof Map) || !imported(String.valueOf(((Map) object).get("type")))) {
                    throw new DDMException("Only lookups and " + ApiHandlerRepository.getTypes()
                                           + " are imported by this server, not " + object);
                }
                names.add(tcExportOperationsBean.object(String.valueOf(((Map) object).get("type")),
                                                        String.valueOf(((Map) object).get("name"))));
            }
        }
        tcLookupOperationsBean lookups = new tcLookupOperationsBean();
        try {
            for (Map.Entry<String, String> file : files.entrySet()) {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(file.getValue())));
                for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element)) {
                        continue;
                    }
                    Element lookup = (Element) n;
                    String name = lookup.getAttribute("name");
                    if (names != null && !names.contains(tcExportOperationsBean.object(lookup.getTagName(), name))) {
                        continue;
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

    public Collection getMissingDependencies(Collection objects, String type) throws DDMException, tcAPIException {
        throw unsupported("getMissingDependencies", NO_ENGINE);
    }

    public Collection addConnectorPreviewedFile(Collection files)
            throws DDMException, UnableToAcquireLock, tcAPIException {
        throw unsupported("addConnectorPreviewedFile", NO_ENGINE);
    }

    public Collection getConnectorRootObjects(String fileName)
            throws DDMException, UnableToAcquireLock, tcAPIException {
        throw unsupported("getConnectorRootObjects", NO_ENGINE);
    }

    public void populateChildren(Collection objects)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("populateChildren", NO_ENGINE);
    }

    public Collection getProcessTasks(Collection objects)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("getProcessTasks", NO_ENGINE);
    }

    public void updateTasks(TaskObject task)
            throws DDMException, TransformationException, UnableToAcquireLock, tcAPIException {
        throw unsupported("updateTasks", NO_ENGINE);
    }

    public Collection retrieveChildren(Collection objects) throws DDMException, tcAPIException {
        throw unsupported("retrieveChildren", NO_ENGINE);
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
            }
        }
        super.close();
    }

    private static final String NO_ENGINE = "only the lookups of a document are imported, without an import view,"
            + " substitutions or connector files";

    private static tcAPIException unsupported(String method, String reason) {
        return new tcAPIException("tcImportOperations." + method + " is not supported: " + reason);
    }
}
