package oracle.iam.scheduler.seed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.iam.platform.Platform;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.CronTrigger;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Seeds scheduler jobs from a jobs file and deletes listed jobs (the upgrade's scheduler step).
 *
 * The scheduler of this program (oracle.iam.scheduler.impl.SchedulerServiceImpl) keeps its task
 * definitions and jobs in memory, so the tasks and jobs are handed to the scheduler service
 * (Platform.getService(SchedulerService.class)) instead of being written to the database; the
 * database arguments are therefore not used.
 *
 * The jobs file uses the element names of the task-definition documents that
 * SchedulerService.createScheduledTask(Document) reads, plus "job" elements:
 * <pre>
 * &lt;scheduledTasks&gt;
 *   &lt;task&gt;... a task definition, as createScheduledTask(Document) reads it ...&lt;/task&gt;
 *   &lt;job&gt;
 *     &lt;name&gt;job name&lt;/name&gt;
 *     &lt;task-name&gt;name of the scheduled task it runs&lt;/task-name&gt;
 *     &lt;cron-expression&gt;Quartz cron expression (optional: without it the job is not scheduled)&lt;/cron-expression&gt;
 *     &lt;parameters&gt;
 *       &lt;string-param value="Full"&gt;Mode&lt;/string-param&gt;
 *     &lt;/parameters&gt;
 *   &lt;/job&gt;
 * &lt;/scheduledTasks&gt;
 * </pre>
 * A job's parameter element is written like a task's (its text is the parameter's name) and
 * carries the job's value in its "value" attribute; a job gets every parameter of its task.
 */
public class SeedSchedulerData {

    private SeedSchedulerData() {
    }

    /**
     * Deletes the listed jobs that exist, then creates the task definitions of the jobs file and
     * adds (and, with a cron expression, schedules) each of its jobs that does not exist yet; an
     * existing job is left as it is. With logging "ON" (ignoring case), each step is appended to
     * SeedSchedulerData.log in the log directory.
     *
     * @param userName         database user (not used, see the class comment)
     * @param password         database password (not used)
     * @param dataSourceClass  JDBC data source class (not used)
     * @param jdbcURL          JDBC URL (not used)
     * @param jobsFile         path of the jobs file; a missing file seeds nothing
     * @param logDirectory     directory of the log file
     * @param logging          "ON" to write the log file
     * @param jobsToDelete     names of the jobs to delete, or null
     */
    public static void loadSchedulerData(String userName, String password, String dataSourceClass, String jdbcURL,
                                         String jobsFile, String logDirectory, String logging,
                                         String[] jobsToDelete) throws Exception {
        PrintWriter log = null;
        // Without a log directory nothing is logged, even with logging ON; the file is appended
        // to, so earlier runs' entries stay.
        if ("ON".equalsIgnoreCase(logging) && logDirectory != null) {
            log = new PrintWriter(new FileWriter(new File(logDirectory, "SeedSchedulerData.log"), true));
        }
        try {
            SchedulerService scheduler = Platform.getService(SchedulerService.class);
            if (jobsToDelete != null) {
                for (String jobName : jobsToDelete) {
                    // Names are trimmed, so spaces around them in the list do not matter; a null
                    // entry throws.
                    String name = jobName.trim();
                    // A listed name with no such job is skipped without a log entry.
                    if (Arrays.asList(scheduler.getAllJobs()).contains(name)) {
                        scheduler.deleteJob(scheduler.getJobDetail(name));
                        write(log, "Deleted job " + name);
                    }
                }
            }
            File file = jobsFile == null ? null : new File(jobsFile);
            // A missing path or a directory seeds nothing, but the deletions above have already
            // run.
            if (file == null || !file.isFile()) {
                write(log, "No jobs file " + jobsFile);
                return;
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            seed(scheduler, factory.newDocumentBuilder().parse(file), jobsFile, log);
        } finally {
            if (log != null) {
                log.close();
            }
        }
    }

    /**
     * Creates the task definitions of a jobs document and adds (and, with a cron expression,
     * schedules) each of its jobs that does not exist yet; an existing job is left as it is.
     * The server seeds the documents it ships this way at start (SchedulerDataLoader).
     */
    public static void seed(SchedulerService scheduler, Document doc, String source, PrintWriter log) throws Exception {
        // Task definitions go first because each job below looks up its task; a document with only
        // jobs needs its tasks already defined.
        if (doc.getElementsByTagNameNS("*", "task").getLength() > 0) {
            scheduler.createScheduledTask(doc);
            write(log, "Created the task definitions of " + source);
        }
        NodeList jobElements = doc.getElementsByTagNameNS("*", "job");
        for (int i = 0; i < jobElements.getLength(); i++) {
            Element element = (Element) jobElements.item(i);
            String name = childText(element, "name");
            // An existing job keeps its parameters and schedule; the document does not update it.
            if (Arrays.asList(scheduler.getAllJobs()).contains(name)) {
                write(log, "Job " + name + " exists; left as it is");
                continue;
            }
            JobDetails job = new JobDetails();
            job.setName(name);
            job.setTaskName(childText(element, "task-name"));
            // The task's parameter definitions are read here, so it must be defined by now.
            job.setParams(jobParameters(scheduler.lookupScheduledTask(job.getTaskName()), element));
            scheduler.addJob(job);
            String cron = childText(element, "cron-expression");
            // An absent or empty cron expression leaves the job added but unscheduled.
            if (cron != null && cron.length() > 0) {
                scheduler.scheduleJob(name, new CronTrigger(name, new Date(), null, cron));
            }
            write(log, "Seeded job " + name + " of task " + job.getTaskName());
        }
    }

    /**
     * The task's parameters, each with the value that the job element gives it ("value" attribute
     * of its "*-param" element), converted to the parameter's data type; a boolean it gives none is false.
     */
    private static HashMap<String, JobParameter> jobParameters(ScheduledTask task, Element jobElement) {
        HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
        if (task.getParameters() != null) {
            for (JobParameter definition : task.getParameters().values()) {
                JobParameter param = new JobParameter();
                param.setName(definition.getName());
                param.setDataType(definition.getDataType());
                param.setRequired(definition.isRequired());
                // Booleans default to false so a job that omits one still has a value; other types
                // stay unset.
                if ("boolean".equalsIgnoreCase(definition.getDataType())) {
                    param.setValue(Boolean.FALSE);
                }
                params.put(param.getName(), param);
            }
        }
        // All descendants are searched, so any "-param" element anywhere under the job counts.
        NodeList elements = jobElement.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element p = (Element) elements.item(i);
            if (p.getLocalName().endsWith("-param")) {
                String name = p.getTextContent().trim();
                JobParameter param = params.get(name);
                // A parameter the task does not define is still added to the job.
                if (param == null) {
                    param = new JobParameter();
                    param.setName(name);
                    // The data type is the local name before "-param": "string-param" gives
                    // "string".
                    param.setDataType(p.getLocalName().substring(0, p.getLocalName().length() - "-param".length()));
                    params.put(name, param);
                }
                // Without a value attribute the parameter keeps its default: false for booleans,
                // otherwise none.
                if (p.hasAttribute("value")) {
                    param.setValue(typedValue(param.getDataType(), p.getAttribute("value")));
                }
            }
        }
        return params;
    }

    private static Object typedValue(String dataType, String value) {
        if ("boolean".equalsIgnoreCase(dataType)) {
            // Only "true", in any case, gives true; anything else, such as "yes", gives false.
            return Boolean.valueOf(value.trim());
        }
        // A blank number stays the raw string; a non-numeric one throws NumberFormatException and
        // stops the seeding.
        if ("number".equalsIgnoreCase(dataType) && value.trim().length() > 0) {
            return Long.valueOf(value.trim());
        }
        // Every other type keeps the attribute text as given, untrimmed.
        return value;
    }

    private static String childText(Element element, String name) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Only direct children are searched; the node name is used where the parse left the
            // local name null.
            if (n instanceof Element && name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName())) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    private static void write(PrintWriter log, String message) {
        if (log != null) {
            log.println(new Date() + " " + message);
        }
    }
}
