package com.selmedor.xl.gc.spi;

import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.vo.runtime.OIMRecord;
import com.selmedor.xl.gc.vo.runtime.TargetRecord;

import java.util.Map;

/**
 * Parses the records a transport read into reconciliation records.
 */
public interface ReconFormatProvider {
    /**
     * ProviderFacade calls this once, right after construction, with the configured parameters.
     */
    public void initialize(Map poParameters) throws ProviderException;

    public OIMRecord[] parseRecords(TargetRecord[] paoRecords) throws ProviderException;
}
