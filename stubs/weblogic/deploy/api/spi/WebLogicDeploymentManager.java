// Stand-in for the application server's deployment manager (weblogic.deploy.api.spi).
package weblogic.deploy.api.spi;

import java.io.File;

import javax.enterprise.deploy.spi.DeploymentManager;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.exceptions.TargetException;
import javax.enterprise.deploy.spi.status.ProgressObject;

public interface WebLogicDeploymentManager extends DeploymentManager {

    /** Distributes and starts the module on the targets. */
    ProgressObject deploy(Target[] targets, File module, File plan, DeploymentOptions options)
            throws TargetException, IllegalStateException;
}
