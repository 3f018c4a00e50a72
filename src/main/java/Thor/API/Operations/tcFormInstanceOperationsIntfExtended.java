/*
 * Declares operations on the data held in a process instance's form. They find which form
 * definition and version a process uses, read and write the main form data, add, read, update and
 * remove child form rows, run executeSODCheckx, and prepopulate object and process forms for a
 * user. Reads return scalar keys and versions or tcResultSet rows, and writes take a raw Map of
 * attributes. Child rows are reached by a child form definition key together with either a process
 * instance key, when listing or adding, or a child row key, when updating or removing.
 */
package Thor.API.Operations;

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
 * Each method takes the caller's wrapped context as its last argument, the locale setters at the
 * end too. This interface extends nothing.
 */
public interface tcFormInstanceOperationsIntfExtended {
       
    /**
     * Returns a long. getActiveVersionx and getChildFormDefinitionx take a long formDefinitionKey,
     * while the remaining child methods take a childFormDefinitionKey. Of the lookups by
     * processInstanceKey, only this one declares tcProcessNotFoundException without
     * tcNotAtomicProcessException.
     */
    public long getProcessFormDefinitionKeyx(long processInstanceKey, String context) throws tcProcessNotFoundException,
                                                                          tcFormNotFoundException,
                                                                          tcAPIException,
                                                                          tcAPIException;
    /**
     * For the same processInstanceKey, declares tcNotAtomicProcessException and
     * tcVersionNotFoundException rather than tcProcessNotFoundException, so this lookup and
     * getProcessFormDefinitionKeyx need different catch clauses.
     */
    public int getProcessFormVersionx(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                          tcFormNotFoundException,
                                                                          tcVersionNotFoundException,
                                                                          tcAPIException,
                                                                          tcAPIException;

    /**
     * Declares tcVersionNotDefinedException, while getProcessFormVersionx declares
     * tcVersionNotFoundException, though both return an int version.
     */
    public int getActiveVersionx(long formDefinitionKey, String context) throws tcVersionNotDefinedException,
                                                              tcFormNotFoundException,
                                                              tcAPIException,
                                                              tcAPIException;
    /**
     * Declares both tcNotAtomicProcessException and tcProcessNotFoundException, the same set as
     * getProcessFormDataInViewModex.
     */
    public tcResultSet getProcessFormDatax(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                       tcFormNotFoundException,
                                                                       tcAPIException,
                                                                       tcProcessNotFoundException,
                                                                       tcAPIException;

    /**
     * version is an int here; the child-data methods below take no version.
     */
    public tcResultSet getChildFormDefinitionx(long formDefinitionKey, int version,String context) throws tcFormNotFoundException,
                                                                               tcVersionNotDefinedException,
                                                                               tcAPIException,
                                                                               tcAPIException;

    /**
     * childFormDefinitionKey comes before processInstanceKey. Both are long, so a reversed pair
     * compiles.
     */
    public tcResultSet getProcessFormChildDatax(long childFormDefinitionKey, long processInstanceKey, String context) throws tcProcessNotFoundException,
                                                                                          tcFormNotFoundException,
                                                                                          tcAPIException,
                                                                                          tcAPIException;

    /**
     * Only the third long, the child row key, distinguishes this overload from the one above. An
     * int argument widens into it, and omitting the row key selects the other overload.
     */
    public tcResultSet getProcessFormChildDatax(long childFormDefinitionKey, long processInstanceKey, long childRowKey, String context) throws tcProcessNotFoundException,
                                                                                          tcFormNotFoundException,
                                                                                          tcAPIException;
    
    /**
     * attributes is a raw Map, so the compiler does not check its keys or values. Missing or invalid
     * values are declared as separate checked exceptions.
     */
    public void setProcessFormDatax(long processInstanceKey, Map attributes, String context) throws tcAPIException,
                                                                            tcInvalidValueException,
                                                                            tcNotAtomicProcessException,
                                                                            tcFormNotFoundException,
                                                                            tcRequiredDataMissingException,
                                                                            tcProcessNotFoundException,
                                                                            tcAPIException;

    /**
     * checkDuplicate and executeSod are adjacent booleans, and passing them in reverse compiles. The
     * four-argument overload below omits both.
     */
    public long addProcessFormChildDatax(long childFormDefinitionKey, long processInstanceKey, Map attributes, boolean checkDuplicate, boolean executeSod, String context) throws tcProcessNotFoundException,
                                                                                                  tcFormNotFoundException,
                                                                                                  tcRequiredDataMissingException,
                                                                                                  tcInvalidValueException,
                                                                                                  tcNotAtomicProcessException,
                                                                                                  tcAPIException,
                                                                                                  tcAPIException;
    
    /**
     * Passing only attributes and context binds here, and passing two booleans before context
     * binds to the six-argument overload. The declared exceptions are the same for both. The
     * method returns a long, and updateProcessFormChildDatax and removeProcessFormChildDatax take
     * a long childRowKey.
     */
    public long addProcessFormChildDatax(long childFormDefinitionKey, long processInstanceKey, Map attributes, String context) throws tcProcessNotFoundException,
                                                                                                       tcFormNotFoundException,
                                                                                                       tcRequiredDataMissingException,
                                                                                                       tcInvalidValueException,
                                                                                                       tcNotAtomicProcessException,
                                                                                                       tcAPIException,
                                                                                                       tcAPIException;

    /**
     * childRowKey addresses an existing child row. updateProcessFormChildDatax declares
     * tcFormEntryNotFoundException where the add methods do not.
     */
    public void updateProcessFormChildDatax(long childFormDefinitionKey, long childRowKey, Map attributes, String context) throws tcFormNotFoundException,
                                                                                            tcFormEntryNotFoundException,
                                                                                            tcInvalidValueException,
                                                                                            tcAPIException,
                                                                                            tcAPIException;

    /**
     * Takes no Map and no process instance key. The child form definition key and the child row
     * key are the only inputs besides context, and both are long, so reversing them compiles.
     */
    public void removeProcessFormChildDatax(long childFormDefinitionKey, long childRowKey, String context) throws tcFormNotFoundException,
                                                                                   tcFormEntryNotFoundException,
                                                                                   tcAPIException,
                                                                                   tcAPIException;

    /**
     * Has the same parameters and declared exceptions as getProcessFormDatax, so only the name
     * tells the two apart.
     */
    public tcResultSet getProcessFormDataInViewModex(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                                    tcFormNotFoundException,
                                                                                    tcAPIException,
                                                                                    tcProcessNotFoundException,
                                                                                    tcAPIException;

    /**
     * Declares exactly the exceptions of both addProcessFormChildDatax overloads, including
     * tcRequiredDataMissingException and tcInvalidValueException, though it takes no attributes
     * Map.
     */
    public void executeSODCheckx(long processInstanceKey, String context) throws tcProcessNotFoundException,
                                                               tcFormNotFoundException,
                                                               tcRequiredDataMissingException,
                                                               tcInvalidValueException,
                                                               tcNotAtomicProcessException,
                                                               tcAPIException,
                                                               tcAPIException;


    /**
     * attributes is a raw Map, so its entries are not type-checked. The object key and the user
     * key are both longs and can be swapped without a compile error.
     */
    public tcResultSet prepopulateObjectFormx(long objectKey, long userKey, Map attributes, String context) throws tcUserNotFoundException,
                                                                                                                              tcFormNotFoundException,
                                                                                                                              tcAPIException,
                                                                                                                              tcAPIException;

    /**
     * processInstanceKey and userKey are adjacent longs, so the compiler cannot catch
     * them in reverse order.
     */
    public tcResultSet prepopulateProcessFormx(long processInstanceKey, long userKey, Map attributes, String context) throws tcProcessNotFoundException,
                                                                                                                 tcFormNotFoundException,
                                                                                                                 tcAPIException,
                                                                                                                 tcAPIException;
    
    /**
     * getNamex declares tcAPIException, while closex and the three locale setters declare nothing.
     */
    public String getNamex(String context) throws tcAPIException;
    
    public void closex(String context);
    
    /**
     * As with the other methods, context comes last, after the locale part. Passing the two in
     * reverse order compiles.
     */
    public void setCountryx(String country, String context);
    
    public void setLanguagex(String language, String context);
    
    public void setVariantx(String variant, String context);

}
