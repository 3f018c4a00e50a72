/*
 * Reads the installed connectors from CIH rows whose CIH_INACTIVE column equals the text "Active",
 * which the query helper always binds as the first parameter. A type lookup returns one entry per
 * matching row, holding the raw name and the install path. Localizing replaces that raw name with
 * a value from the connector resource bundles of the context's locale.
 */
package oracle.iam.provisioning.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.OIMMessageResourcesUtil;
import oracle.iam.provisioning.api.ConnectorInfoService;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorInfo;
import oracle.iam.provisioning.vo.ConnectorKey;

/**
 * The connector information service of the server: the installed connector types are the names
 * of the connectors the installation history (CIH) holds active, as the connector management
 * service installs them; a connector of a type is shown by its name and its install path. A
 * connector's display name, when a key of the connector resources, is given in the caller's locale.
 */
public class ConnectorInfoServiceImpl implements ConnectorInfoService {

    public List<String> getAllInstalledConnectorTypes() throws GenericAppConfigException {
        List<String> types = new ArrayList<String>();
        // Passes no name, so only the first parameter is bound. DISTINCT lists each connector name
        // once, sorted.
        tcDataSet ds = query("SELECT DISTINCT CIH_NAME FROM CIH WHERE CIH_INACTIVE = ? ORDER BY CIH_NAME", null);
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                types.add(ds.getString("CIH_NAME"));
            }
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
        return types;
    }

    public List<ConnectorInfo> getAllConnectorsForType(String connectorType) throws GenericAppConfigException {
        List<ConnectorInfo> connectors = new ArrayList<ConnectorInfo>();
        // Each entry gets a new, empty ConnectorKey. The display name holds the raw CIH name,
        // which getLocalizedConnectorInfo later uses as a resource key.
        tcDataSet ds = query("SELECT CIH_NAME, CIH_INSTALL_PATH FROM CIH WHERE CIH_INACTIVE = ? AND CIH_NAME = ?"
                + " ORDER BY CIH_KEY", connectorType);
        try {
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                ConnectorInfo info = new ConnectorInfo(new ConnectorKey());
                info.setConnectorDisplayName(ds.getString("CIH_NAME"));
                info.setConnectorBundleURI(ds.getString("CIH_INSTALL_PATH"));
                connectors.add(info);
            }
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
        return connectors;
    }

    public ConnectorInfo getLocalizedConnectorInfo(ConnectorInfo connInfo) throws GenericAppConfigException {
        String key = connInfo.getConnectorDisplayName();
        // With no display name there is nothing to look up, and the object is returned unchanged.
        if (key == null) {
            return connInfo;
        }
        // Every bundle is checked against the original key. When several bundles hold it, the last
        // one wins, and entries that are not ResourceBundles are skipped. The passed object is
        // changed and returned.
        for (Object bundle : OIMMessageResourcesUtil.getConnectorResources(ContextManager.getResolvedLocale())) {
            if (bundle instanceof ResourceBundle && ((ResourceBundle) bundle).containsKey(key)) {
                connInfo.setConnectorDisplayName(((ResourceBundle) bundle).getString(key));
            }
        }
        return connInfo;
    }

    /**
     * The second parameter is bound only when a name is given, to match queries that filter by
     * name.
     */
    private static tcDataSet query(String sql, String name) throws GenericAppConfigException {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(XLDatabase.getInstance(), sql);
            psUtil.setString(1, "Active");
            if (name != null) {
                psUtil.setString(2, name);
            }
            psUtil.execute();
            return psUtil.getDataSet();
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }
}
