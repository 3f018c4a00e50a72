package com.selmedor.xl.orb.api.operations;

import com.selmedor.xl.orb.dataaccess.tcError;

/**
 * Operations every API utility offers: locale settings, the errors and rejections of the last
 * call, and releasing the utility.
 */
public interface _tcUtilityIntfOperations {
    public String getName();

    public void setLanguage(String psLanguage);

    public void setCountry(String psCountry);

    public void setVariant(String psVariant);

    /**
     * Errors and rejections refer to the last call until clearErrors empties them.
     */
    public tcError[] getErrors();

    public tcError[] getRejections();

    public void clearErrors();

    public void close();

    public void removeInstance();
}
