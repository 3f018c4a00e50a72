/*
 * Declares form-definition management: a form is addressed by a long key and, for its structure,
 * by an int version number. Versions are created, activated, listed and searched by state. Fields
 * are added to a given form version; after that, field edits, lookup values and named properties
 * take only a long field key. Other calls attach the form to objects and manage administrator
 * groups with write and administer flags. Row results come back as tcDataSetData, and searches
 * take tcMapping arrays.
 */
package com.selmedor.xl.orb.api.operations;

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
import Thor.API.Exceptions.tcPropertyAlreadyAssignedException;
import Thor.API.Exceptions.tcPropertyNotAssignedException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Exceptions.tcUpdateNotAllowedException;
import Thor.API.Exceptions.tcVersionNotDefinedException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcFormDefinitionIntf extends tcUtilityIntf 
{
	/**
	 * Takes the same formKey and version pair that addFormField, createNewVersion and
	 * getFormFieldsData take. Besides tcFormNotFoundException, it declares
	 * tcVersionNotDefinedException.
	 */
	public tcDataSetData activateFormVersionData(long formKey, int version) 
		throws tcAPIException, tcFormNotFoundException, tcVersionNotDefinedException;
    /**
     * Unlike updateAdministrator and removeAdministrator, declares no tcAdminNotFoundException.
     */
    public void addAdministrator(long formKey, long groupKey, boolean canWrite, boolean canAdminister)
        throws tcAPIException, tcFormNotFoundException, tcGroupNotFoundException;
	/**
	 * Returns a long, where createForm returns nothing. Type, length, order, default, variant type
	 * and encryption are all passed as plain arguments here. tcInvalidAttributeException and
	 * tcAddFieldFailedException are declared separately.
	 */
	public long addFormField(long formKey, int version, String fieldName, String fieldLabel, String fieldType, int fieldLength, int fieldOrder, String defaultValue, String variantType, boolean encrypted) 
		throws tcAPIException, tcFormNotFoundException, tcInvalidAttributeException, tcAddFieldFailedException, tcVersionNotDefinedException;
	/**
	 * Paired with removeFromObject: this call declares tcObjectFormAssignedException and that one
	 * declares tcObjectFormNotAssignedException, so each fails on the opposite assignment state.
	 */
	public void assignToObject(long formKey, long objectKey) 
		throws tcAPIException, tcFormNotFoundException, tcObjectNotFoundException, tcProcessFormException, tcObjectFormAssignedException;
	public void createForm(tcMapping mappings[]) 
		throws tcAPIException, tcInvalidNameException;
	public void createNewVersion(long formKey, int version, String versionLabel) 
		throws tcAPIException, tcFormNotFoundException, tcVersionNotDefinedException, tcInvalidAttributeException;
	public tcDataSetData findForms(tcMapping mappings[]) 
		throws tcAPIException;
    public tcDataSetData getAdministratorsData(long formKey) 
    	throws tcAPIException, tcFormNotFoundException;
	/**
	 * This call, getLookupPropertyType and setFormFieldLookupValues each declare
	 * tcNotLookupFieldException alongside tcFormFieldNotFoundException. A field of another type is
	 * therefore reported apart from an unknown field key.
	 */
	public tcDataSetData getFormFieldLookupValuesData(long fieldKey) 
		throws tcAPIException, tcFormFieldNotFoundException, tcNotLookupFieldException;
	public String getLookupPropertyType(long fieldKey) 
		throws tcFormFieldNotFoundException, tcNotLookupFieldException, tcAPIException;
	public tcDataSetData getFormFieldsData(long formKey, int version) 
		throws tcAPIException, tcFormNotFoundException;
	public String[] getFormFieldTypes() 
		throws tcAPIException;
	public tcDataSetData getFormVersionsData(long formKey) 
		throws tcAPIException, tcFormNotFoundException;
	public tcDataSetData getObjectsData(long formKey) 
		throws tcAPIException, tcFormNotFoundException, tcProcessFormException;
    public void removeAdministrator(long formKey, long groupKey) 
    	throws tcAPIException, tcAdminNotFoundException, tcFormNotFoundException, tcGroupNotFoundException;
	public void removeFormField(long fieldKey) 
		throws tcAPIException, tcFormFieldNotFoundException, tcDeleteNotAllowedException;
	public void setFormFieldLookupValues(long fieldKey, String names[]) 
		throws tcAPIException, tcFormFieldNotFoundException, tcNotLookupFieldException;
    public void updateAdministrator(long formKey, long groupKey, boolean canWrite, boolean canAdminister)
        throws tcAPIException, tcAdminNotFoundException, tcFormNotFoundException, tcGroupNotFoundException;
	/**
	 * Changes a field through a tcMapping array instead of the positional arguments addFormField
	 * uses, and declares tcUpdateNotAllowedException.
	 */
	public void updateFormField(long fieldKey, tcMapping mappings[]) 
		throws tcAPIException, tcFormFieldNotFoundException, tcInvalidAttributeException, tcUpdateNotAllowedException;

	public void removeFromObject(long formKey, long objectKey) 
		throws tcAPIException, tcFormNotFoundException, 
		tcObjectNotFoundException, tcProcessFormException, 
		tcObjectFormNotAssignedException;

	/**
	 * The four property calls pair a field key with a property name, and only add and update carry
	 * a value. Add declares tcPropertyAlreadyAssignedException, while delete and update declare
	 * tcPropertyNotAssignedException.
	 */
	public void addFormFieldProperty(long fieldKey, String propertyName, String propertyValue) 
		throws tcAPIException, tcFormFieldNotFoundException, 
		tcPropertyNotFoundException, tcInvalidAttributeException, 
		tcPropertyAlreadyAssignedException, tcAddFormFieldPropertyFailedException;
	
	public void deleteFormFieldProperty(long fieldKey, String propertyName)
		throws tcAPIException, tcFormFieldNotFoundException, 
		tcPropertyNotFoundException, tcPropertyNotAssignedException, 
		tcDeleteNotAllowedException;
	
	public void updateFormFieldProperty(long fieldKey, String propertyName, String propertyValue)
		throws tcAPIException, tcFormFieldNotFoundException, 
		tcPropertyNotFoundException, tcPropertyNotAssignedException, 
		tcInvalidAttributeException, tcUpdateNotAllowedException;
	
	/**
	 * Declares no tcPropertyNotAssignedException, unlike the update and delete property calls.
	 */
	public String getFormFieldPropertyValue(long fieldKey, String propertyName)
		throws tcAPIException, tcFormFieldNotFoundException, 
		tcPropertyNotFoundException;
	
	/**
	 * Searches versions by a String state rather than an int version, and declares
	 * tcInvalidAttributeException alongside tcFormNotFoundException.
	 */
	public tcDataSetData findFormVersionData(long formKey, String state) 
		throws tcAPIException, tcFormNotFoundException, tcInvalidAttributeException;

	public Object _deref();
}
