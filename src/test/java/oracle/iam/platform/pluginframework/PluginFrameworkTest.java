package oracle.iam.platform.pluginframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;

import org.junit.Test;

public class PluginFrameworkTest {

    /** The attribute resolver registered in the main META-INF/plugin.xml runs for the authorization check. */
    @Test
    public void authorizationRunsTheRegisteredAttributeResolver() throws Exception {
        // The target object entry holds the id that was passed, "42".
        assertEquals(Collections.singletonMap(ResourceSecurityAttributes.RESOURCE_TARGET_OBJ.getId(), "42"),
                     AuthorizationServiceUtil.getSecurityTargetEntityMap("1", "42", Resources.IDENTITY_AUDIT_RULE));
    }

    /** A point's plug-ins keep their order of registration; a second registration of an id replaces the first. */
    @Test
    public void pluginsKeepRegistrationOrderAndALaterRegistrationReplaces() throws Exception {
        List<Plugin> plugins = PluginFramework.getPluginRegistry().getPlugins("test.pluginframework.Ordered");
        List<String> found = new ArrayList<String>();
        for (Plugin plugin : plugins) {
            found.add(plugin.getName() + " " + plugin.getPluginID());
        }
        // "again" replaced an earlier registration of ArrayList but kept its first position, ahead
        // of "second".
        assertEquals(Arrays.asList("again java.util.ArrayList", "second java.util.LinkedList"), found);
    }

    /** An unknown point has no plug-ins; an id looked up there is taken as a class name, checked against a class point. */
    @Test
    public void unknownPointFallsBackToTheClassNamedByTheId() throws Exception {
        PluginRegistry registry = PluginFramework.getPluginRegistry();
        assertTrue(registry.getPlugins("test.pluginframework.Unknown").isEmpty());
        // At an unknown point, the id is loaded as a class name and instantiated.
        assertTrue(registry.getPluginInstance("test.pluginframework.Unknown", "java.util.ArrayList") instanceof ArrayList);
        assertTrue(registry.getPluginInstance("java.util.List", "java.util.ArrayList") instanceof ArrayList);
        try {
            // ArrayList does not implement Map, so a class point rejects it with a
            // PluginException.
            registry.getPluginInstance("java.util.Map", "java.util.ArrayList");
            fail("a class that does not implement the point was made");
        } catch (PluginException expected) {
        }
    }

    /** A plug-in whose class can't load fails with a PluginException, registered or not. */
    @Test
    public void pluginWhoseClassCannotLoadFails() throws Exception {
        PluginRegistry registry = PluginFramework.getPluginRegistry();
        // Listing the ids does not load the classes, so the broken plug-in is still listed.
        assertEquals(Arrays.asList("test.pluginframework.NoSuchPlugin"), registry.getPluginIDs("test.pluginframework.Broken"));
        for (String point : Arrays.asList("test.pluginframework.Broken", "test.pluginframework.Unknown")) {
            try {
                registry.getPluginInstance(point, "test.pluginframework.NoSuchPlugin");
                fail("no PluginException at " + point);
            } catch (PluginException expected) {
                // In both cases, the missing class shows as the cause.
                assertTrue(expected.getCause() instanceof ClassNotFoundException);
            }
        }
    }
}
