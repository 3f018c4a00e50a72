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
 * maps). The connector documents' cloning, upgrade merging and validation are not known in this
 * tree, so those members fail.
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
        if (name == null || name.length() == 0) {
            throw new tcInvalidAttributeException("A connector installation needs cih_connector_name");
        }
        row.setTimestamp("cih_create", new java.sql.Timestamp(System.currentTimeMillis()));
        save(row);
        return Long.parseLong(row.getKeyValue());
    }

    public void updateConnectorInstallationHistory(long key, Map att) throws tcAPIException {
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

    public void softDeleteITResInstanceParameter(String ITResName, String parameterName) throws tcAPIException {
        throw unsupported("softDeleteITResInstanceParameter");
    }

    public Map validateConnectorBeforeUpgrade(List oimObjects) throws tcAPIException {
        throw unsupported("validateConnectorBeforeUpgrade");
    }
    private static tcAPIException unsupported(String method) {
        return new tcAPIException("ConnectorInstallationOperations." + method + " is not supported: the handling of"
                + " connector documents and IT resource parameters for installs is not known in this tree");
    }
}
