/*
 * Reads notification templates from the XML entries of a zip and writes each one, with one row per
 * locale, into the template tables through the caller's JDBC connection. loadTemplate walks the
 * zip and parses each entry, and seed either skips, replaces or inserts the template depending on
 * whether its name is found and on the static upgradable flag. New keys come from database
 * sequences via nextValue, and element texts are read with text. No commit is issued here, so the
 * connection's own commit settings decide when the rows persist.
 */
package oracle.iam.rcu;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Seeds the notification templates shipped in a zip file into the database (NOTIFICATIONTEMPLATE
 * and its texts by locale, LOCALTEMPLATE).
 *
 * Each .xml entry of the zip is one template, named by the tables' columns:
 * <pre>
 * &lt;notificationtemplate templatename="..." eventname="..." description="..."&gt;
 *   &lt;localtemplate locale="en_US" encoding="UTF-8" contenttype="text/plain"&gt;
 *     &lt;subject&gt;...&lt;/subject&gt;&lt;shortmessage&gt;...&lt;/shortmessage&gt;&lt;longmessage&gt;...&lt;/longmessage&gt;
 *   &lt;/localtemplate&gt;
 * &lt;/notificationtemplate&gt;
 * </pre>
 */
public class LoadNotificationTemplate {

    /**
     * Static, so one setting applies to every instance and every later call; set it before
     * loadTemplate runs.
     */
    private static boolean upgradable;

    /**
     * When true, templates that already exist are replaced by the shipped ones.
     */
    public static void setUpgradable(boolean value) {
        upgradable = value;
    }

    public static boolean isUpgradable() {
        return upgradable;
    }

    /**
     * Adds each template of the zip; one of the same name that exists is replaced when upgradable,
     * else left as it is. With seedOOTB the templates are seeded as the product's own (data level 1).
     */
    public void loadTemplate(Connection connection, String templateZip, boolean seedOOTB, String dbType)
            throws Exception {
        // One factory serves the whole zip, and each entry gets its own builder.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try (ZipFile zip = new ZipFile(templateZip)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directories and entries whose names do not end exactly in .xml, such as a .XML
                // name, are skipped.
                if (entry.isDirectory() || !entry.getName().endsWith(".xml")) {
                    continue;
                }
                Element template;
                try (InputStream in = zip.getInputStream(entry)) {
                    template = factory.newDocumentBuilder().parse(in).getDocumentElement();
                }
                // An exception from one entry stops the loop, and the rows already written for
                // earlier entries stay on the connection.
                seed(connection, template, seedOOTB ? 1 : 0);
                LoadTemplateDataLogger.LOGGER.log(Level.INFO, "Seeded notification template from " + entry.getName());
            }
        }
    }

    private void seed(Connection connection, Element template, int dataLevel) throws SQLException {
        String name = template.getAttribute("templatename");
        Timestamp now = new Timestamp(System.currentTimeMillis());
        Long id = null;
        // Templates are matched by name only; if several rows share the name, the first row
        // returned is used.
        try (PreparedStatement ps = connection.prepareStatement("SELECT ID FROM NOTIFICATIONTEMPLATE WHERE TEMPLATENAME = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    id = rs.getLong(1);
                }
            }
        }
        if (id != null && !upgradable) {
            LoadTemplateDataLogger.LOGGER.log(Level.INFO, "Notification template " + name + " exists; left as it is");
            return;
        }
        if (id != null) {
            // The old locale rows are deleted first so that the inserts below do not add a second
            // set for the same template.
            try (PreparedStatement ps = connection.prepareStatement("DELETE FROM LOCALTEMPLATE WHERE TEMPLATEID = ?")) {
                ps.setLong(1, id);
                ps.executeUpdate();
            }
            // Keeps the row's ID, creation date and status, so anything that points to the
            // template by ID still finds it.
            try (PreparedStatement ps = connection.prepareStatement(
                    "UPDATE NOTIFICATIONTEMPLATE SET EVENTNAME = ?, DESCRIPTION = ?, DATALEVEL = ?, LASTUPDATED = ? WHERE ID = ?")) {
                ps.setString(1, template.getAttribute("eventname"));
                ps.setString(2, template.getAttribute("description"));
                ps.setInt(3, dataLevel);
                ps.setTimestamp(4, now);
                ps.setLong(5, id);
                ps.executeUpdate();
            }
        } else {
            // The key is taken from the sequence before the insert, and nextValue reads only the
            // first row of that query.
            id = nextValue(connection, "SELECT NOTIFICATIONTEMPLATE_SEQ.NEXTVAL FROM DUAL");
            try (PreparedStatement ps = connection.prepareStatement("INSERT INTO NOTIFICATIONTEMPLATE (ID, EVENTNAME, "
                    + "TEMPLATENAME, DESCRIPTION, DATALEVEL, CREATIONDATE, LASTUPDATED, STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
                ps.setLong(1, id);
                ps.setString(2, template.getAttribute("eventname"));
                ps.setString(3, name);
                ps.setString(4, template.getAttribute("description"));
                ps.setInt(5, dataLevel);
                ps.setTimestamp(6, now);
                ps.setTimestamp(7, now);
                ps.setString(8, "Enabled");
                ps.executeUpdate();
            }
        }
        // Matches localtemplate elements at any depth, in document order; each one gets its own
        // key from its sequence, plus the template's data level and timestamp.
        NodeList locales = template.getElementsByTagName("localtemplate");
        for (int i = 0; i < locales.getLength(); i++) {
            Element locale = (Element) locales.item(i);
            try (PreparedStatement ps = connection.prepareStatement("INSERT INTO LOCALTEMPLATE (ID, TEMPLATEID, LOCALE, "
                    + "SUBJECT, SHORTMESSAGE, LONGMESSAGE, ENCODING, CONTENTTYPE, DATALEVEL, CREATIONDATE, LASTUPDATED) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                ps.setLong(1, nextValue(connection, "SELECT LOCALTEMPLATE_SEQ.NEXTVAL FROM DUAL"));
                ps.setLong(2, id);
                ps.setString(3, locale.getAttribute("locale"));
                ps.setString(4, text(locale, "subject"));
                ps.setString(5, text(locale, "shortmessage"));
                ps.setString(6, text(locale, "longmessage"));
                ps.setString(7, locale.getAttribute("encoding"));
                ps.setString(8, locale.getAttribute("contenttype"));
                ps.setInt(9, dataLevel);
                ps.setTimestamp(10, now);
                ps.setTimestamp(11, now);
                ps.executeUpdate();
            }
        }
    }

    private static long nextValue(Connection connection, String query) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(query); ResultSet rs = ps.executeQuery()) {
            // The result of next is not checked, so the query must return a row for getLong to
            // read.
            rs.next();
            return rs.getLong(1);
        }
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        // A missing element gives a null column; when there are several, only the first counts,
        // and its text includes the text of any nested elements.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }
}
