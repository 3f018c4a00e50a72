/*
 * Declares process-form operations as abstract methods, built on tcUtilityOperationsIntf. A long
 * process instance key gives the form definition key and the version. Those are long and int
 * values of the types that getActiveVersion and getChildFormDefinition take. Child rows are added
 * with a long child form definition key and get back a long. updateProcessFormChildData and
 * removeProcessFormChildData take a long childRowKey. tcUserNotFoundException,
 * tcVersionNotDefinedException and tcVersionNotFoundException extend Exception and are checked.
 * Each keeps its message in both isMessage and getMessage.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRequiredDataMissingException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Exceptions.tcVersionNotFoundException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that tcFormInstanceOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcFormInstanceOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Returns a long form definition key and declares tcProcessNotFoundException and
   * tcFormNotFoundException.
   */
  public abstract long getProcessFormDefinitionKey(long processInstanceKey)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  /**
   * Returns an int version and declares tcNotAtomicProcessException and
   * tcVersionNotFoundException.
   */
  public abstract int getProcessFormVersion(long processInstanceKey)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcVersionNotFoundException, tcAPIException, tcAPIException;

  /**
   * Takes a form definition key rather than a process instance key, and declares
   * tcVersionNotDefinedException.
   */
  public abstract int getActiveVersion(long formDefinitionKey)
    throws tcVersionNotDefinedException, tcFormNotFoundException, tcAPIException, tcAPIException;

  /**
   * Declares the same four distinct exceptions as getProcessFormDataInViewMode.
   */
  public abstract tcResultSet getProcessFormData(long processInstanceKey)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException;

  /**
   * Takes the int version as a separate argument, the same type returned by getActiveVersion and
   * getProcessFormVersion.
   */
  public abstract tcResultSet getChildFormDefinition(long formDefinitionKey , int version)
    throws tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException, tcAPIException;

  /**
   * Takes two long keys and returns a tcResultSet.
   */
  public abstract tcResultSet getProcessFormChildData(long childFormDefinitionKey , long processInstanceKey)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  /**
   * Adds a long child row key to the two-key overload and declares the same distinct exceptions.
   */
  public abstract tcResultSet getProcessFormChildData(long childFormDefinitionKey , long processInstanceKey , long childRowKey)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException;

  /**
   * Takes values as a Map. It declares tcInvalidValueException and tcRequiredDataMissingException
   * besides the process and form exceptions.
   */
  public abstract void setProcessFormData(long processInstanceKey , Map attributes)
    throws tcAPIException, tcInvalidValueException, tcNotAtomicProcessException, tcFormNotFoundException, tcRequiredDataMissingException, tcProcessNotFoundException, tcAPIException;

  /**
   * Extends the three-argument overload with two booleans, checkDuplicate and executeSod, and
   * declares the same exceptions.
   */
  public abstract long addProcessFormChildData(long childFormDefinitionKey , long processInstanceKey , Map attributes , boolean checkDuplicate , boolean executeSod)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  /**
   * Returns a long, the same type that update and remove take as childRowKey.
   */
  public abstract long addProcessFormChildData(long childFormDefinitionKey , long processInstanceKey , Map attributes)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  /**
   * Declares tcFormEntryNotFoundException for the row key and tcInvalidValueException for the Map.
   */
  public abstract void updateProcessFormChildData(long childFormDefinitionKey , long childRowKey , Map attributes)
    throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException, tcAPIException;

  /**
   * Declares tcFormEntryNotFoundException but no value exception, since no Map is passed.
   */
  public abstract void removeProcessFormChildData(long childFormDefinitionKey , long childRowKey)
    throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException, tcAPIException;

  /**
   * Shares argument and exceptions with getProcessFormData.
   */
  public abstract tcResultSet getProcessFormDataInViewMode(long processInstanceKey)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException;

  /**
   * Returns nothing and declares the same exceptions as addProcessFormChildData.
   */
  public abstract void executeSODCheck(long processInstanceKey)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  /**
   * Declares tcUserNotFoundException, a checked exception, for the long user key.
   */
  public abstract tcResultSet prepopulateObjectForm(long objectKey , long userKey , Map attributes)
    throws tcUserNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  /**
   * Takes a process instance key instead of an object key, and declares tcProcessNotFoundException
   * where prepopulateObjectForm declares tcUserNotFoundException.
   */
  public abstract tcResultSet prepopulateProcessForm(long processInstanceKey , long userKey , Map attributes)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;
}
