package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcNoAdapterException;

/**
 * SessionBean should implement this Interface tcAdapterOperationsIntfExtended.
 * Every method takes the wrapped client context as its last argument.
 */
public interface tcAdapterOperationsIntfExtended {
	
	/* 
	 * Compiles the specified adapter.
	 * @param adapterName Name of the adapter to compile. 
	 */
	public void compileAdapterx(String adapterName, String context)
			throws tcAPIException, tcNoAdapterException, tcAPIException;

	/* 
	 * Compiles all adapters.
	 */
	public void compileAllx(String context)
			throws tcBulkException, tcAPIException;

	/**
	 * Remaining methods mirror the client lifecycle and locale calls, each with the wrapped
	 * context appended as the last argument.
	 */
	public String getNamex(String context) throws tcAPIException;
	
	public void closex(String context);
	
	public void setCountryx(String country, String context);
	
	public void setLanguagex(String language, String context);
	
	public void setVariantx(String variant, String context);

}
