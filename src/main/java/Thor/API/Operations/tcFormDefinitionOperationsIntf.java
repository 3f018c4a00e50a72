/*
 * Declares the form-definition service contract: creating forms and their numbered versions,
 * adding and changing fields, field properties and lookup values, granting groups read and write
 * rights on a form, assigning forms to objects, mapping form and reconciliation data flows for a
 * process definition, and linking child forms to parent forms. The interface holds no logic. The
 * @Service annotation names tcFormDefinitionOperationsBean as the implementing class, so any
 * signature change here has to be matched there. Forms are mostly addressed by a long key and
 * versions by an int, though findFormVersion takes a String label and one getFormFields overload
 * takes a form name. Queries return tcResultSet, and most methods declare specific checked
 * failures next to tcAPIException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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

import com.selmedor.xl.ejb.beansimpl.tcFormDefinitionOperationsBean;

import java.util.Map;

import oracle.iam.platform.annotations.Service;

/**
 * Besides naming the implementing class, the annotation sets cmt and audit to true.
 * Implementations must also provide whatever tcUtilityOperationsIntf declares, since this
 * interface extends it.
 */
@Service(cmt = true, implementation = tcFormDefinitionOperationsBean.class, audit = true)
public interface tcFormDefinitionOperationsIntf extends tcUtilityOperationsIntf {
    /**
     * Returns a tcResultSet even though the call's job is to switch the active version. version is
     * an int, like cloneVersion in createNewVersion and version in getFormFields.
     * tcVersionNotDefinedException is declared apart from tcFormNotFoundException, so a missing
     * version and a missing form can reach callers as different types.
     */
    public tcResultSet activateFormVersion(long formKey, int version) throws tcAPIException,
                                                                             tcFormNotFoundException,
                                                                             tcVersionNotDefinedException,
                                                                             tcAPIException;

    /**
     * formKey and groupKey are both long, and read and write are both boolean. A call such as
     * addAdministrator(groupKey, formKey, true, false), or one with the flags reversed, still
     * compiles. Unlike updateAdministrator and removeAdministrator, this method does not declare
     * tcAdminNotFoundException.
     */
    public void addAdministrator(long formKey, long groupKey,
                                 boolean read, boolean write) throws tcAPIException,
                                                                     tcFormNotFoundException,
                                                                     tcGroupNotFoundException,
                                                                     tcAPIException;

    /**
     * Takes ten positional arguments in three runs of one type: name, label and type are adjacent
     * Strings, length and order are adjacent ints, and defaultValue and encryptedValue are
     * adjacent Strings. Any swap inside a run compiles. fieldKey here is an int, while
     * removeFormField, updateFormField and setFormFieldLookupValues take a long fieldKey. The
     * method itself returns a long.
     */
    public long addFormField(long formKey, int fieldKey, String name, String label, String type,
                                         int length, int order, String defaultValue, String encryptedValue, boolean required) throws tcAPIException,
                                                                                                               tcFormNotFoundException,
                                                                                                               tcInvalidAttributeException,
                                                                                                               tcAddFieldFailedException,
                                                                                                               tcAPIException;

    /**
     * Takes the same two long keys as removeFromObject and differs only in the object-form
     * exception it declares: tcObjectFormAssignedException here, tcObjectFormNotAssignedException
     * there. Both also declare tcProcessFormException, as getObjects does.
     */
    public void assignToObject(long formKey, long objectKey) throws tcAPIException,
                                                                    tcFormNotFoundException,
                                                                    tcObjectNotFoundException,
                                                                    tcProcessFormException,
                                                                    tcObjectFormAssignedException,
                                                                    tcAPIException;

    /**
     * formData is a raw Map, so neither its keys nor its value types are checked at compile time.
     * The method is void and hands back no key for the new form, so a caller that needs one must
     * look the form up afterwards, for example through findForms. tcInvalidNameException is the
     * only specific failure declared.
     */
    public void createForm(Map formData) throws tcAPIException, tcInvalidNameException,
                                                tcAPIException;

    /**
     * cloneVersion is an int version number and comment is a free String. The method is void, so
     * the number of the new version comes back only through a later call such as getFormVersions.
     */
    public void createNewVersion(long formKey, int cloneVersion,
                                 String comment) throws tcAPIException,
                                                        tcFormNotFoundException,
                                                        tcVersionNotDefinedException,
                                                        tcAPIException;

    /**
     * searchCriteria is a raw Map, and only tcAPIException is declared, so unknown criteria have
     * no checked type of their own.
     */
    public tcResultSet findForms(Map searchCriteria) throws tcAPIException,
                                                            tcAPIException;

    public tcResultSet getAdministrators(long formKey) throws tcAPIException,
                                                              tcFormNotFoundException,
                                                              tcAPIException;

    /**
     * Declares tcFormFieldNotFoundException and tcNotLookupFieldException, the same field-level
     * pair as getLookupPropertyType and setFormFieldLookupValues. Its parameter is named formKey,
     * while the counterpart in the extended interface names it fieldKey.
     */
    public tcResultSet getFormFieldLookupValues(long formKey) throws tcAPIException,
                                                                           tcFormFieldNotFoundException,
                                                                           tcNotLookupFieldException,
                                                                           tcAPIException;

    public String getLookupPropertyType(long fieldKey) throws tcFormFieldNotFoundException,
                                                            tcNotLookupFieldException,
                                                            tcAPIException,
                                                            tcAPIException;

    /**
     * formKey and taskKey are adjacent longs, so passing them reversed compiles. Only
     * tcFormNotFoundException is declared for a bad key, so an unknown taskKey has no checked type
     * of its own.
     */
    public tcResultSet getFormFieldsAttestation(long formKey,
                                                long taskKey) throws tcAPIException,
                                                                     tcFormNotFoundException,
                                                                     tcAPIException;

    /**
     * The two getFormFields overloads differ only in the type of the first parameter.
     * getFormFields(12, 1) widens the int to long and selects this one. getFormFields(null, 1)
     * selects the String overload, because null cannot convert to long.
     */
    public tcResultSet getFormFields(long formKey, int version) throws tcAPIException,
                                                                       tcFormNotFoundException,
                                                                       tcAPIException;
    
    /**
     * Both overloads declare the same exceptions, so callers catch the same types whether they
     * look a form up by name or by key.
     */
    public tcResultSet getFormFields(String formName, int version) throws tcAPIException,
                                                                            tcFormNotFoundException,
                                                                            tcAPIException;

    /**
     * Takes no arguments, so the String[] it returns is not scoped to any form or field. Only
     * tcAPIException is declared.
     */
    public String[] getFormFieldTypes() throws tcAPIException, tcAPIException;

    public tcResultSet getFormVersions(long formKey) throws tcAPIException,
                                                            tcFormNotFoundException,
                                                            tcAPIException;

    public tcResultSet getObjects(long formKey) throws tcAPIException,
                                                        tcFormNotFoundException,
                                                        tcProcessFormException,
                                                        tcAPIException;

    /**
     * Declares tcAdminNotFoundException as well as tcGroupNotFoundException, so the group side has
     * two distinct checked types here, where addAdministrator declares only the second.
     */
    public void removeAdministrator(long formKey, long groupKey) throws tcAdminNotFoundException,
                                                                        tcAPIException,
                                                                        tcFormNotFoundException,
                                                                        tcGroupNotFoundException,
                                                                        tcAPIException;

    /**
     * Declares tcDeleteNotAllowedException besides field-not-found, so a refused removal reaches
     * callers as its own checked type.
     */
    public void removeFormField(long fieldKey) throws tcAPIException,
                                                      tcFormFieldNotFoundException,
                                                      tcDeleteNotAllowedException,
                                                      tcAPIException;

    /**
     * lookupValues is a String[]. The matching getter, getFormFieldLookupValues, returns the
     * values as a tcResultSet rather than an array.
     */
    public void setFormFieldLookupValues(long fieldKey, String[] lookupValues) throws tcAPIException,
                                                                                       tcFormFieldNotFoundException,
                                                                                       tcNotLookupFieldException,
                                                                                       tcAPIException;

    /**
     * Has the same positional shape as addAdministrator, two longs then two booleans, so swapped
     * keys or flags compile.
     */
    public void updateAdministrator(long formKey, long groupKey,
                                    boolean read, boolean write) throws tcAdminNotFoundException,
                                                                        tcAPIException,
                                                                        tcFormNotFoundException,
                                                                        tcGroupNotFoundException,
                                                                        tcAPIException;

    /**
     * fieldData is a raw Map, like formData in createForm, so its entries are unchecked at compile
     * time. tcInvalidAttributeException and tcUpdateNotAllowedException are the declared ways a
     * change can be rejected.
     */
    public void updateFormField(long fieldKey, Map fieldData) throws tcAPIException,
                                                                     tcFormFieldNotFoundException,
                                                                     tcInvalidAttributeException,
                                                                     tcUpdateNotAllowedException,
                                                                     tcAPIException;

    public void removeFromObject(long formKey, long objectKey) throws tcAPIException,
                                                                       tcFormNotFoundException,
                                                                       tcObjectNotFoundException,
                                                                       tcProcessFormException,
                                                                       tcObjectFormNotAssignedException,
                                                                       tcAPIException;

    /**
     * The four property methods address a property by formFieldKey plus a String propertyLabel.
     * Only this add declares tcPropertyAlreadyAssignedException, delete and update declare
     * tcPropertyNotAssignedException, and getFormFieldPropertyValue declares neither.
     * propertyLabel and propertyValue are adjacent Strings, so reversing them compiles.
     */
    public void addFormFieldProperty(long formFieldKey, String propertyLabel,
                                     String propertyValue) throws tcAPIException,
                                                                  tcFormFieldNotFoundException,
                                                                  tcPropertyNotFoundException,
                                                                  tcInvalidAttributeException,
                                                                  tcPropertyAlreadyAssignedException,
                                                                  tcAddFormFieldPropertyFailedException,
                                                                  tcAPIException;

    /**
     * Declares tcDeleteNotAllowedException, as removeFormField does for whole fields.
     */
    public void deleteFormFieldProperty(long formFieldKey,
                                        String propertyLabel) throws tcAPIException,
                                                                     tcFormFieldNotFoundException,
                                                                     tcPropertyNotFoundException,
                                                                     tcPropertyNotAssignedException,
                                                                     tcDeleteNotAllowedException,
                                                                     tcAPIException;

    /**
     * propertyLabel and value are adjacent Strings, so a call with them swapped still compiles.
     */
    public void updateFormFieldProperty(long formFieldKey,
                                        String propertyLabel,
                                        String value) throws tcAPIException,
                                                             tcFormFieldNotFoundException,
                                                             tcPropertyNotFoundException,
                                                             tcPropertyNotAssignedException,
                                                             tcInvalidAttributeException,
                                                             tcUpdateNotAllowedException,
                                                             tcAPIException;

    public String getFormFieldPropertyValue(long formFieldKey,
                                            String propertyLabel) throws tcAPIException,
                                                                         tcFormFieldNotFoundException,
                                                                         tcPropertyNotFoundException,
                                                                         tcAPIException;

    /**
     * versionLabel is a String, whereas activateFormVersion, createNewVersion and getFormFields
     * take an int version. Only this method of the group declares tcInvalidAttributeException.
     */
    public tcResultSet findFormVersion(long formKey,
                                       String versionLabel) throws tcAPIException,
                                                                   tcFormNotFoundException,
                                                                   tcInvalidAttributeException,
                                                                   tcAPIException;

    /**
     * Declares tcPropertyNotFoundException, but no not-found type for itResourceKey itself.
     */
    public String getITResourceServerType(long itResourceKey) throws tcAPIException,
                                                                     tcPropertyNotFoundException,
                                                                     tcAPIException;

    /**
     * getDataFlow and getDataFlowForProcess both take a long processDefinitionKey, yet the first
     * declares tcObjectNotFoundException and the second tcProcessNotFoundException. Code that
     * switches between them has to catch a different type.
     */
    public tcResultSet getDataFlow(long processDefinitionKey) throws tcAPIException,
                                                                     tcObjectNotFoundException,
                                                                     tcAPIException;

    public tcResultSet getDataFlowForProcess(long processDefinitionKey) throws tcAPIException,
                                                                               tcProcessNotFoundException,
                                                                               tcAPIException;

    /**
     * Takes processDefinitionKey, objectTypeKey and two String field names.
     * removeFormDataFlowMapping takes no objectTypeKey, only the process key plus sourceField and
     * targetField. sourceField and targetField are adjacent Strings, so reversing them compiles.
     */
    public void addFormDataFlow(long processDefinitionKey,
                                         long objectTypeKey, String sourceField,
                                         String targetField) throws tcAPIException,
                                                                     tcProcessNotFoundException,
                                                                     tcObjectNotFoundException,
                                                                     tcAPIException;

    public void removeFormDataFlowMapping(long processDefinitionKey,
                                          String sourceField,
                                          String targetField) throws tcAPIException,
                                                                     tcProcessNotFoundException,
                                                                     tcAPIException;

    /**
     * Reconciliation mappings are read per process here and added with source and target field
     * names. They are edited or removed by objectTypeKey plus either a targetField or a fieldType,
     * and no overload removes one by sourceField.
     */
    public tcResultSet getReconDataFlowForProcess(long processDefinitionKey) throws tcAPIException,
                                                                                     tcProcessNotFoundException,
                                                                                     tcAPIException;

    /**
     * The five- and six-argument addReconDataFlow overloads differ only in a trailing boolean
     * required. addReconDataFlow(p, o, "s", "t", true) selects this one, and the same call with a
     * second boolean selects the next.
     */
    public void addReconDataFlow(long processDefinitionKey, long objectTypeKey,
                                          String sourceField, String targetField,
                                          boolean useSourceFieldForMatch) throws tcAPIException,
                                                                                 tcProcessNotFoundException,
                                                                                 tcObjectNotFoundException,
                                                                                 tcAPIException;
    
    /**
     * useSourceFieldForMatch and required are adjacent booleans, so a call with them reversed
     * still compiles.
     */
    public void addReconDataFlow(long processDefinitionKey, long objectTypeKey, 
                                          String sourceField, String targetField, 
                                          boolean useSourceFieldForMatch, boolean required) throws tcAPIException,
                                                                                 tcProcessNotFoundException,
                                                                                 tcObjectNotFoundException,
                                                                                 tcAPIException;

    /**
     * Three editReconDataFlow overloads share processDefinitionKey and objectTypeKey and are told
     * apart by the rest: (String, boolean), (String, boolean, boolean) and (String, int, int). A
     * call with a single boolean after targetField binds here.
     */
    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey,
                                           String targetField,
                                           boolean useSourceFieldForMatch) throws tcAPIException,
                                                                                  tcProcessNotFoundException,
                                                                                  tcObjectNotFoundException,
                                                                                  tcAPIException;
    
    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey, 
                                           String targetField,
                                           boolean useSourceFieldForMatch, boolean required) throws tcAPIException,
                                                                                  tcProcessNotFoundException,
                                                                                  tcObjectNotFoundException,
                                                                                  tcAPIException;

    /**
     * The String argument is fieldType rather than targetField, the same key
     * removeReconDataFlowMapping uses. sourceProviderKey and targetProviderKey are adjacent ints,
     * so reversing them compiles.
     */
    public void editReconDataFlow(long processDefinitionKey, long objectTypeKey,
                                           String fieldType, int sourceProviderKey,
                                           int targetProviderKey) throws tcAPIException,
                                                                         tcProcessNotFoundException,
                                                                         tcObjectNotFoundException,
                                                                         tcAPIException;

    public void removeReconDataFlowMapping(long processDefinitionKey,
                                                    long objectTypeKey,
                                                    String fieldType) throws tcAPIException,
                                                                             tcProcessNotFoundException,
                                                                             tcObjectNotFoundException,
                                                                             tcAPIException;

    /**
     * UDFCode is the only input and only tcAPIException is declared, so a code with no label has
     * no checked type of its own.
     */
    public String getUDFLabelForCode(String UDFCode) throws tcAPIException,
                                                            tcAPIException;
    
    /**
     * Arguments come as two key-and-version pairs, parent first, then child. Both pairs are (long,
     * int), so passing the child pair first still compiles.
     */
    public void attachChildFormToParentForm(long parentFormKey, int parentFormVersion, long childFormKey, int childFormVersion) throws tcFormNotFoundException, 
                                                                                                                         tcAPIException;
    /**
     * Takes a single form key and version rather than a parent and child pair, and declares the
     * same two exceptions as attachChildFormToParentForm.
     */
    public void updateAndActivateFormHierarchy(long formKey, int version) throws tcFormNotFoundException, tcAPIException;
    
}
