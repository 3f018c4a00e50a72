package com.selmedor.xl.dataaccess;

import java.io.OutputStream;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Writes a large object column through the JDBC Blob and Clob interfaces, for connections whose
 * result sets are wrapped by the application server's pool. The query selects the row (for
 * update); the value is written into the column at the given index.
 */
public final class WLLOBHnadler {

    private WLLOBHnadler() {
    }

    public static void updateBlob(Connection poConnection, String psSql, int pnColumn, byte[] paoValue)
            throws SQLException, java.io.IOException {
        // The statement and result set close on every exit, including failures.
        try (Statement statement = poConnection.createStatement();
                ResultSet rs = statement.executeQuery(psSql)) {
            rs.next();
            Blob blob = rs.getBlob(pnColumn);
            // Truncating first ensures a shorter new value leaves no tail of the old one.
            blob.truncate(0);
            // LOB positions start at 1, so writing begins with the first byte.
            try (OutputStream out = blob.setBinaryStream(1L)) {
                out.write(paoValue);
                out.flush();
            }
        }
    }

    public static void updateClob(Connection poConnection, String psSql, int pnColumn, String psValue)
            throws SQLException, java.io.IOException {
        try (Statement statement = poConnection.createStatement();
                ResultSet rs = statement.executeQuery(psSql)) {
            rs.next();
            Clob clob = rs.getClob(pnColumn);
            // The Clob is emptied first, so a shorter text leaves none of the old characters
            // behind.
            clob.truncate(0);
            try (Writer writer = clob.setCharacterStream(1L)) {
                writer.write(psValue);
                writer.flush();
            }
        }
    }
}
