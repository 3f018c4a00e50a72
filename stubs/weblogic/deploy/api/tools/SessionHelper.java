// Stand-in for the application server's deployment session helper (weblogic.deploy.api.tools).
// The domain behind an admin address is a plain in-memory host: it keeps the modules deployed
// through it (by module id, with their type and targets) for the life of the process; its
// targets are the servers named in those deployments.
package weblogic.deploy.api.tools;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.deploy.shared.ActionType;
import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.status.ClientConfiguration;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressListener;
import javax.enterprise.deploy.spi.status.ProgressObject;

import weblogic.deploy.api.spi.DeploymentOptions;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class SessionHelper {

    private static final Map<String, Domain> DOMAINS = new HashMap<String, Domain>();

    /**
     * User and password are ignored and nothing is contacted, so any credentials give a manager,
     * unlike the real helper, which connects to the admin server and authenticates.
     */
    public static WebLogicDeploymentManager getDeploymentManager(String protocol, String host, String port,
            String user, String password) throws DeploymentManagerCreationException {
        if (host == null || port == null) {
            throw new DeploymentManagerCreationException("No admin server address");
        }
        final Domain domain;
        synchronized (DOMAINS) {
            domain = DOMAINS.computeIfAbsent(protocol + "://" + host + ":" + port, k -> new Domain());
        }
        return (WebLogicDeploymentManager) Proxy.newProxyInstance(SessionHelper.class.getClassLoader(),
                new Class<?>[] { WebLogicDeploymentManager.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getTargets":
                        return domain.targets();
                    case "getAvailableModules":
                    case "getRunningModules":
                        return domain.modules((ModuleType) args[0], (Target[]) args[1]);
                    // Always empty here, so every module the domain holds counts as running,
                    // unlike a real domain, which lists its stopped modules.
                    case "getNonRunningModules":
                        return new TargetModuleID[0];
                    case "deploy":
                        return domain.deploy((Target[]) args[0], (File) args[1], (DeploymentOptions) args[3]);
                    case "undeploy":
                        return domain.undeploy((TargetModuleID[]) args[0]);
                    // Does nothing here; the real manager closes its admin server connection.
                    case "release":
                        return null;
                    case "toString":
                        return "deployment manager of " + host + ":" + port;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    // Other DeploymentManager methods, such as distribute, start, stop and
                    // redeploy, throw here rather than act.
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static final class Domain {

        private final Map<String, ModuleType> types = new LinkedHashMap<String, ModuleType>();
        private final Map<String, List<Target>> targets = new LinkedHashMap<String, List<Target>>();

        synchronized Target[] targets() {
            Set<String> names = new LinkedHashSet<String>();
            for (List<Target> list : targets.values()) {
                for (Target t : list) {
                    names.add(t.getName());
                }
            }
            List<Target> result = new ArrayList<Target>();
            for (String name : names) {
                result.add(new Server(name));
            }
            return result.toArray(new Target[0]);
        }

        synchronized TargetModuleID[] modules(ModuleType type, Target[] on) {
            Set<String> wanted = new LinkedHashSet<String>();
            for (Target t : on) {
                if (t != null) {
                    wanted.add(t.getName());
                }
            }
            List<TargetModuleID> result = new ArrayList<TargetModuleID>();
            for (Map.Entry<String, List<Target>> module : targets.entrySet()) {
                if (type == null || type.equals(types.get(module.getKey()))) {
                    for (Target t : module.getValue()) {
                        if (wanted.contains(t.getName())) {
                            result.add(new Module(module.getKey(), t));
                        }
                    }
                }
            }
            return result.toArray(new TargetModuleID[0]);
        }

        synchronized ProgressObject deploy(Target[] on, File file, DeploymentOptions options) {
            String fileName = file.getName();
            String id = options != null && options.getName() != null ? options.getName()
                    : fileName.replaceFirst("\\.[^.]*$", "");
            List<Target> list = new ArrayList<Target>();
            for (Target t : on) {
                if (t != null) {
                    list.add(new Server(t.getName()));
                }
            }
            types.put(id, fileName.endsWith(".war") ? ModuleType.WAR : fileName.endsWith(".rar") ? ModuleType.RAR
                    : fileName.endsWith(".jar") ? ModuleType.EJB : ModuleType.EAR);
            targets.put(id, list);
            List<TargetModuleID> result = new ArrayList<TargetModuleID>();
            for (Target t : list) {
                result.add(new Module(id, t));
            }
            return new Progress(CommandType.DISTRIBUTE, result.toArray(new TargetModuleID[0]), "Deployed " + id);
        }

        synchronized ProgressObject undeploy(TargetModuleID[] ids) {
            for (TargetModuleID id : ids) {
                List<Target> list = targets.get(id.getModuleID());
                if (list != null) {
                    list.removeIf(t -> t.getName().equals(id.getTarget().getName()));
                    if (list.isEmpty()) {
                        targets.remove(id.getModuleID());
                        types.remove(id.getModuleID());
                    }
                }
            }
            return new Progress(CommandType.UNDEPLOY, ids, "Undeployed " + Arrays.toString(ids));
        }
    }

    private static final class Server implements Target {

        private final String name;

        Server(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return "server " + name;
        }

        public String toString() {
            return name;
        }
    }

    private static final class Module implements TargetModuleID {

        private final String moduleId;
        private final Target target;

        Module(String moduleId, Target target) {
            this.moduleId = moduleId;
            this.target = target;
        }

        public Target getTarget() {
            return target;
        }

        public String getModuleID() {
            return moduleId;
        }

        public String getWebURL() {
            return null;
        }

        public TargetModuleID getParentTargetModuleID() {
            return null;
        }

        public TargetModuleID[] getChildTargetModuleID() {
            return new TargetModuleID[0];
        }

        public String toString() {
            return moduleId + " on " + target.getName();
        }
    }

    /** The outcome of an operation, which the in-memory domain completes at once. */
    private static final class Progress implements ProgressObject, DeploymentStatus {

        private final CommandType command;
        private final TargetModuleID[] result;
        private final String message;

        Progress(CommandType command, TargetModuleID[] result, String message) {
            this.command = command;
            this.result = result;
            this.message = message;
        }

        public DeploymentStatus getDeploymentStatus() {
            return this;
        }

        public TargetModuleID[] getResultTargetModuleIDs() {
            return result;
        }

        public ClientConfiguration getClientConfiguration(TargetModuleID id) {
            return null;
        }

        public boolean isCancelSupported() {
            return false;
        }

        public void cancel() {
            throw new UnsupportedOperationException("cancel");
        }

        public boolean isStopSupported() {
            return false;
        }

        public void stop() {
            throw new UnsupportedOperationException("stop");
        }

        /**
         * Listeners are dropped and never called, since each operation is already complete when
         * returned, unlike the real server, which reports progress as it goes.
         */
        public void addProgressListener(ProgressListener listener) {
        }

        public void removeProgressListener(ProgressListener listener) {
        }

        public StateType getState() {
            return StateType.COMPLETED;
        }

        public CommandType getCommand() {
            return command;
        }

        public ActionType getAction() {
            return ActionType.EXECUTE;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCompleted() {
            return true;
        }

        public boolean isFailed() {
            return false;
        }

        public boolean isRunning() {
            return false;
        }
    }
}
