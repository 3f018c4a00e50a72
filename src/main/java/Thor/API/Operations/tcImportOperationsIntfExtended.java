/*
 * Declares the import-side calls for design data: adding, removing and previewing XML files,
 * reading the objects, messages, dependencies and tasks they yield, managing substitutions and a
 * lock, and running performImportx. Each method takes a String context as its last argument and no
 * other shared handle. So the file list and lock are not passed from one call to the next but read
 * back through methods such as getFileListx and isLockAcquiredx. Most results are raw Collection
 * or HashMap values whose element types the signatures leave unchecked.
 */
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
     * Both the objects passed in and the result are raw Collections, so callers must cast each
     * element they read.
     */
    Collection retrieveChildrenx(Collection objects, String context)
    throws DDMException, tcAPIException;

    /**
     * The lock methods take nothing but the context, besides acquireLockx's force flag.
     */
    boolean isLockAcquiredx(String context)
    throws tcAPIException;

    LockOwner getCurrentLockInfox(String context)
    throws tcAPIException;

    /**
     * Of the three lock calls, only this one declares SQLException, NamingException and
     * DDMException as well as tcAPIException.
     */
    void acquireLockx(boolean force, String context)
    throws SQLException, NamingException, DDMException, tcAPIException;

    /**
     * fileName, content and context are all Strings, so a call with them in the wrong order
     * still compiles.
     */
    Collection addXMLFilex(String fileName, String content, String context)
    throws DDMException, TransformationException,
    tcAPIException;

    Collection removeFilesx(Collection files, String context)
    throws DDMException, TransformationException,
    tcAPIException;

    /**
     * Takes the same three Strings in the same order as addXMLFilex, but returns one FilePreview
     * instead of a Collection.
     */
    FilePreview getFilePreviewx(String fileName, String content,
    String context)
    throws DDMException, TransformationException,
    tcAPIException;

    Collection getFileListx(String context)
    throws DDMException,
    tcAPIException;

    /**
     * No file is passed in; the context is the only argument.
     */
    Collection addLastPreviewedFilex(String context)
    throws DDMException,
    tcAPIException;

    HashMap getImportMessagesx(Collection objects, String context)
    throws DDMException, tcAPIException;

    ImportView getImportViewx(Collection objects, String context)
    throws DDMException, tcAPIException;

    Collection listPossibleSubstitutionsx(Collection objects, String context)
    throws DDMException, tcAPIException;

    /**
     * One of four methods here that declare SQLException, with acquireLockx,
     * findITResourceTypeParamsx and addSubstitutionx.
     */
    RootObject findITResourceTypex(RootObject rootObject, String context)
    throws SQLException, DDMException, tcAPIException;

    Collection findITResourceTypeParamsx(RootObject rootObject,
    String context)
    throws SQLException, DDMException, tcAPIException;

    void addSubstitutionx(RootObject rootObject, String substitution,
    String context)
    throws DDMException, SQLException, tcAPIException;

    void removeSubstitutionx(RootObject rootObject, String context)
    throws DDMException, tcAPIException;

    HashMap getSubstitutionsx(String context)
    throws DDMException, tcAPIException;

    /**
     * The only method here that declares tcBulkException; it returns void, so a failure reaches
     * the caller only as an exception.
     */
    void performImportx(Collection objects, String context)
    throws DDMException, NamingException, tcBulkException, tcAPIException;

    /**
     * type is a String next to the context String, so a call with the two swapped still compiles.
     */
    Collection getMissingDependenciesx(Collection objects, String type,
    String context)
    throws DDMException, tcAPIException;

    /**
     * This method and the next four declare UnableToAcquireLock; checkTasksx and the file methods
     * above do not.
     */
    Collection addConnectorPreviewedFilex(Collection files,
    String context)
    throws DDMException, UnableToAcquireLock,
    tcAPIException;

    Collection getConnectorRootObjectsx(String fileName, String context)
    throws DDMException, UnableToAcquireLock, tcAPIException;

    void populateChildrenx(Collection objects, String context)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    Collection getProcessTasksx(Collection objects, String context)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    void updateTasksx(TaskObject task, String context)
    throws DDMException, TransformationException,
    UnableToAcquireLock, tcAPIException;

    /**
     * Takes the same TaskObject as updateTasksx but returns a String.
     */
    String checkTasksx(TaskObject task, String context)
    throws DDMException, TransformationException,
    tcAPIException;


    /**
     * These methods repeat with the same signatures in the lookup and object
     * interfaces. Country, language and variant are set by separate calls, and no signature ties
     * them together.
     */
    String getNamex(String context)
    throws tcAPIException;

    void closex(String context);

    void setCountryx(String country, String context);

    void setLanguagex(String language, String context);

    void setVariantx(String variant, String context);
}
