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
 * Each method takes a String context, last everywhere except in the locale setters at the end,
 * where it comes first. This interface extends nothing.
 */
public interface tcFormInstanceOperationsIntfExtended {
       
    /**
     * Returns a primitive long, so "no form" cannot be signalled with null. That case is reported
     * only through the declared exceptions.
     */
    public long getProcessFormDefinitionKeyx(long processInstanceKey, String context) throws tcProcessNotFoundException,
                                                                          tcFormNotFoundException,
                                                                          tcAPIException,
                                                                          tcAPIException;
    /**
     * Returns a primitive int version, so an absent or undefined version arrives as an exception,
     * not as a null.
     */
    public int getProcessFormVersionx(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                          tcFormNotFoundException,
                                                                          tcVersionNotFoundException,
                                                                          tcAPIException,
                                                                          tcAPIException;

    /**
     * Returns the active version as an int. The undefined-version case is declared as an
     * exception, not as a sentinel value.
     */
    public int getActiveVersionx(long formDefinitionKey, String context) throws tcVersionNotDefinedException,
                                                              tcFormNotFoundException,
                                                              tcAPIException,
                                                              tcAPIException;
    public tcResultSet getProcessFormDatax(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                       tcFormNotFoundException,
                                                                       tcAPIException,
                                                                       tcProcessNotFoundException,
                                                                       tcAPIException;

    /**
     * version is an int here, while the child-data overload below takes a long version.
     */
    public tcResultSet getChildFormDefinitionx(long formDefinitionKey, int version,String context) throws tcFormNotFoundException,
                                                                               tcVersionNotDefinedException,
                                                                               tcAPIException,
                                                                               tcAPIException;

    public tcResultSet getProcessFormChildDatax(long processInstanceKey, long fieldKey, String context) throws tcProcessNotFoundException,
                                                                                          tcFormNotFoundException,
                                                                                          tcAPIException,
                                                                                          tcAPIException;

    /**
     * Only the long version distinguishes this overload from the one above. An int argument widens
     * into it, and omitting the version selects the other overload.
     */
    public tcResultSet getProcessFormChildDatax(long processInstanceKey, long fieldKey, long version, String context) throws tcProcessNotFoundException,
                                                                                          tcFormNotFoundException,
                                                                                          tcAPIException;
    
    /**
     * formData is a raw Map, so the compiler does not check its keys or values. Missing or invalid
     * values are declared as separate checked exceptions.
     */
    public void setProcessFormDatax(long processInstanceKey, Map formData, String context) throws tcAPIException,
                                                                            tcInvalidValueException,
                                                                            tcNotAtomicProcessException,
                                                                            tcFormNotFoundException,
                                                                            tcRequiredDataMissingException,
                                                                            tcProcessNotFoundException,
                                                                            tcAPIException;

    /**
     * validateOnly and appendData are adjacent booleans, and passing them in reverse compiles. The
     * four-argument overload below omits both.
     */
    public long addProcessFormChildDatax(long processInstanceKey, long fieldKey, Map childData, boolean validateOnly, boolean appendData, String context) throws tcProcessNotFoundException,
                                                                                                  tcFormNotFoundException,
                                                                                                  tcRequiredDataMissingException,
                                                                                                  tcInvalidValueException,
                                                                                                  tcNotAtomicProcessException,
                                                                                                  tcAPIException,
                                                                                                  tcAPIException;
    
    public long addProcessFormChildDatax(long processInstanceKey, long fieldKey, Map childData, String context) throws tcProcessNotFoundException,
                                                                                                       tcFormNotFoundException,
                                                                                                       tcRequiredDataMissingException,
                                                                                                       tcInvalidValueException,
                                                                                                       tcNotAtomicProcessException,
                                                                                                       tcAPIException,
                                                                                                       tcAPIException;

    /**
     * childKey addresses an existing child row. updateProcessFormChildDatax declares
     * tcFormEntryNotFoundException where the add methods do not.
     */
    public void updateProcessFormChildDatax(long processInstanceKey, long childKey, Map childData, String context) throws tcFormNotFoundException,
                                                                                            tcFormEntryNotFoundException,
                                                                                            tcInvalidValueException,
                                                                                            tcAPIException,
                                                                                            tcAPIException;

    public void removeProcessFormChildDatax(long processInstanceKey, long childKey, String context) throws tcFormNotFoundException,
                                                                                   tcFormEntryNotFoundException,
                                                                                   tcAPIException,
                                                                                   tcAPIException;

    public tcResultSet getProcessFormDataInViewModex(long processInstanceKey, String context) throws tcNotAtomicProcessException,
                                                                                    tcFormNotFoundException,
                                                                                    tcAPIException,
                                                                                    tcProcessNotFoundException,
                                                                                    tcAPIException;

    public void executeSODCheckx(long processInstanceKey, String context) throws tcProcessNotFoundException,
                                                               tcFormNotFoundException,
                                                               tcRequiredDataMissingException,
                                                               tcInvalidValueException,
                                                               tcNotAtomicProcessException,
                                                               tcAPIException,
                                                               tcAPIException;


    /**
     * populateValues is a raw Map, so its entries are not type-checked. The lookupKey and the
     * process instance key are both longs and can be swapped without a compile error.
     */
    public tcResultSet prepopulateObjectFormx(long processInstanceKey, long lookupKey, Map populateValues, String context) throws tcUserNotFoundException,
                                                                                                                              tcFormNotFoundException,
                                                                                                                              tcAPIException,
                                                                                                                              tcAPIException;

    /**
     * processInstanceKey and objectInstanceKey are adjacent longs, so the compiler cannot catch
     * them in reverse order.
     */
    public tcResultSet prepopulateProcessFormx(long processInstanceKey, long objectInstanceKey, Map incomingData, String context) throws tcProcessNotFoundException,
                                                                                                                 tcFormNotFoundException,
                                                                                                                 tcAPIException,
                                                                                                                 tcAPIException;
    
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
