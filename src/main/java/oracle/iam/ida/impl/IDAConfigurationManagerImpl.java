package oracle.iam.ida.impl;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import oracle.iam.ida.api.IDAConfigurationManager;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.soa.IDAWorkflowService;
import oracle.iam.ida.vo.IDAConfiguration;
import oracle.iam.platform.Platform;
import oracle.soa.management.facade.Composite;

/**
 * The identity audit configuration, kept as one XML document in IDA_CONFIGURATION; the defaults
 * of IDAConfiguration until one is saved. The identity audit composites are those deployed on the
 * SOA server with the property identityAuditComposite true.
 */
public class IDAConfigurationManagerImpl implements IDAConfigurationManager {

    /**
     * Name passed to the server-exception helper alongside the failing method's name.
     */
    private static final String CLASSNAME = IDAConfigurationManagerImpl.class.getName();

    /** The deployed identity audit composites whose name holds the given text, through the IDA workflow service. */
    public Map<String, Composite> getIdentityAuditComposites(String name) {
        return Platform.getService(IDAWorkflowService.class).findIdentityAuditComposites(name);
    }

    /**
     * The whole configuration is the single row with IDC_KEY 1. With no row, a new
     * IDAConfiguration with its defaults is returned, so an empty store reads without error.
     */
    public IDAConfiguration loadIDAConfiguration() {
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT IDC_DOCUMENT FROM IDA_CONFIGURATION WHERE IDC_KEY = 1");
             ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
                return new IDAConfiguration();
            }
            // The stored XML must unmarshal to IDAConfiguration. Any JAXB or SQL failure is logged
            // and rethrown as a server exception.
            return (IDAConfiguration) JAXBContext.newInstance(IDAConfiguration.class).createUnmarshaller()
                    .unmarshal(new StringReader(rs.getString(1)));
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "loadIDAConfiguration", e);
        }
    }

    public void saveIDAConfiguration(IDAConfiguration configuration) {
        try (Connection con = IDAStore.connection()) {
            StringWriter xml = new StringWriter();
            JAXBContext.newInstance(IDAConfiguration.class).createMarshaller().marshal(configuration, xml);
            // MERGE on IDC_KEY writes row 1 whether or not it exists, so the first save inserts
            // and later saves replace it.
            IDAStore.update(con, "MERGE INTO IDA_CONFIGURATION KEY (IDC_KEY) VALUES (1, ?)", xml.toString());
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "saveIDAConfiguration", e);
        }
    }
}
