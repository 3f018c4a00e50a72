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
import oracle.iam.ida.vo.IDAConfiguration;
import oracle.soa.management.facade.Composite;

/**
 * The identity audit configuration, kept as one XML document in IDA_CONFIGURATION; the defaults
 * of IDAConfiguration until one is saved.
 */
public class IDAConfigurationManagerImpl implements IDAConfigurationManager {

    private static final String CLASSNAME = IDAConfigurationManagerImpl.class.getName();

    public Map<String, Composite> getIdentityAuditComposites(String name) {
        throw new UnsupportedOperationException("The identity audit composites are not deployed on this server");
    }

    public IDAConfiguration loadIDAConfiguration() {
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT IDC_DOCUMENT FROM IDA_CONFIGURATION WHERE IDC_KEY = 1");
             ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
                return new IDAConfiguration();
            }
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
            IDAStore.update(con, "MERGE INTO IDA_CONFIGURATION KEY (IDC_KEY) VALUES (1, ?)", xml.toString());
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "saveIDAConfiguration", e);
        }
    }
}
