/*
 * Drives the system configuration service in-process through Platform, with no client sign-in.
 * Each test works on keywords of its own and, when it reaches its end, deletes every property it
 * added, so tests do not see one another's data. Update and delete take a date that the service
 * compares with the property's last change, and it refuses writes that are stale. A read of a
 * missing keyword surfaces NoSuchSystemPropertyExistException as the cause of a
 * SystemConfigurationServiceException, while update and delete throw it directly.
 */
package oracle.iam.conf.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.NoSuchSystemPropertyExistException;
import oracle.iam.conf.exception.StaleDataException;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.exception.SystemPropertyAlreadyExistException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.Platform;

import org.junit.Test;

public class SystemConfigurationServiceImplTest {

    /**
     * Looked up afresh on every call; each test keeps the result in a local variable.
     */
    private static SystemConfigurationService service() {
        return Platform.getService(SystemConfigurationService.class);
    }

    /**
     * Sets only keyword and value; the id stays unset, so callers that update or rename must set
     * it themselves.
     */
    private static SystemProperty property(String keyword, String value) {
        SystemProperty prop = new SystemProperty();
        prop.setPtyKeyword(keyword);
        prop.setPtyValue(value);
        return prop;
    }

    /**
     * fail() sits inside the try, but the AssertionError it throws is not a
     * SystemConfigurationServiceException, so it escapes the catch and fails the test.
     */
    private static void assertUnknown(SystemConfigurationService service, String keyword) {
        try {
            service.getSystemProperty(keyword);
            fail();
        } catch (SystemConfigurationServiceException e) {
            assertTrue(e.getCause() instanceof NoSuchSystemPropertyExistException);
        }
    }

    /** A property is added, read by its keyword, changed and deleted through the service. */
    @Test
    public void addsReadsUpdatesAndDeletesAProperty() throws Exception {
        SystemConfigurationService service = service();
        // The add returns the new key as a long, while the property read back holds its id as a
        // string, hence String.valueOf below.
        long key = service.addSystemProperty(property("Test.Conf.Lifecycle", "one"));

        SystemProperty read = service.getSystemProperty("Test.Conf.Lifecycle");
        assertEquals(String.valueOf(key), read.getId());
        assertEquals("one", read.getPtyValue());

        SystemProperty changed = property("Test.Conf.Lifecycle", "two");
        // The id taken from the read is what picks the property to change.
        changed.setId(read.getId());
        service.updateSystemProperty(changed, new Date());
        assertEquals("two", service.getSystemProperty("Test.Conf.Lifecycle").getPtyValue());

        // Deleting by keyword returns the key of the property removed, which must be the one the
        // add returned.
        assertEquals(key, service.deleteSystemProperty("Test.Conf.Lifecycle", new Date()));
        assertUnknown(service, "Test.Conf.Lifecycle");
    }

    /** A keyword already in use is refused, when adding and when renaming. */
    @Test
    public void refusesAKeywordInUse() throws Exception {
        SystemConfigurationService service = service();
        service.addSystemProperty(property("Test.Conf.Taken", "a"));
        long other = service.addSystemProperty(property("Test.Conf.Other", "b"));
        try {
            service.addSystemProperty(property("Test.Conf.Taken", "c"));
            fail();
        } catch (SystemPropertyAlreadyExistException expected) {
        }
        // Gives the second property the first one's keyword, so this update is a rename onto a
        // keyword already in use.
        SystemProperty renamed = property("Test.Conf.Taken", "b");
        renamed.setId(String.valueOf(other));
        try {
            service.updateSystemProperty(renamed, new Date());
            fail();
        } catch (SystemPropertyAlreadyExistException expected) {
        }
        // The first property still holds "a", so neither refused call changed it.
        assertEquals("a", service.getSystemProperty("Test.Conf.Taken").getPtyValue());
        service.deleteSystemProperty("Test.Conf.Taken", new Date());
        service.deleteSystemProperty("Test.Conf.Other", new Date());
    }

    /** A change or delete with a date before the property's last change is refused as stale. */
    @Test
    public void refusesStaleChanges() throws Exception {
        SystemConfigurationService service = service();
        service.addSystemProperty(property("Test.Conf.Stale", "v1"));
        SystemProperty read = service.getSystemProperty("Test.Conf.Stale");
        // readOn is taken before the 20 ms pause and the update after it gets a later date, so
        // readOn lies before the last change even at millisecond resolution.
        Date readOn = new Date();
        Thread.sleep(20);
        SystemProperty other = property("Test.Conf.Stale", "v2");
        other.setId(read.getId());
        service.updateSystemProperty(other, new Date());

        SystemProperty late = property("Test.Conf.Stale", "v3");
        late.setId(read.getId());
        try {
            service.updateSystemProperty(late, readOn);
            fail();
        } catch (StaleDataException expected) {
        }
        try {
            service.deleteSystemProperty("Test.Conf.Stale", readOn);
            fail();
        } catch (StaleDataException expected) {
        }
        // Still v2, so neither stale call took effect.
        assertEquals("v2", service.getSystemProperty("Test.Conf.Stale").getPtyValue());
        service.deleteSystemProperty("Test.Conf.Stale", new Date());
    }

    /** Reading, changing or deleting a property that isn't there is refused. */
    @Test
    public void refusesAnUnknownProperty() throws Exception {
        SystemConfigurationService service = service();
        assertUnknown(service, "Test.Conf.Unknown");
        SystemProperty unknown = property("Test.Conf.Unknown", "x");
        // The id and keyword belong to no property, so update and delete must both refuse them.
        unknown.setId("-7");
        try {
            service.updateSystemProperty(unknown, new Date());
            fail();
        } catch (NoSuchSystemPropertyExistException expected) {
        }
        try {
            service.deleteSystemProperty("Test.Conf.Unknown", new Date());
            fail();
        } catch (NoSuchSystemPropertyExistException expected) {
        }
    }
}
