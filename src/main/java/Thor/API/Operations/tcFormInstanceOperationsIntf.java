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
  public abstract long getProcessFormDefinitionKey(long p1)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  public abstract int getProcessFormVersion(long p1)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcVersionNotFoundException, tcAPIException, tcAPIException;

  public abstract int getActiveVersion(long p1)
    throws tcVersionNotDefinedException, tcFormNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProcessFormData(long p1)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException;

  public abstract tcResultSet getChildFormDefinition(long p1 , int p2)
    throws tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProcessFormChildData(long p1 , long p2)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProcessFormChildData(long p1 , long p2 , long p3)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException;

  public abstract void setProcessFormData(long p1 , Map p2)
    throws tcAPIException, tcInvalidValueException, tcNotAtomicProcessException, tcFormNotFoundException, tcRequiredDataMissingException, tcProcessNotFoundException, tcAPIException;

  public abstract long addProcessFormChildData(long p1 , long p2 , Map p3 , boolean p4 , boolean p5)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  public abstract long addProcessFormChildData(long p1 , long p2 , Map p3)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  public abstract void updateProcessFormChildData(long p1 , long p2 , Map p3)
    throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException, tcAPIException;

  public abstract void removeProcessFormChildData(long p1 , long p2)
    throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProcessFormDataInViewMode(long p1)
    throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException, tcAPIException;

  public abstract void executeSODCheck(long p1)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException, tcAPIException;

  public abstract tcResultSet prepopulateObjectForm(long p1 , long p2 , Map p3)
    throws tcUserNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet prepopulateProcessForm(long p1 , long p2 , Map p3)
    throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException, tcAPIException;
}
