/*
 * Manages connector servers as CONNECTOR_SERVER rows through query, update and statement. Query
 * returns each row as text in the column order of its SQL, and servers() turns those arrays into
 * ConnectorServer objects by position. Update, delete and the configuration lookups first resolve
 * the stored server through existing(), by id or else by name. Search loads all servers and
 * filters them in memory with matches. A connection test only opens and closes a TCP connection,
 * and records the result on the passed object.
 */
package oracle.iam.provisioning.impl;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ConnectorServerService;
import oracle.iam.provisioning.exception.ConnectorServerNotFoundException;
import oracle.iam.provisioning.exception.DuplicateConnectorServerException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ConnectorInfo;
import oracle.iam.provisioning.vo.ConnectorServer;

/**
 * The connector server service of the server: the connector servers (a name, the host and port
 * they listen on, their access key, SSL and read time-out) are rows of CONNECTOR_SERVER, unique by
 * name, their key the id. A connection test opens a connection to the server's host and port
 * within its time-out and marks the server alive, or not with the error. The applications
 * configured on a server are those that name it.
 */
public class ConnectorServerServiceImpl implements ConnectorServerService {

    /**
     * The order matters: servers() reads the values by index 0 to 6, and query() gets the column
     * names by splitting this text between SELECT and FROM.
     */
    private static final String COLUMNS =
            "SELECT CS_KEY, CS_NAME, CS_HOST, CS_PORT, CS_CONNECTION_KEY, CS_USE_SSL, CS_TIMEOUT FROM CONNECTOR_SERVER";

    public ConnectorServer create(ConnectorServer connectorServer)
            throws GenericAppConfigException, DuplicateConnectorServerException {
        required(connectorServer);
        if (!query(COLUMNS + " WHERE CS_NAME = ?", connectorServer.getName()).isEmpty()) {
            throw new DuplicateConnectorServerException(null, "Connector server " + connectorServer.getName()
                    + " already exists", new Serializable[] { connectorServer.getName() });
        }
        // For this SQL, query() reads the column after " AS ", so the sequence value comes back as
        // CS_KEY.
        long key = Long.parseLong(query("SELECT CONNECTOR_SERVER_SEQ.NEXTVAL AS CS_KEY FROM DUAL").get(0)[0]);
        // SSL is stored as "1" or "0". The timeout is widened to long so that statement() binds it
        // with setLong, and the port is bound as text.
        update("INSERT INTO CONNECTOR_SERVER (CS_KEY, CS_NAME, CS_HOST, CS_PORT, CS_CONNECTION_KEY, CS_USE_SSL,"
                + " CS_TIMEOUT) VALUES (?, ?, ?, ?, ?, ?, ?)", key, connectorServer.getName(), connectorServer.getHost(),
                connectorServer.getPort(), connectorServer.getConnectionKey(), connectorServer.isUseSSL() ? "1" : "0",
                (long) connectorServer.getTimeout());
        return searchByID(String.valueOf(key));
    }

    public ConnectorServer update(ConnectorServer connectorServer)
            throws GenericAppConfigException, ConnectorServerNotFoundException {
        required(connectorServer);
        ConnectorServer current = existing(connectorServer);
        // A server may keep its own name, but a name that another server holds is rejected.
        // Renaming server 5 to the name of server 7 fails; saving server 5 under its current name
        // passes.
        List<String[]> named = query(COLUMNS + " WHERE CS_NAME = ?", connectorServer.getName());
        if (!named.isEmpty() && !named.get(0)[0].equals(current.getId())) {
            throw new GenericAppConfigException(null, "Connector server " + connectorServer.getName()
                    + " already exists", new Serializable[] { connectorServer.getName() });
        }
        update("UPDATE CONNECTOR_SERVER SET CS_NAME = ?, CS_HOST = ?, CS_PORT = ?, CS_CONNECTION_KEY = ?, CS_USE_SSL = ?,"
                + " CS_TIMEOUT = ? WHERE CS_KEY = ?", connectorServer.getName(), connectorServer.getHost(),
                connectorServer.getPort(), connectorServer.getConnectionKey(), connectorServer.isUseSSL() ? "1" : "0",
                (long) connectorServer.getTimeout(), Long.parseLong(current.getId()));
        return searchByID(current.getId());
    }

    public void delete(ConnectorServer connectorServer) throws GenericAppConfigException, ConnectorServerNotFoundException {
        ConnectorServer current = existing(connectorServer);
        update("DELETE FROM CONNECTOR_SERVER WHERE CS_KEY = ?", Long.parseLong(current.getId()));
    }

    public void testConnection(ConnectorServer connectorServer) throws GenericAppConfigException {
        int port;
        try {
            // The port is stored as text and must parse as an int before any connection is tried.
            port = Integer.parseInt(connectorServer.getPort());
        } catch (NumberFormatException e) {
            throw new GenericAppConfigException(null, "Connector server port " + connectorServer.getPort()
                    + " is not a number", new Serializable[] { connectorServer.getPort() }, e);
        }
        Socket socket = new Socket();
        try {
            // The timeout is in milliseconds. Under Socket.connect, zero means no limit and a
            // negative value throws, and the catch then turns that into a failed test. SSL is not
            // negotiated: only TCP reachability is tested.
            socket.connect(new InetSocketAddress(connectorServer.getHost(), port), connectorServer.getTimeout());
            connectorServer.setAlive(true);
            connectorServer.setConnectionErrorMsg(null);
        } catch (Exception e) {
            // The result is recorded on the caller's object before the error is thrown, so the
            // caller can read it after catching the exception.
            connectorServer.setAlive(false);
            connectorServer.setConnectionErrorMsg(e.getMessage());
            throw new GenericAppConfigException(null, "Connector server " + connectorServer.getName() + " at "
                    + connectorServer.getHost() + ":" + port + " cannot be reached: " + e.getMessage(),
                    new Serializable[] { connectorServer.getName() }, e);
        } finally {
            // The socket is closed on every path, and errors from closing are ignored.
            try {
                socket.close();
            } catch (Exception e) {
                // closed
            }
        }
    }

    public List<ConnectorServer> getAllConnectorServers() throws GenericAppConfigException {
        return servers(query(COLUMNS + " ORDER BY CS_NAME"));
    }

    public List<ConnectorServer> searchByName(String connectorServerName) throws GenericAppConfigException {
        // A null name lists all servers. A "*" becomes the SQL "%", so "prod*" gives "prod%"; "%"
        // and "_" typed by the caller also act as LIKE wildcards.
        return servers(query(COLUMNS + " WHERE CS_NAME LIKE ? ORDER BY CS_NAME",
                connectorServerName == null ? "%" : connectorServerName.replace('*', '%')));
    }

    public ConnectorServer searchByID(String connectorServerId) throws GenericAppConfigException {
        long key;
        try {
            // An id that is not a number gives null, as does an id with no row; existing() relies
            // on that null.
            key = Long.parseLong(connectorServerId);
        } catch (NumberFormatException e) {
            return null;
        }
        List<ConnectorServer> found = servers(query(COLUMNS + " WHERE CS_KEY = ?", key));
        return found.isEmpty() ? null : found.get(0);
    }

    public List<ConnectorServer> search(SearchCriteria criteria, HashMap<String, Object> optionalParams)
            throws GenericAppConfigException {
        List<ConnectorServer> found = new ArrayList<ConnectorServer>();
        // The criteria are applied to every server in name order; a null criteria returns them
        // all.
        for (ConnectorServer server : getAllConnectorServers()) {
            if (criteria == null || matches(criteria, server)) {
                found.add(server);
            }
        }
        return found;
    }

    public List<ConnectorInfo> getConnectorsDeployed(ConnectorServer connectorServer) throws GenericAppConfigException {
        try {
            // Serves only as an existence check; a missing server is rewrapped as a generic
            // configuration error.
            existing(connectorServer);
        } catch (ConnectorServerNotFoundException e) {
            throw new GenericAppConfigException(e);
        }
        return new ArrayList<ConnectorInfo>();
    }

    public List<Application> getApplicationsConfigured(ConnectorServer connectorServe) throws GenericAppConfigException {
        ConnectorServer server;
        try {
            server = existing(connectorServe);
        } catch (ConnectorServerNotFoundException e) {
            throw new GenericAppConfigException(e);
        }
        // The applications are looked up by the stored server's id, whether the caller gave an id
        // or a name.
        return new ApplicationServiceImpl().findByConnectorServer(server.getId());
    }

    /** The attribute criteria (ConnectorServer.ATTRIBUTE ids) joined by AND or OR. */
    private static boolean matches(SearchCriteria criteria, ConnectorServer server) {
        // Same matching as the object class search: compound nodes are joined with OR, or else
        // with AND. A "*" acts as a wildcard, and an unknown attribute compares as null.
        Object first = criteria.getFirstArgument();
        Object second = criteria.getSecondArgument();
        if (first instanceof SearchCriteria && second instanceof SearchCriteria) {
            boolean left = matches((SearchCriteria) first, server);
            boolean right = matches((SearchCriteria) second, server);
            return criteria.getOperator() == SearchCriteria.Operator.OR ? left || right : left && right;
        }
        String value = null;
        String attribute = String.valueOf(first);
        if (ConnectorServer.ATTRIBUTE.NAME.getId().equals(attribute)) {
            value = server.getName();
        } else if (ConnectorServer.ATTRIBUTE.ID.getId().equals(attribute)) {
            value = server.getId();
        } else if (ConnectorServer.ATTRIBUTE.HOST.getId().equals(attribute)) {
            value = server.getHost();
        } else if (ConnectorServer.ATTRIBUTE.PORT.getId().equals(attribute)) {
            // The port is compared as text, so "9000" matches only the stored "9000", and "90*"
            // matches it by wildcard.
            value = server.getPort();
        }
        String wanted = String.valueOf(second);
        if (criteria.getOperator() == SearchCriteria.Operator.NOT_EQUAL) {
            return !wanted.equals(value);
        }
        if (value != null && wanted.contains("*")) {
            return value.matches(wanted.replace(".", "\\.").replace("*", ".*"));
        }
        return wanted.equals(value);
    }

    private static void required(ConnectorServer server) throws GenericAppConfigException {
        // Name, host and port must be non-blank. Connection key, SSL and timeout are optional.
        if (server == null || empty(server.getName()) || empty(server.getHost()) || empty(server.getPort())) {
            throw new GenericAppConfigException(null, "A connector server needs a name, a host and a port",
                    new Serializable[0]);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** The stored server of the id, else of the name. */
    private ConnectorServer existing(ConnectorServer server) throws GenericAppConfigException,
            ConnectorServerNotFoundException {
        // When an id is given, only the id is tried: an id with no row is not found, even if the
        // name exists.
        List<ConnectorServer> found = new ArrayList<ConnectorServer>();
        if (server != null && server.getId() != null) {
            ConnectorServer byId = searchByID(server.getId());
            if (byId != null) {
                found.add(byId);
            }
        } else if (server != null && server.getName() != null) {
            found = servers(query(COLUMNS + " WHERE CS_NAME = ?", server.getName()));
        }
        if (found.isEmpty()) {
            // The message names the id when there is one, and otherwise the name; for a null
            // server it names "null".
            String which = server == null ? null : server.getId() != null ? server.getId() : server.getName();
            throw new ConnectorServerNotFoundException(null, "Connector server " + which + " not found",
                    new Serializable[] { which });
        }
        return found.get(0);
    }

    private static List<ConnectorServer> servers(List<String[]> rows) {
        List<ConnectorServer> servers = new ArrayList<ConnectorServer>();
        for (String[] row : rows) {
            // The first five columns go to the constructor in COLUMNS order. The flag "1" means
            // SSL, and a null timeout becomes 0.
            ConnectorServer server = new ConnectorServer(row[0], row[1], row[2], row[3], row[4]);
            server.setUseSSL("1".equals(row[5]));
            server.setTimeout(row[6] == null ? 0 : Integer.parseInt(row[6]));
            servers.add(server);
        }
        return servers;
    }

    private static List<String[]> query(String sql, Object... params) throws GenericAppConfigException {
        try {
            PreparedStatementUtil psUtil = statement(sql, params);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            List<String[]> rows = new ArrayList<String[]>();
            // Column names come from the SQL text itself: COLUMNS gives seven names, and "X AS
            // CS_KEY" is read as CS_KEY. The SQL must separate its columns with ", " and contain "
            // FROM ", and the first " FROM " is the one used.
            String[] columns = sql.substring("SELECT ".length(), sql.indexOf(" FROM ")).split(", ");
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                String[] row = new String[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    String column = columns[c].contains(" AS ") ? columns[c].substring(columns[c].indexOf(" AS ") + 4)
                            : columns[c];
                    row[c] = ds.getString(column);
                }
                rows.add(row);
            }
            return rows;
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    private static void update(String sql, Object... params) throws GenericAppConfigException {
        try {
            // The update count is discarded; update and delete resolve the server first, so a
            // missing row is reported before this runs.
            statement(sql, params).executeUpdate();
        } catch (Exception e) {
            throw new GenericAppConfigException(e);
        }
    }

    /**
     * Only Long values are bound with setLong and everything else is cast to String, which is why
     * callers pass numbers boxed as long. Positions start at 1.
     */
    private static PreparedStatementUtil statement(String sql, Object... params) {
        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        psUtil.setStatement(XLDatabase.getInstance(), sql);
        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Long) {
                psUtil.setLong(i + 1, ((Long) params[i]).longValue());
            } else {
                psUtil.setString(i + 1, (String) params[i]);
            }
        }
        return psUtil;
    }
}
