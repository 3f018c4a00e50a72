/*
 * Checks that the legacy getPropertyValue reads system properties as SystemConfigurationService
 * writes them. A property is added and then updated through the service, and after each step
 * getPropertyValue must return the new value. A property not created here is also read, and an
 * unknown keyword must raise tcPropertyNotFoundException.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.tcUtilityFactory;

import java.util.Date;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;

import org.junit.Test;

public class tcPropertyOperationsIntfTest {

    /** A system property is read, updated through the configuration service and read again; an unknown one is refused. */
    @Test
    public void systemPropertyIsReadAndUpdated() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcPropertyOperationsIntf properties = (tcPropertyOperationsIntf) factory.getUtility("Thor.API.Operations.tcPropertyOperationsIntf");
            // getService looks up the configuration service by its interface name from the same
            // factory that supplies the legacy utility.
            SystemConfigurationService config = (SystemConfigurationService) factory.getService("oracle.iam.conf.api.SystemConfigurationService");
            SystemProperty property = new SystemProperty();
            property.setPtyKeyword("LegacyTest.Property");
            property.setPtyValue("first");
            config.addSystemProperty(property);
            assertEquals("first", properties.getPropertyValue("LegacyTest.Property"));

            SystemProperty read = config.getSystemProperty("LegacyTest.Property");
            read.setPtyValue("second");
            // The update is applied to the object read back from the service, with the current
            // time as the update date.
            config.updateSystemProperty(read, new Date());
            assertEquals("second", properties.getPropertyValue("LegacyTest.Property"));
            // This property is not created by the test, which expects its stored value to be "3".
            assertEquals("3", properties.getPropertyValue("OIM.DBConnectionRetryAttempts"));
            try {
                properties.getPropertyValue("LegacyTest.NoSuchProperty");
                fail("an unknown property was read");
            } catch (tcPropertyNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
