package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

/**
 * Bean-side form of ErrorOperationsIntf. Each method takes the context wrapped by the delegate
 * as its last argument.
 */
public interface ErrorOperationsIntfExtended {

    public tcResultSet getErrorDetailsx(String errorCode, String context) throws tcAPIException, tcAPIException;

    public String getNamex(String context) throws tcAPIException;

    public abstract void closex(String context);

    public void setCountryx(String country, String context);

    public void setLanguagex(String language, String context);

    public void setVariantx(String variant, String context);
}
