package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Operations.RemoteManagerOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.remotemanager.RMSData;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * Server-side remote manager operations. A remote manager is an IT resource (svr) of the type
 * "Remote Manager", whose parameters are the URL of the RMI registry it is bound in ("URL",
 * rmi://host:port) and the name it is bound under ("Service Name"); adapters get the same two
 * values through tcAdpEvent.getRemoteManagerInfo.
 */
public class RemoteManagerOperationsBean extends tcTableOperationsBase implements RemoteManagerOperationsIntf {

    public RemoteManagerOperationsBean() {
        super("RemoteManagerOperations");
    }

    /**
     * Whether the remote manager answers: its registry, at its URL, has it bound under its
     * service name.
     */
    public boolean isRMRunning(RMSData rmsData) throws tcAPIException {
        long key = rmsData.getRemoteManagerKey();
        if (!exists("select svr.svr_key from svr svr, svd svd where svr.svr_key = ? and svr.svd_key = svd.svd_key"
                + " and svd.svd_svr_type = 'Remote Manager' and svr.svr_is_soft_delete is null", key)) {
            throw new tcAPIException("Remote manager " + key + " not found");
        }
        String url = parameter(key, "URL");
        String serviceName = parameter(key, "Service Name");
        if (url == null || serviceName == null) {
            throw new tcAPIException("Remote manager " + key + " has no URL or service name");
        }
        try {
            Naming.lookup((url.endsWith("/") ? url : url + "/") + serviceName);
            return true;
        } catch (NotBoundException e) {
            return false;
        } catch (RemoteException e) {
            return false;
        } catch (MalformedURLException e) {
            // A URL that cannot be parsed is a configuration error of the IT resource, not a
            // stopped manager, so it fails the call.
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private String parameter(long key, String name) throws tcAPIException {
        tcDataSet ds = query("select svp.svp_field_value from svp svp, spd spd where svp.svr_key = ? and svp.spd_key = spd.spd_key"
                + " and spd.spd_field_name = ? and svp.svp_is_soft_delete is null", key, name);
        String value = first(ds, "svp_field_value");
        // Blank and all-space values count as unset (null), so the check in isRMRunning rejects
        // them as it does missing ones.
        return value == null || value.trim().length() == 0 ? null : value.trim();
    }
}
