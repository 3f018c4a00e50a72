/*
 * Holds a connector definition as plain serializable properties. No setter checks or copies its
 * value, and the getters return the objects held, so the lists and provider instances they return
 * are the live ones.
 */
package com.selmedor.xl.gc.vo.designtime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The definition of a generic connector: how reconciliation reads (transport, format, page
 * size, source date format), which target fields it validates and which reconciliation fields
 * it builds, and when a run stops (a failure percentage above the validation threshold once more
 * than the minimum number of events was counted).
 */
public class GenericAdapter implements Serializable {

    private String isName;

    private boolean ibTrustedSourceReconciliation;

    /**
     * "Incremental" until set.
     */
    private String isReconType = "Incremental";

    private ProviderInstance ioReconTransport;

    private ProviderInstance ioReconFormat;

    /**
     * Zero unless set; nothing here rejects zero or a negative size.
     */
    private int inPageSize;

    /**
     * Null by default; GCUtilities.modifyDateFormat returns without changing anything when the
     * source format is null.
     */
    private String isSourceDateFormat;

    /**
     * Starts as an empty list rather than null, but the setter accepts null.
     */
    private List<ConnectorField> ioTargetField = new ArrayList<ConnectorField>();

    /**
     * Empty by default; each ConnectorField in it reads its value from its source field, or from a
     * field of its own name when no source field is set.
     */
    private List<ConnectorField> ioReconFields = new ArrayList<ConnectorField>();

    /**
     * A float that defaults to 0 and is not range-checked here.
     */
    private float ifValidationThreshold;

    /**
     * Defaults to 0 and is not checked against anything here.
     */
    private int inMinReconEvent;

    private boolean ibAllMultiAttributeData;

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    /**
     * The boolean getter is named with "get", not "is", unlike isAllMultiAttributeData.
     */
    public boolean getTrustedSourceReconciliation() {
        return ibTrustedSourceReconciliation;
    }

    public void setTrustedSourceReconciliation(boolean pbTrusted) {
        ibTrustedSourceReconciliation = pbTrusted;
    }

    /** "Full" or "Incremental". */
    public String getReconType() {
        return isReconType;
    }

    public void setReconType(String psReconType) {
        isReconType = psReconType;
    }

    public ProviderInstance getReconTransport() {
        return ioReconTransport;
    }

    public void setReconTransport(ProviderInstance poTransport) {
        ioReconTransport = poTransport;
    }

    public ProviderInstance getReconFormat() {
        return ioReconFormat;
    }

    public void setReconFormat(ProviderInstance poFormat) {
        ioReconFormat = poFormat;
    }

    public int getPageSize() {
        return inPageSize;
    }

    public void setPageSize(int pnPageSize) {
        inPageSize = pnPageSize;
    }

    public String getSourceDateFormat() {
        return isSourceDateFormat;
    }

    public void setSourceDateFormat(String psFormat) {
        isSourceDateFormat = psFormat;
    }

    public List<ConnectorField> getTargetField() {
        return ioTargetField;
    }

    public void setTargetField(List<ConnectorField> poFields) {
        ioTargetField = poFields;
    }

    public List<ConnectorField> getReconFields() {
        return ioReconFields;
    }

    public void setReconFields(List<ConnectorField> poFields) {
        ioReconFields = poFields;
    }

    public float getValidationThreshold() {
        return ifValidationThreshold;
    }

    public void setValidationThreshold(float pfThreshold) {
        ifValidationThreshold = pfThreshold;
    }

    public int getMinReconEvent() {
        return inMinReconEvent;
    }

    public void setMinReconEvent(int pnMinReconEvent) {
        inMinReconEvent = pnMinReconEvent;
    }

    public boolean isAllMultiAttributeData() {
        return ibAllMultiAttributeData;
    }

    public void setAllMultiAttributeData(boolean pbAll) {
        ibAllMultiAttributeData = pbAll;
    }
}
