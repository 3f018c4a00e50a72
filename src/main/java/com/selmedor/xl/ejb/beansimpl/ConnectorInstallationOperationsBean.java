package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Operations.ConnectorInstallationOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcTableDataObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Server-side connector installation operations: the installation history is the table cih (a
 * row per installation, upgrade or clone of a connector, named by the columns of the attribute
 * maps); a parameter value of an IT resource (svp) is soft-deleted by marking it
 * svp_is_soft_delete, as the readers of IT resource parameters skip such values. The connector
 * documents' collection, cloning, upgrade merging and validation are not supported, so those
 * members fail.
 */
public class ConnectorInstallationOperationsBean extends tcTableOperationsBase
        implements ConnectorInstallationOperationsIntf {

    public ConnectorInstallationOperationsBean() {
        super("ConnectorInstallationOperations");
    }

public long createConnectorInstallationHistory(Map att) throws tcAPIException, tcInvalidAttributeException {
        tcTableDataObj row = openRow("cih", 0);
        setColumns(row, att);
        String name = row.getString("cih_connector_name");
        // The name is checked after the map is applied, so it must come from the map under
        // cih_connector_name. An empty name counts as missing, and nothing is saved then.
        if (name == null || name.length() == 0) {
            throw new tcInvalidAttributeException("A connector installation needs cih_connector_name");
        }
        row.setTimestamp("cih_create", new java.sql.Timestamp(System.currentTimeMillis()));
        save(row);
        return Long.parseLong(row.getKeyValue());
    }

    public void updateConnectorInstallationHistory(long key, Map att) throws tcAPIException {
        // An unknown key is reported as not found before any column is set.
        if (!exists("select cih_key from cih where cih_key = ?", key)) {
            throw new tcAPIException("Connector installation " + key + " not found");
        }
        tcTableDataObj row = openRow("cih", key);
        try {
            setColumns(row, att);
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        row.setTimestamp("cih_update", new java.sql.Timestamp(System.currentTimeMillis()));
        save(row);
    }

    public tcResultSet getConnectorInstallationHistory(Map searchCriteria) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        // The filter's bind values are collected into params in the order its text uses them.
        // Ordering by key gives a stable result order.
        return result("select cih.* from cih cih where 1 = 1" + filter(searchCriteria, params) + " order by cih.cih_key",
                params.toArray());
    }

    public ArrayList collectObjectsFromXML(Document doc, String connectorName, String connVer, String ITResName, String objectType) throws tcAPIException {
        throw unsupported("collectObjectsFromXML");
    }

    public void updateXMLforCloningOperation(Document doc, ArrayList oimObjects, String cloneConnectorName) throws tcAPIException {
        throw unsupported("updateXMLforCloningOperation");
    }

    public void mergeXMLforUpgradeOperation(Document doc, Document existingDoc, ArrayList oimObjects, String cloneConnectorName) throws tcAPIException {
        throw unsupported("mergeXMLforUpgradeOperation");
    }

    /**
     * Soft-deletes the value of the parameter of the IT resource of the name.
     */
    public void softDeleteITResInstanceParameter(String ITResName, String parameterName) throws tcAPIException {
        // Only values not yet soft-deleted are marked, so a second call for the same parameter
        // changes no row and fails below. ITResName is bound twice, once for each subquery. The
        // parameter is matched by field name within the IT resource's definition (svd).
        if (update("update svp set svp_is_soft_delete = '1', svp_update = current_timestamp where svp_is_soft_delete is null"
                + " and svr_key in (select svr_key from svr where svr_name = ?) and spd_key in (select spd.spd_key from spd spd,"
                + " svr svr where svr.svr_name = ? and spd.svd_key = svr.svd_key and spd.spd_field_name = ?)", ITResName,
                ITResName, parameterName) == 0) {
            throw new tcAPIException("IT resource " + ITResName + " has no parameter " + parameterName);
        }
    }

    public Map validateConnectorBeforeUpgrade(List oimObjects) throws tcAPIException {
        throw unsupported("validateConnectorBeforeUpgrade");
    }
    /**
     * The exception is returned rather than thrown, so callers write throw unsupported(...) and
     * the compiler sees each method end.
     */
    private static tcAPIException unsupported(String method) {
        return new tcAPIException("ConnectorInstallationOperations." + method + " is not supported: the handling of"
                + " connector documents for installs is not known in this tree");
    }
}
