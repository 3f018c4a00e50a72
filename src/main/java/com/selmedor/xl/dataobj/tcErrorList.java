/*
 * Stores every error and rejection it is given and passes each one on to the receivers registered
 * at that moment, so it is both a record and a relay. Receivers are kept in the order they were
 * added, with no duplicates and never this list itself. Stored errors stay until clear or close,
 * and close also detaches all receivers.
 */
package com.selmedor.xl.dataobj;

import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects errors and rejections and passes each one on to the registered receivers.
 */
public class tcErrorList implements tcErrorReceiver, Serializable {

    private List<tcError> ioErrors = new ArrayList<tcError>();

    private List<tcError> ioRejections = new ArrayList<tcError>();

    private List<tcErrorReceiver> ioReceivers = new ArrayList<tcErrorReceiver>();

    public void addError(tcError poError) {
        ioErrors.add(poError);
        // Looping over a copy lets a receiver add or remove receivers during the call without a
        // ConcurrentModificationException; such changes apply from the next error.
        for (tcErrorReceiver receiver : new ArrayList<tcErrorReceiver>(ioReceivers)) {
            receiver.addError(poError);
        }
    }

    public void addReject(tcError poReject) {
        ioRejections.add(poReject);
        for (tcErrorReceiver receiver : new ArrayList<tcErrorReceiver>(ioReceivers)) {
            receiver.addReject(poReject);
        }
    }

    public void addErrorReceiver(tcErrorReceiver poReceiver) {
        // Refusing this list itself stops addError from calling itself forever, and the contains
        // check stops a receiver from getting each error twice.
        if (poReceiver != null && poReceiver != this && !ioReceivers.contains(poReceiver)) {
            ioReceivers.add(poReceiver);
        }
    }

    public void removeErrorReceiver(tcErrorReceiver poReceiver) {
        ioReceivers.remove(poReceiver);
    }

    public tcError[] getErrors() {
        return ioErrors.toArray(new tcError[ioErrors.size()]);
    }

    public tcError[] getRejections() {
        return ioRejections.toArray(new tcError[ioRejections.size()]);
    }

    /**
     * A rejection with no errors still counts as true here.
     */
    public boolean hasError() {
        return !ioErrors.isEmpty() || !ioRejections.isEmpty();
    }

    public void clear() {
        ioErrors.clear();
        ioRejections.clear();
    }

    /**
     * Drops the errors and the receivers.
     */
    public void close() {
        clear();
        ioReceivers.clear();
    }
}
