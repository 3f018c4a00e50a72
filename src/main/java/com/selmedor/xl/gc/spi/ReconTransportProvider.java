package com.selmedor.xl.gc.spi;

import com.selmedor.xl.gc.exception.ProviderException;
import com.selmedor.xl.gc.vo.runtime.TargetRecord;

import java.util.Map;

/**
 * Reads the target's records page by page. The first page starts after the timestamp of the
 * previous run; end() releases the transport and returns the timestamp for the next run.
 */
public interface ReconTransportProvider {
    public void initialize(Map poParameters) throws ProviderException;

    /**
     * psTimestamp is the value end() returned at the previous run; the transport reads only
     * records after it.
     */
    public TargetRecord[] getFirstPage(int pnPageSize, String psTimestamp) throws ProviderException;

    public TargetRecord[] getNextPage(int pnPageSize) throws ProviderException;

    /**
     * Call after the last page; the returned timestamp is what the next run's getFirstPage should
     * receive.
     */
    public String end() throws ProviderException;
}
