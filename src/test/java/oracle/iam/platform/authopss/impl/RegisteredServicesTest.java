/*
 * Looks services up by interface through Platform and checks their authorization flag. Each public
 * authorization service reports that authorization is required, and its Internal counterpart
 * reports that it is not. It then checks that the plug-in registry lists the request context
 * resolver, identity audit context resolver and request provisioning helper implementations under
 * their extension point names.
 */
package oracle.iam.platform.authopss.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.iam.ida.plugin.IdentityAuditContextResolverImpl;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.EntityPublicationServiceInternal;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.request.plugins.RequestContextResolverImpl;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.requestactions.plugins.RequestProvHelperImpl;

import org.junit.Test;

/**
 * The services and plug-ins the server's code asks for by their interface are handed out: the
 * internal service variants skip the authorization checks, the public ones keep them.
 */
public class RegisteredServicesTest {

    @Test
    public void theServicesAndPluginsAreHandedOut() throws Exception {
        assertTrue(Platform.getService(AdminRoleService.class).isAuthorizationRequired());
        assertFalse(Platform.getService(AdminRoleServiceInternal.class).isAuthorizationRequired());
        assertTrue(Platform.getService(EntityPublicationService.class).isAuthorizationRequired());
        assertFalse(Platform.getService(EntityPublicationServiceInternal.class).isAuthorizationRequired());

        PluginRegistry registry = PluginFramework.getPluginRegistry();
        // Plug-in IDs are the implementation class names, looked up under the extension point's
        // fully qualified interface name given as a string.
        assertTrue(registry.getPluginIDs("oracle.iam.platform.authopss.spi.RequestContextResolver")
                .contains(RequestContextResolverImpl.class.getName()));
        assertTrue(registry.getPluginIDs("oracle.iam.platform.authopss.spi.IdentityAuditContextResolver")
                .contains(IdentityAuditContextResolverImpl.class.getName()));
        assertTrue(registry.getPluginIDs("oracle.iam.request.plugins.RequestProvHelper")
                .contains(RequestProvHelperImpl.class.getName()));
        // RequestUtil hands out an instance of the same helper class that the registry lists.
        assertTrue(RequestUtil.getProvHelper() instanceof RequestProvHelperImpl);
    }
}
