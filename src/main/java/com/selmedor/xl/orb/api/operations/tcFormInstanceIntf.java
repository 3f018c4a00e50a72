/*
 * Declares reads and writes of form data for two kinds of owner, an object key and a process key,
 * with each call existing in a matching object and process form. Flat form data is fetched as
 * tcDataSetData and written as a tcMapping array. Child form rows are listed, added, updated and
 * removed per owner and child form key. Definition keys are read as long, and active and per-owner
 * versions as int. Only process-side calls declare tcNotAtomicProcessException, and not all of
 * them do.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRequiredDataMissingException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.Exceptions.tcVersionNotDefinedException;
import Thor.API.Exceptions.tcVersionNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public interface tcFormInstanceIntf extends tcUtilityIntf {
    public tcDataSetData getObjectFormDataData(long objectKey) 
        throws tcObjectNotFoundException, tcFormNotFoundException, tcAPIException;
    /**
     * Declares tcRequiredDataMissingException and tcInvalidValueException for the supplied
     * mappings. setProcessFormData adds tcNotAtomicProcessException and
     * tcProcessNotFoundException.
     */
    public void setObjectFormData(long objectKey, tcMapping formData[]) 
        throws tcAPIException, tcInvalidValueException, tcRequiredDataMissingException, tcObjectNotFoundException, tcFormNotFoundException;
    public tcDataSetData getProcessFormDataData(long processKey) 
        throws tcNotAtomicProcessException, tcFormNotFoundException, tcAPIException, tcProcessNotFoundException;
	 public void setProcessFormData(long processKey, tcMapping formData[]) 
        throws tcAPIException, tcInvalidValueException, tcNotAtomicProcessException, tcFormNotFoundException, tcRequiredDataMissingException, tcProcessNotFoundException;
    public long getObjectFormDefinitionKey(long objectKey) 
        throws tcObjectNotFoundException, tcFormNotFoundException, tcAPIException;
	public long getProcessFormDefinitionKey(long processKey) 
        throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException;
    /**
     * Takes a form key, not an owner key, unlike getProcessFormVersion and getObjectFormVersion,
     * which read the version through a process or an object.
     */
    public int getActiveVersion(long formKey) 
    	throws tcVersionNotDefinedException, tcFormNotFoundException, tcAPIException;
    public int getProcessFormVersion(long processKey) 
        throws tcNotAtomicProcessException, tcFormNotFoundException, tcVersionNotFoundException, tcAPIException;
    public int getObjectFormVersion(long objectKey)
        throws tcObjectNotFoundException, tcFormNotFoundException, tcVersionNotFoundException, tcAPIException;
    /**
     * Needs both the form key and a version number, so the child definitions returned belong to
     * one version.
     */
    public tcDataSetData getChildFormDefinitionData(long formKey, int versionNumber) 
        throws tcFormNotFoundException, tcVersionNotDefinedException, tcAPIException;
    public tcDataSetData getObjectFormChildDataData(long objectKey, long formKey) 
        throws tcObjectNotFoundException, tcFormNotFoundException, tcAPIException;
    public tcDataSetData getProcessFormChildDataData(long processKey, long formKey) 
        throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException;
    /**
     * Returns a long, and removeObjectFormChildData and updateObjectFormChildData then take a
     * childDataKey. The process variants follow the same pattern.
     */
    public long addObjectFormChildData(long objectKey, long formKey, tcMapping formData[]) 
        throws tcObjectNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcAPIException;
    public long addProcessFormChildData(long processKey, long formKey, tcMapping formData[]) 
        throws tcProcessNotFoundException, tcFormNotFoundException, tcRequiredDataMissingException, tcInvalidValueException, tcNotAtomicProcessException, tcAPIException;
    /**
     * Argument order differs between the child-row calls: remove takes the owner key first and the
     * child key second, while update takes childDataKey first.
     */
    public void removeObjectFormChildData(long objectKey, long childDataKey) 
        throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException;
    public void removeProcessFormChildData(long processKey, long childDataKey) 
        throws tcFormNotFoundException, tcFormEntryNotFoundException, tcAPIException;
    public void updateObjectFormChildData(long childDataKey, long objectKey, tcMapping formData[]) 
        throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException;
    public void updateProcessFormChildData(long childDataKey, long processKey, tcMapping formData[]) 
        throws tcFormNotFoundException, tcFormEntryNotFoundException, tcInvalidValueException, tcAPIException;
    /**
     * Returns tcDataSetData rather than writing. Unlike setObjectFormData, it declares no
     * tcInvalidValueException or tcRequiredDataMissingException.
     */
    public tcDataSetData prepopulateObjectForm(long objectKey, long formKey, tcMapping formData[]) 
        throws tcUserNotFoundException, tcFormNotFoundException, tcAPIException;
    public tcDataSetData prepopulateProcessForm(long processKey, long formKey, tcMapping formData[]) 
        throws tcProcessNotFoundException, tcFormNotFoundException, tcAPIException;
    public Object _deref();
}
