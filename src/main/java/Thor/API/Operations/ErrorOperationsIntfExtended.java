package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

/**
 * Bean-side form of ErrorOperationsIntf. Each method takes the context ID wrapped by the delegate
 * as its last argument.
 */
public interface ErrorOperationsIntfExtended {

    public tcResultSet getErrorDetailsx(String errorCode, String contextId) throws tcAPIException, tcAPIException;

    public String getNamex(String contextId) throws tcAPIException;

    public abstract void closex(String contextId);

    public void setCountryx(String country, String contextId);

    public void setLanguagex(String language, String contextId);

    public void setVariantx(String variant, String contextId);
}
