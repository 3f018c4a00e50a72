/*
 * Declares a form-definition contract covering form administration, fields with their properties
 * and lookup values, versions, assignment to objects, form and reconciliation data flows, and
 * parent-child form links, ending with getNamex, closex and locale setters. It carries no
 * annotation naming an implementation, so nothing in these declarations ties it to a particular
 * bean. The declarations open with get and find methods, then administrator changes, then the
 * remaining operations. Because context is a String, every signature whose last regular argument
 * is also a String gains a run of adjacent Strings, and a call with that run reversed still
 * compiles.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAddFieldFailedException;
import Thor.API.Exceptions.tcAddFormFieldPropertyFailedException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcDeleteNotAllowedException;
import Thor.API.Exceptions.tcFormFieldNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcNotLookupFieldException;
import Thor.API.Exceptions.tcObjectFormAssignedException;
import Thor.API.Exceptions.tcObjectFormNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessFormException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcPropertyAlreadyAssignedException;
import Thor.API.Exceptions.tcPropertyNotAssignedException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcUpdateNotAllowedException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * Most methods mirror a method of tcFormDefinitionOperationsIntf under the same name with an x
 * suffix, plus a String context. The context is appended as the last parameter everywhere,
 * the setters at the end included. This interface extends nothing, so it declares its own
 * getNamex, closex and locale setters.
 */
public interface tcFormDefinitionOperationsIntfExtended {
    /**
     * Declares the same exceptions as getAdministrators, so moving a caller to this variant
     * changes only the extra argument.
     */
    public tcResultSet getAdministratorsx(long formKey,String context) throws tcAPIException,
                                                              tcFormNotFoundException,
                                                              tcAPIException;

    /**
     * The two getFormFieldsx overloads differ only in the first argument. getFormFieldsx(12, 1,
     * ctx) widens the int and binds here, while getFormFieldsx(null, 1, ctx) binds to the String
     * overload.
     */
    public tcResultSet getFormFieldsx(long formKey, int version, String context) throws tcAPIException,
                                                                       tcFormNotFoundException,
                                                                       tcAPIException;
    
    /**
     * formName and context are both Strings, separated only by the int version.
     * getFormFieldsx(ctx, 1, name) still compiles and sends the name in the context position.
     */
    public tcResultSet getFormFieldsx(String formName, int version, String context) throws tcAPIException,
                                                                            tcFormNotFoundException,
                                                                            tcAPIException;

    /**
     * searchCriteria stays a raw Map, and only tcAPIException is declared, as in findForms.
     */
    public tcResultSet findFormsx(Map searchCriteria, String context) throws tcAPIException,
                                                            tcAPIException;

    public tcResultSet getObjectsx(long formKey, String context) throws tcAPIException,
                                                        tcFormNotFoundException,
                                                        tcProcessFormException,
                                                        tcAPIException;

    /**
     * propertyLabel and context are adjacent Strings, so a call with them reversed compiles.
     */
    public String getFormFieldPropertyValuex(long formFieldKey,
                                            String propertyLabel, String context) throws tcAPIException,
                                                                         tcFormFieldNotFoundException,
                                                                         tcPropertyNotFoundException,
                                                                         tcAPIException;
    
    public tcResultSet getFormVersionsx(long formKey, String context) throws tcAPIException,
                                                            tcFormNotFoundException,
                                                            tcAPIException;

    /**
     * Takes two longs, two booleans and then context, so reversed keys or reversed flags still
     * compile.
     */
    public void addAdministratorx(long formKey, long groupKey,
                                 boolean read, boolean write, String context) throws tcAPIException,
                                                                     tcFormNotFoundException,
                                                                     tcGroupNotFoundException,
                                                                     tcAPIException;
    /**
     * Declares tcAdminNotFoundException alongside tcGroupNotFoundException, as removeAdministrator
     * does. addAdministratorx declares only the latter.
     */
    public void removeAdministratorx(long formKey, long groupKey, String context) throws tcAdminNotFoundException,
                                                                        tcAPIException,
                                                                        tcFormNotFoundException,
                                                                        tcGroupNotFoundException,
                                                                        tcAPIException;
    
    public void updateAdministratorx(long formKey, long groupKey,
                                    boolean read, boolean write, String context) throws tcAdminNotFoundException,
                                                                        tcAPIException,
                                                                        tcFormNotFoundException,
                                                                        tcGroupNotFoundException,
                                                                        tcAPIException;
    /**
     * The key parameter is named fieldKey here, while getFormFieldLookupValues names it formKey.
     * Both declare tcFormFieldNotFoundException and tcNotLookupFieldException.
     */
    public tcResultSet getFormFieldLookupValuesx(long fieldKey, String context) throws tcAPIException,
                                                                           tcFormFieldNotFoundException,
                                                                           tcNotLookupFieldException,
                                                                           tcAPIException;

    /**
     * Takes the same int version and declares the same exceptions as activateFormVersion.
     */
    public tcResultSet activateFormVersionx(long formKey, int version, String context) throws tcAPIException,
                                                                             tcFormNotFoundException,
                                                                             tcVersionNotDefinedException,
                                                                             tcAPIException;

    /**
     * The parameter types match addFormField position by position (long, int, three Strings, two
     * ints, two Strings, boolean), but the names differ. The second argument is order here and
     * fieldKey there, the seventh is precision versus order, and the tenth is encrypted versus
     * required. Context follows as an eleventh argument.
     */
    public long addFormFieldx(long formKey, int order, String name, String label, String dataType,
                                         int length, int precision, String encryptionObjectLabel, String encryptedTypeCode,
                                         boolean encrypted, String context) throws tcAPIException,
                                                                               tcFormNotFoundException,
                                                                               tcInvalidAttributeException,
                                                                               tcAddFieldFailedException,
                                                                               tcAPIException;

    /**
     * Declares tcObjectFormAssignedException where removeFromObjectx declares
     * tcObjectFormNotAssignedException. The two calls otherwise share their argument list.
     */
    public void assignToObjectx(long formKey, long objectKey, String context) throws tcAPIException,
                                                                    tcFormNotFoundException,
                                                                    tcObjectNotFoundException,
                                                                    tcProcessFormException,
                                                                    tcObjectFormAssignedException,
                                                                    tcAPIException;

    /**
     * formData is a raw Map and the method is void, so, as with createForm, no key for the new
     * form is returned.
     */
    public void createFormx(Map formData, String context) throws tcAPIException, tcInvalidNameException,
                                                tcAPIException;

    /**
     * The int is named newVersionLabel where createNewVersion calls it cloneVersion, and
     * optionalNotes stands in the place of comment. optionalNotes and context are adjacent
     * Strings, so reversing them compiles.
     */
    public void createNewVersionx(long formKey, int newVersionLabel, String optionalNotes, String context) throws tcAPIException,
                                                        tcFormNotFoundException,
                                                        tcVersionNotDefinedException,
                                                        tcAPIException;

    /**
     * The field key is named formFieldKey here and fieldKey in getLookupPropertyType. The declared
     * exceptions are the same.
     */
    public String getLookupPropertyTypex(long formFieldKey, String context) throws tcFormFieldNotFoundException,
                                                            tcNotLookupFieldException,
                                                            tcAPIException,
                                                            tcAPIException;

    /**
     * taskDefinitionKey sits where getFormFieldsAttestation has taskKey. formKey and
     * taskDefinitionKey are adjacent longs, so swapping them compiles.
     */
    public tcResultSet getFormFieldsAttestationx(long formKey, long taskDefinitionKey, String context) throws tcAPIException,
                                                                     tcFormNotFoundException,
                                                                     tcAPIException;

    /**
     * Context is the only argument, just as getFormFieldTypes takes none.
     */
    public String[] getFormFieldTypesx(String context) throws tcAPIException, tcAPIException;

    public void removeFormFieldx(long fieldKey, String context) throws tcAPIException,
                                                      tcFormFieldNotFoundException,
                                                      tcDeleteNotAllowedException,
                                                      tcAPIException;

    /**
     * lookupValues is a String[], so unlike the property methods, it cannot be confused with the
     * trailing context String at compile time.
     */
    public void setFormFieldLookupValuesx(long fieldKey, String[] lookupValues, String context) throws tcAPIException,
                                                                                       tcFormFieldNotFoundException,
                                                                                       tcNotLookupFieldException,
                                                                                       tcAPIException;

    /**
     * formFieldData is a raw Map, and the declared exceptions match updateFormField.
     */
    public void updateFormFieldx(long formFieldKey, Map formFieldData, String context) throws tcAPIException,
                                                                     tcFormFieldNotFoundException,
                                                                     tcInvalidAttributeException,
                                                                     tcUpdateNotAllowedException,
                                                                     tcAPIException;

    public void removeFromObjectx(long formKey, long objectKey, String context) throws tcAPIException,
                                                                       tcFormNotFoundException,
                                                                       tcObjectNotFoundException,
                                                                       tcProcessFormException,
                                                                       tcObjectFormNotAssignedException,
                                                                       tcAPIException;

    /**
     * propertyLabel, propertyValue and context are three adjacent Strings, so any ordering of them
     * compiles. Of the property methods, only this one declares
     * tcPropertyAlreadyAssignedException.
     */
    public void addFormFieldPropertyx(long formFieldKey, String propertyLabel,
                                     String propertyValue, String context) throws tcAPIException,
                                                                  tcFormFieldNotFoundException,
                                                                  tcPropertyNotFoundException,
                                                                  tcInvalidAttributeException,
                                                                  tcPropertyAlreadyAssignedException,
                                                                  tcAddFormFieldPropertyFailedException,
                                                                  tcAPIException;

    /**
     * Declares tcPropertyNotAssignedException and tcDeleteNotAllowedException, the same pair
     * deleteFormFieldProperty declares.
     */
    public void deleteFormFieldPropertyx(long formFieldKey,
                                        String propertyLabel, String context) throws tcAPIException,
                                                                     tcFormFieldNotFoundException,
                                                                     tcPropertyNotFoundException,
                                                                     tcPropertyNotAssignedException,
                                                                     tcDeleteNotAllowedException,
                                                                     tcAPIException;

    /**
     * propertyLabel, value and context form another run of three adjacent Strings.
     */
    public void updateFormFieldPropertyx(long formFieldKey,
                                        String propertyLabel,
                                        String value, String context) throws tcAPIException,
                                                             tcFormFieldNotFoundException,
                                                             tcPropertyNotFoundException,
                                                             tcPropertyNotAssignedException,
                                                             tcInvalidAttributeException,
                                                             tcUpdateNotAllowedException,
                                                             tcAPIException;
    
    /**
     * versionLabel is a String directly before context, so the two can be passed in either order
     * without a compile error.
     */
    public tcResultSet findFormVersionx(long formKey,
                                       String versionLabel, String context) throws tcAPIException,
                                                                   tcFormNotFoundException,
                                                                   tcInvalidAttributeException,
                                                                   tcAPIException;


    
    public String getITResourceServerTypex(long itResourceKey, String context) throws tcAPIException,
                                                                     tcPropertyNotFoundException,
                                                                     tcAPIException;
    
    /**
     * As in the base pair, getDataFlowx declares tcObjectNotFoundException and
     * getDataFlowForProcessx declares tcProcessNotFoundException for the same long
     * processDefinitionKey.
     */
    public tcResultSet getDataFlowx(long processDefinitionKey, String context) throws tcAPIException,
                                                                     tcObjectNotFoundException,
                                                                     tcAPIException;

    public tcResultSet getDataFlowForProcessx(long processDefinitionKey, String context) throws tcAPIException,
                                                                               tcProcessNotFoundException,
                                                                               tcAPIException;

    /**
     * sourceField, targetField and context form a run of three Strings after the two long keys.
     */
    public void addFormDataFlowx(long processDefinitionKey,
                                         long objectTypeKey, String sourceField,
                                         String targetField, String context) throws tcAPIException,
                                                                     tcProcessNotFoundException,
                                                                     tcObjectNotFoundException,
                                                                     tcAPIException;

    /**
     * The mapping is named by processDefinitionKey, sourceField and targetField with no
     * objectTypeKey, as in removeFormDataFlowMapping. targetField and context are adjacent
     * Strings.
     */
    public void removeFormDataFlowMappingx(long processDefinitionKey,
                                          String sourceField,
                                          String targetField, String context) throws tcAPIException,
                                                                     tcProcessNotFoundException,
                                                                     tcAPIException;

    public tcResultSet getReconDataFlowForProcessx(long processDefinitionKey, String context) throws tcAPIException,
                                                                                     tcProcessNotFoundException,
                                                                                     tcAPIException;

    /**
     * addReconDataFlowx(p, o, "s", "t", true, ctx) binds to this overload. Adding a second boolean
     * before ctx binds to the next one.
     */
    public void addReconDataFlowx(long processDefinitionKey, long objectTypeKey,
                                          String sourceField, String targetField,
                                          boolean useSourceFieldForMatch, String context) throws tcAPIException,
                                                                                 tcProcessNotFoundException,
                                                                                 tcObjectNotFoundException,
                                                                                 tcAPIException;
    
    /**
     * The second boolean is named matched here, where the matching base overload calls it
     * required. It sits next to useSourceFieldForMatch, so the two can be swapped without a
     * compile error.
     */
    public void addReconDataFlowx(long processDefinitionKey, long objectTypeKey, 
                                          String sourceField, String targetField, 
                                          boolean useSourceFieldForMatch, boolean matched, String context) throws tcAPIException,
                                                                                 tcProcessNotFoundException,
                                                                                 tcObjectNotFoundException,
                                                                                 tcAPIException;

    /**
     * Three editReconDataFlowx overloads follow, told apart after objectTypeKey by (String,
     * boolean), (String, boolean, boolean) and (String, int, int), each with context last.
     */
    public void editReconDataFlowx(long processDefinitionKey, long objectTypeKey,
                                           String targetField,
                                           boolean useSourceFieldForMatch, String context) throws tcAPIException,
                                                                                  tcProcessNotFoundException,
                                                                                  tcObjectNotFoundException,
                                                                                  tcAPIException;

    /**
     * As in addReconDataFlowx, the second boolean is named matched where the base overload calls
     * it required.
     */
    public void editReconDataFlowx(long processDefinitionKey, long objectTypeKey, 
                                           String targetField,
                                           boolean useSourceFieldForMatch, boolean matched, String context) throws tcAPIException,
                                                                                  tcProcessNotFoundException,
                                                                                  tcObjectNotFoundException,
                                                                                  tcAPIException;
    
    /**
     * sourceProviderKey and targetProviderKey are adjacent ints. The String argument is fieldType,
     * the same key removeReconDataFlowMappingx uses.
     */
    public void editReconDataFlowx(long processDefinitionKey, long objectTypeKey,
                                           String fieldType, int sourceProviderKey,
                                           int targetProviderKey, String context) throws tcAPIException,
                                                                         tcProcessNotFoundException,
                                                                         tcObjectNotFoundException,
                                                                         tcAPIException;

    /**
     * fieldType and context are adjacent Strings, so reversing them compiles.
     */
    public void removeReconDataFlowMappingx(long processDefinitionKey,
                                                    long objectTypeKey,
                                                    String fieldType, String context) throws tcAPIException,
                                                                             tcProcessNotFoundException,
                                                                             tcObjectNotFoundException,
                                                                             tcAPIException;

    /**
     * Both arguments are Strings, so getUDFLabelForCodex(ctx, code) compiles.
     */
    public String getUDFLabelForCodex(String UDFCode,String context) throws tcAPIException,
                                                                            tcAPIException;

    /**
     * Takes two (long, int) pairs, parent first, then child, then context. A call with the pairs
     * swapped compiles.
     */
    public void attachChildFormToParentFormx(long parentFormKey, int parentFormVersion, long childFormKey, int childFormVersion, String context) throws tcFormNotFoundException, 
                                                                                                                         tcAPIException;
    public void updateAndActivateFormHierarchyx(long formKey, int version, String context) throws tcFormNotFoundException, tcAPIException;
    
    /**
     * Of the closing members, only getNamex declares an exception. closex and the three locale
     * setters declare none.
     */
    public String getNamex(String context) throws tcAPIException;
    
    public void closex(String context);
    
    /**
     * Like every other method here, these setters take context last. Country, language and
     * variant are Strings just like context, so putting them in the trailing position compiles and
     * passes the wrong value as context.
     */
    public void setCountryx(String country, String context);
    
    public void setLanguagex(String language, String context);
    
    public void setVariantx(String variant, String context);
}
