package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;

import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.exception.TransformationException;
import com.selmedor.xl.ddm.exception.UnableToAcquireLock;
import com.selmedor.xl.vo.ddm.FilePreview;
import com.selmedor.xl.vo.ddm.ImportView;
import com.selmedor.xl.vo.ddm.LockOwner;
import com.selmedor.xl.vo.ddm.RootObject;
import com.selmedor.xl.vo.ddm.TaskObject;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import javax.naming.NamingException;

/** 
  * Defines methods to manage import operations for Design Data Mover.
  */
public interface tcImportOperationsIntfExtended {
    /**
     * The collections and maps in this interface are raw types, so element types are not checked
     * at compile time and callers must cast what they read.
     */
    Collection retrieveChildrenx(Collection sourceSets, String token)
    throws DDMException, tcAPIException;

    /**
     * The lock methods are keyed by a token or container id rather than a session key.
     */
    boolean isLockAcquiredx(String token)
    throws tcAPIException;

    LockOwner getCurrentLockInfox(String strContainerId)
    throws tcAPIException;

    void acquireLockx(boolean blocking, String strContainerId)
    throws SQLException, NamingException, DDMException, tcAPIException;

    /**
     * sourceSetID, strXML and sessionId are all Strings, so a call with them in the wrong order
     * still compiles.
     */
    Collection addXMLFilex(String sourceSetID, String strXML, String sessionId)
    throws DDMException, TransformationException,
    tcAPIException;

    Collection removeFilesx(Collection sourceSets, String sessionId)
    throws DDMException, TransformationException,
    tcAPIException;

    FilePreview getFilePreviewx(String packageId, String encoding,
    String sessionId)
    throws DDMException, TransformationException,
    tcAPIException;

    Collection getFileListx(String sessionId)
    throws DDMException,
    tcAPIException;

    Collection addLastPreviewedFilex(String sessionId)
    throws DDMException,
    tcAPIException;

    /**
     * The declared return type is HashMap, so an implementation must return a HashMap or a
     * subclass of it, not any other Map.
     */
    HashMap getImportMessagesx(Collection sourceSets, String sessionId)
    throws DDMException, tcAPIException;

    ImportView getImportViewx(Collection sourceSets, String sessionId)
    throws DDMException, tcAPIException;

    Collection listPossibleSubstitutionsx(Collection sourceSets, String sessionId)
    throws DDMException, tcAPIException;

    RootObject findITResourceTypex(RootObject resource, String categoryName)
    throws SQLException, DDMException, tcAPIException;

    Collection findITResourceTypeParamsx(RootObject parameters,
    String categoryName)
    throws SQLException, DDMException, tcAPIException;

    void addSubstitutionx(RootObject category, String substitutionKey,
    String substitutionValue)
    throws DDMException, SQLException, tcAPIException;

    void removeSubstitutionx(RootObject category, String substitutionKey)
    throws DDMException, tcAPIException;

    HashMap getSubstitutionsx(String token)
    throws DDMException, tcAPIException;

    void performImportx(Collection sourceSets, String sessionId)
    throws DDMException, NamingException, tcBulkException, tcAPIException;

    Collection getMissingDependenciesx(Collection sourceSets, String options,
    String sessionId)
    throws DDMException, tcAPIException;

    /**
     * This method and the next three list UnableToAcquireLock in their throws clauses; checkTasksx
     * and the file methods above do not.
     */
    Collection addConnectorPreviewedFilex(Collection categories,
    String sessionId)
    throws DDMException, UnableToAcquireLock,
    tcAPIException;

    Collection getConnectorRootObjectsx(String categoryName, String sessionId)
    throws DDMException, UnableToAcquireLock, tcAPIException;

    void populateChildrenx(Collection parents, String sessionId)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    Collection getProcessTasksx(Collection processes, String sessionId)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    void updateTasksx(TaskObject pTask, String sessionId)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    /**
     * checkTasksx returns a String, while updateTasksx with the same arguments returns nothing.
     */
    String checkTasksx(TaskObject pTask, String sessionId)
    throws DDMException, TransformationException,
    tcAPIException;


    /**
     * These session-keyed methods repeat with the same signatures in the lookup and object
     * interfaces. Country, language and variant are set by separate calls, and no signature ties
     * them together.
     */
    String getNamex(String sessionKey)
    throws tcAPIException;

    void closex(String sessionKey);

    void setCountryx(String country, String sessionKey);

    void setLanguagex(String language, String sessionKey);

    void setVariantx(String variant, String sessionKey);
}
