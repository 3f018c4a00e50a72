/*
 * Declares remote-manager operations in which each method takes a trailing context string
 * alongside its ordinary arguments: a running check against RMSData, a name lookup, close, and
 * setters for the locale country, language and variant.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.remotemanager.RMSData;

public abstract interface RemoteManagerOperationsIntfExtended
{
  public abstract boolean isRMRunningx(RMSData rmsData, String context)
    throws tcAPIException;

  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
