/*
 * Stores reconciliation profiles as XML documents keyed by name in RECON_PROFILES and builds
 * database staging tables from them. A profile passes through JAXB both ways: configure marshals
 * and stores it, then, when the profile asks for configuration, walks its form tree depth first,
 * creating one table per form and a sequence for each form with a primary attribute.
 * Configure-by-name, export and delete first require the stored document and throw
 * ConfigNotFoundException with the name as message when it is absent. Each database call opens and
 * closes its own connection from the DataSource, which must be set before any other method is
 * used.
 */
package oracle.iam.reconciliation.impl;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.config.api.ProfileManager;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.config.vo.Type;
import oracle.iam.reconciliation.exception.ConfigNotFoundException;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.util.StreamUtils;

/**
 * Keeps the reconciliation profiles (their documents, in RECON_PROFILES) and configures them: a
 * profile's form and child forms get their staging tables, with a sequence for the primary
 * attribute; a child form's table also holds its rows' event and parent row. The profile documents shipped under META-INF/recon/ are imported at start when the
 * store does not hold them yet.
 */
public class ReconConfigServiceImpl implements ReconConfigService, ProfileManager {

    /**
     * Spring pattern matching every .xml file directly under META-INF/recon/ in every classpath
     * root, not only the first root found.
     */
    private static final String SHIPPED_PROFILES = "classpath*:META-INF/recon/*.xml";

    /**
     * Null until setDataSource runs; every query method below calls getConnection on it, so using
     * the service before then throws NullPointerException.
     */
    private DataSource dataSource;

    /** The database the profiles and staging tables are kept in. */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void importShippedProfiles() throws Exception {
        // Each shipped document is parsed here only to read its name; an unparsable one throws
        // SuperRuntimeException from unmarshal, and the remaining resources are not processed.
        for (Resource resource : new PathMatchingResourcePatternResolver().getResources(SHIPPED_PROFILES)) {
            String xml = StreamUtils.copyToString(resource.getInputStream(), java.nio.charset.StandardCharsets.UTF_8);
            // A name that is already stored is skipped, so a stored profile is never overwritten
            // by its shipped copy, and running the import again changes nothing.
            if (findProfileXml(unmarshal(xml).getName()) == null) {
                // importProfile parses the same text again and goes through configure, so a newly
                // imported shipped profile also gets its staging tables when it asks for them.
                importProfile(xml);
            }
        }
    }

    public void configure(Profile profile) {
        // The document is stored before any table is created, and it is stored even when
        // shouldConfigure is false.
        store(profile.getName(), marshal(profile));
        if (profile.shouldConfigure()) {
            // Starts the recursion at the top form with no parent, which gives that form no RE_KEY
            // or parent-key column.
            createStagingTables(profile.getForm());
        }
    }

    public Profile getProfile(String profileName) {
        String xml = findProfileXml(profileName);
        // Returns null rather than throwing for an unknown name; requireProfile turns that null
        // into ConfigNotFoundException.
        return xml == null ? null : unmarshal(xml);
    }

    public void configureProfile(String profileName) {
        // Builds tables whatever the stored profile's shouldConfigure flag says; because of IF NOT
        // EXISTS, repeated calls leave existing tables as they are.
        createStagingTables(requireProfile(profileName).getForm());
    }

    /** Takes a profile document, stores it and configures it. */
    public void importProfile(String profileXml) {
        configure(unmarshal(profileXml));
    }

    public String exportProfile(String profileName) {
        // Parses the document only to prove that it exists, then returns the raw stored text, so
        // the result is exactly what is stored and not a re-marshalled copy.
        requireProfile(profileName);
        return findProfileXml(profileName);
    }

    public void deleteProfile(String profileName) {
        requireProfile(profileName);
        // Removes only the document; the staging tables and sequences built from it remain.
        update("DELETE FROM RECON_PROFILES WHERE RP_NAME = ?", profileName);
    }

    private Profile requireProfile(String profileName) {
        Profile profile = getProfile(profileName);
        if (profile == null) {
            throw new ConfigNotFoundException(profileName);
        }
        return profile;
    }

    private void createStagingTables(Form form) {
        createStagingTables(form, null);
    }

    /**
     * The form's staging table; a child form's rows also refer to their event (RE_KEY) and to
     * their parent's row, by the column of the parent form's primary attribute. RE_NULLS holds the
     * names of the attributes a row's data carried as null.
     */
    private void createStagingTables(Form form, Form parent) {
        // Example: a child form under a parent whose primary attribute is staged as P_ID, with a
        // String attribute A and a primary Number attribute C_ID, gives the columns P_ID
        // NUMBER(19), RE_KEY NUMBER(19), A VARCHAR2(4000), C_ID NUMBER(19) PRIMARY KEY, RE_NULLS
        // VARCHAR2(4000), plus a sequence named after its staging table with _SEQ added.
        StringBuilder columns = new StringBuilder();
        String sequence = null;
        if (parent != null) {
            for (TargetAttribute attribute : parent.getTargetAttributes()) {
                if (attribute.isPrimary()) {
                    // The parent-key column is always typed NUMBER(19), whatever type the parent
                    // declares for that attribute.
                    columns.append(attribute.getStagingField().getName()).append(" NUMBER(19)");
                }
            }
            // RE_KEY is added only when the child does not already stage an attribute under that
            // name, compared case-insensitively; otherwise the column would appear twice.
            if (!hasColumn(form, "RE_KEY")) {
                columns.append(columns.length() > 0 ? ", " : "").append("RE_KEY NUMBER(19)");
            }
        }
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (columns.length() > 0) {
                columns.append(", ");
            }
            columns.append(attribute.getStagingField().getName()).append(' ').append(columnType(attribute.getType()));
            if (attribute.isPrimary()) {
                columns.append(" PRIMARY KEY");
                // A form without a primary attribute leaves sequence null and so gets no sequence.
                sequence = form.getStagingTableName() + "_SEQ";
            }
        }
        columns.append(", RE_NULLS VARCHAR2(4000)");
        Connection conn = null;
        Statement stmt = null;
        try {
            conn = dataSource.getConnection();
            stmt = conn.createStatement();
            // IF NOT EXISTS leaves an existing table unchanged, even when the form's attributes
            // have changed since it was created.
            stmt.execute("CREATE TABLE IF NOT EXISTS " + form.getStagingTableName() + " (" + columns + ")");
            if (sequence != null) {
                stmt.execute("CREATE SEQUENCE IF NOT EXISTS " + sequence);
            }
        } catch (SQLException e) {
            throw new SuperRuntimeException(e);
        } finally {
            close(stmt, conn);
        }
        // Children are handled after their parent's table exists; each passes its own form as the
        // parent, so a grandchild refers to its child's primary column.
        for (Form child : form.getForm()) {
            createStagingTables(child, form);
        }
    }

    private static boolean hasColumn(Form form, String column) {
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            // Names are compared case-insensitively; this check exists only to avoid a second
            // RE_KEY column.
            if (column.equalsIgnoreCase(attribute.getStagingField().getName())) {
                return true;
            }
        }
        return false;
    }

    private static String columnType(Type type) {
        // Number and ITResource become NUMBER(19), Date becomes TIMESTAMP, and any other type,
        // including null, falls through to VARCHAR2(4000).
        if (type == Type.Number || type == Type.ITResource) {
            return "NUMBER(19)";
        }
        if (type == Type.Date) {
            return "TIMESTAMP";
        }
        return "VARCHAR2(4000)";
    }

    private void store(String name, String xml) {
        // A lookup chooses between insert and update; in both statements the XML is bound first
        // and the name second.
        if (findProfileXml(name) == null) {
            update("INSERT INTO RECON_PROFILES (RP_XML, RP_NAME) VALUES (?, ?)", xml, name);
        } else {
            update("UPDATE RECON_PROFILES SET RP_XML = ? WHERE RP_NAME = ?", xml, name);
        }
    }

    private String findProfileXml(String name) {
        Connection conn = null;
        PreparedStatement stmt = null;
        try {
            conn = dataSource.getConnection();
            stmt = conn.prepareStatement("SELECT RP_XML FROM RECON_PROFILES WHERE RP_NAME = ?");
            stmt.setString(1, name);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is read, and a missing name yields null; the ResultSet
            // is released when close shuts its statement.
            return rs.next() ? rs.getString(1) : null;
        } catch (SQLException e) {
            throw new SuperRuntimeException(e);
        } finally {
            close(stmt, conn);
        }
    }

    private void update(String sql, Object... params) {
        Connection conn = null;
        PreparedStatement stmt = null;
        try {
            conn = dataSource.getConnection();
            stmt = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1, hence i + 1; setObject leaves the SQL type
                // to the driver, based on each Java value.
                stmt.setObject(i + 1, params[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new SuperRuntimeException(e);
        } finally {
            close(stmt, conn);
        }
    }

    /**
     * Closes the statement before the connection and ignores any SQLException, so a failure here
     * never replaces an exception already thrown in the caller's try block.
     */
    private static void close(Statement stmt, Connection conn) {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            // nothing more can be done while closing
        }
    }

    private static String marshal(Profile profile) {
        try {
            StringWriter out = new StringWriter();
            // Produces the text stored in RP_XML; any JAXB failure is rethrown unchecked as
            // SuperRuntimeException.
            JAXBContext.newInstance(Profile.class).createMarshaller().marshal(profile, out);
            return out.toString();
        } catch (JAXBException e) {
            throw new SuperRuntimeException(e);
        }
    }

    private static Profile unmarshal(String xml) {
        try {
            // Casts the document root to Profile; JAXB failures, including malformed XML, surface
            // as SuperRuntimeException.
            return (Profile) JAXBContext.newInstance(Profile.class).createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            throw new SuperRuntimeException(e);
        }
    }
}
