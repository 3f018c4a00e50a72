package com.selmedor.xl.gc.util;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.gc.vo.runtime.OIMRecord;

/**
 * What validations and transformations of one record can see: the record, other named records
 * (such as "ITResource") and the API utilities.
 */
public interface TransformationSource {
    public OIMRecord getSourceRecord();

    /**
     * Gives the API utility of the named class for use during validation or transformation.
     */
    public tcUtilityOperationsIntf getUtility(String psUtilityClass) throws tcAPIException;

    /**
     * Another record by name, such as "ITResource".
     */
    public OIMRecord getOIMRecord(String psRecordName);
}
