/*
 * Declares a stateful import service for deployment files. Callers acquire or inspect an import
 * lock, add, remove and preview XML files, review messages, views, dependencies and substitutions
 * for the parsed objects, and run performImport on a collection of objects. Methods that touch the
 * database directly are marked ServiceMethod(isDirectDBUsed=true), and several of these also
 * declare SQLException. Further methods handle connector files and process tasks and can raise
 * UnableToAcquireLock.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;

import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.ddm.exception.TransformationException;
import com.selmedor.xl.ddm.exception.UnableToAcquireLock;
import com.selmedor.xl.ejb.beansimpl.tcImportOperationsBean;
import com.selmedor.xl.vo.ddm.FilePreview;
import com.selmedor.xl.vo.ddm.ImportView;
import com.selmedor.xl.vo.ddm.LockOwner;
import com.selmedor.xl.vo.ddm.RootObject;
import com.selmedor.xl.vo.ddm.TaskObject;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import javax.naming.NamingException;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.annotations.ServiceMethod;

/**
 * The Service annotation names tcImportOperationsBean as the implementation and sets stateful=true
 * and cmt=false; being stateful fits methods such as getFileList, getSubstitutions and
 * addLastPreviewedFile, which take no input naming the files or substitutions they act on.
 */
@Service(implementation =tcImportOperationsBean.class,stateful=true,cmt=false)
public abstract interface tcImportOperationsIntf extends tcUtilityOperationsIntf
{
  public abstract boolean isLockAcquired()
    throws tcAPIException;

  public abstract LockOwner getCurrentLockInfo()
    throws tcAPIException;

  /**
   * isLockAcquired and getCurrentLockInfo take no arguments and report the lock state and its
   * LockOwner, while acquireLock passes its force flag to the implementation.
   */
  @ServiceMethod(isDirectDBUsed=true)
  public abstract void acquireLock(boolean force)
    throws SQLException, NamingException, DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract Collection addXMLFile(String fileName, String content)
    throws DDMException, TransformationException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract Collection removeFiles(Collection files)
    throws DDMException, TransformationException, tcAPIException;

  /**
   * Previewing takes a file name and raw content like addXMLFile, but it returns a FilePreview and
   * has no direct database flag.
   */
  public abstract FilePreview getFilePreview(String fileName, String content)
    throws DDMException, TransformationException, tcAPIException;

  
  public abstract Collection getFileList()
    throws DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract Collection addLastPreviewedFile()
    throws DDMException, tcAPIException;

  
  @ServiceMethod(isDirectDBUsed=true)
  public abstract HashMap getImportMessages(Collection objects)
    throws DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract ImportView getImportView(Collection objects)
    throws DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract Collection listPossibleSubstitutions(Collection objects)
    throws DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract RootObject findITResourceType(RootObject rootObject)
    throws SQLException, DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract Collection findITResourceTypeParams(RootObject rootObject)
    throws SQLException, DDMException, tcAPIException;
  
  /**
   * addSubstitution is flagged for direct database use and declares SQLException, while
   * removeSubstitution and getSubstitutions have neither.
   */
  @ServiceMethod(isDirectDBUsed=true)
  public abstract void addSubstitution(RootObject rootObject, String substitution)
    throws DDMException, SQLException, tcAPIException;

  public abstract void removeSubstitution(RootObject rootObject)
    throws DDMException, tcAPIException;

  public abstract HashMap getSubstitutions()
    throws DDMException, tcAPIException;

  @ServiceMethod(isDirectDBUsed=true)
  public abstract void performImport(Collection objects)
    throws DDMException, NamingException, tcBulkException, tcAPIException;
  
  /**
   * The missing dependency check takes a type string as well as the object collection.
   */
  public abstract Collection getMissingDependencies(Collection objects, String type)
	      throws DDMException, tcAPIException;
  
  /**
   * From here on, the connector file and process task methods declare UnableToAcquireLock, except
   * retrieveChildren, which declares only DDMException and tcAPIException, and checkTasks, which
   * adds TransformationException instead.
   */
  public abstract Collection addConnectorPreviewedFile(Collection files)
	      throws DDMException, UnableToAcquireLock, tcAPIException;
  
  public abstract Collection getConnectorRootObjects(String fileName) throws DDMException, UnableToAcquireLock,
		tcAPIException;
  
  public abstract void populateChildren(Collection objects)throws DDMException, TransformationException, 
  	UnableToAcquireLock, tcAPIException;
  
  public abstract Collection getProcessTasks(Collection objects)throws DDMException, TransformationException, 
  	UnableToAcquireLock, tcAPIException;
  
  public abstract void updateTasks(TaskObject task)throws DDMException, TransformationException, 
  		UnableToAcquireLock, tcAPIException;

  public abstract Collection retrieveChildren(Collection objects)throws DDMException, tcAPIException;
  
  public abstract String checkTasks(TaskObject task)throws DDMException, TransformationException, tcAPIException;

}
