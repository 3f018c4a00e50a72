/*
 * Merges the scheduled task definitions shipped with this release into the copy stored in MDS. It
 * opens a named MDS instance over the database store and loads /db/task.xml as a mutable document.
 * MergeTaskUtil then merges that document with the packaged scheduledTasks.xml. The merged root
 * replaces the old one in place, the change is flushed, and the instance is released in every
 * case. A missing repository document only logs a message, and other failures are logged and
 * thrown as OIMUpgradeException.
 */
package oracle.iam.oimupgrade.standalone.feature.scheduler;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.mdstransferlisteners.util.MergeTaskUtil;
import oracle.iam.oimupgrade.standalone.OIMUpgradable;
import oracle.iam.oimupgrade.standalone.ValidatorUpgradeUtil;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.SessionOptions;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.stores.db.DBMetadataStore;

import org.w3c.dom.Document;

/**
 * Brings the scheduler's task definitions in MDS (/db/task.xml) up to this release (flag
 * oim_ps1_seedscheduledtask_patch): the task definitions this release ships
 * (META-INF/scheduler/scheduledTasks.xml) are merged into the repository's copy with the changes of
 * deltadir/delta_db_task.xml, as a deploy's merge does (MergeTaskUtil).
 */
public class SchedulerTaskUpgrade implements OIMUpgradable {

    private static final String TASKS = "/db/task.xml";
    private static final String SHIPPED_TASKS = "META-INF/scheduler/scheduledTasks.xml";
    private static final String INSTANCE_NAME = "SchedulerTaskUpgrade";

    public void doUpgrade(Connection connection, Map<String, String> map, Logger logger) throws OIMUpgradeException {
        // The step does nothing when the validator says the scheduler upgrade is not needed for
        // these parameters.
        if (!ValidatorUpgradeUtil.performSchedulerUpgrade(map)) {
            return;
        }
        try {
            // The root namespace "/" is mapped to the database store, so any repository path,
            // /db/task.xml included, resolves against it.
            NamespaceConfig root = new NamespaceConfig(Namespace.create("/"), new DBMetadataStore(map.get("MDSSchemaOwner"),
                    map.get("MDSSchemaPassword"), map.get("MDSConnectionString"), map.get("mdsApplication")));
            // The named instance is released in the finally block below, including on the early
            // return.
            MDSInstance instance = MDSInstance.getOrCreateInstance(INSTANCE_NAME,
                    new MDSConfig(null, new PConfig(new NamespaceConfig[] { root }), null), true);
            try {
                MDSSession session = instance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
                Document tasks;
                try {
                    // Only changes made to this mutable document's DOM are saved by flushChanges.
                    tasks = session.getMutableMO(session.getMOReference(TASKS)).getDocument();
                } catch (MetadataNotFoundException e) {
                    WriteLog.writeMessage(logger, ODLLevel.NOTIFICATION, "No scheduled task definitions at " + TASKS + " to upgrade");
                    // A repository without the task document is not an error: the step logs a
                    // message and returns without flushing.
                    return;
                }
                // The merge works in a scheduler_merge directory under loggingDirectory and is
                // given the source and target versions from the parameters.
                Document merged = MergeTaskUtil.mergeEntity(shipped(), tasks, TASKS,
                        map.get("loggingDirectory") + File.separator + "scheduler_merge", map.get("sourceVersion"),
                        map.get("targetVersion"));
                // The merged root belongs to another Document, so it is imported first. Replacing
                // the root element keeps the repository's own document object, which is the one
                // being saved.
                tasks.replaceChild(tasks.importNode(merged.getDocumentElement(), true), tasks.getDocumentElement());
                // The change is written to the repository only here, so a failure in the merge
                // leaves /db/task.xml unchanged.
                session.flushChanges();
                WriteLog.writeMessage(logger, ODLLevel.NOTIFICATION, "Scheduled task definitions of " + TASKS
                        + " merged with those of this release");
            } finally {
                MDSInstance.releaseInstance(INSTANCE_NAME);
            }
        } catch (OIMUpgradeException e) {
            WriteLog.write(logger, e);
            throw e;
        } catch (Exception e) {
            WriteLog.write(logger, e);
            throw new OIMUpgradeException("Error in upgrading the scheduled task definitions of " + TASKS, e);
        }
    }

    /**
     * Parses the task definitions packaged on the classpath. With namespace awareness turned on,
     * element namespaces survive the merge.
     */
    private Document shipped() throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // If the resource is absent the stream is null, and parse then throws an
        // IllegalArgumentException, which doUpgrade wraps.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(SHIPPED_TASKS)) {
            return dbf.newDocumentBuilder().parse(in);
        }
    }

    public void preUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {
    }

    /**
     * There is no precondition check, so this always reports the step as ready to run.
     */
    public boolean examine(Connection connection, Map<String, String> map, Logger logger) {
        return true;
    }

    public void postUpgradeReport(Connection connection, Map<String, String> map, Logger logger) {
    }
}
