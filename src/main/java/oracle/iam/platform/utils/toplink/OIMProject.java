package oracle.iam.platform.utils.toplink;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.persistence.descriptors.RelationalDescriptor;
import org.eclipse.persistence.sessions.Project;

/**
 * The mapping of the EclipseLink session "oim" (META-INF/oim-sessions.xml): the objects read and
 * written through Platform.getToplinkSession(), each mapped attribute by attribute to a column of
 * its table in db/schema.sql. The first column of each class is its primary key.
 */
public class OIMProject extends Project {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(OIMProject.class.getName());

    public OIMProject() {
        setName("oim");

        map("oracle.iam.scheduler.vo.JobHistory", "JOB_HISTORY", "JOB_HISTORY_SEQ",
            "id", "ID",
            "jobName", "JOB_NAME",
            "status", "STATUS",
            "infotype", "INFOTYPE",
            "jobStartTime", "JOB_START_TIME",
            "jobEndTime", "JOB_END_TIME",
            "errorData", "ERROR_DATA");
    }

    /**
     * Maps a class to a table: the attributes to the columns given in pairs, the first pair being
     * the primary key, whose values come from the named database sequence when one is given. A
     * class that is not on the class path is left out, so the session still starts.
     */
    private void map(String className, String table, String sequence, String... attributesAndColumns) {
        Class<?> javaClass;
        try {
            javaClass = Class.forName(className, false, OIMProject.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.WARNING, "Not mapped, class not found: " + className);
            return;
        }
        RelationalDescriptor descriptor = new RelationalDescriptor();
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName(table);
        descriptor.setPrimaryKeyFieldName(attributesAndColumns[1]);
        if (sequence != null) {
            descriptor.setSequenceNumberFieldName(attributesAndColumns[1]);
            descriptor.setSequenceNumberName(sequence);
        }
        for (int i = 0; i < attributesAndColumns.length; i += 2) {
            descriptor.addDirectMapping(attributesAndColumns[i], attributesAndColumns[i + 1]);
        }
        addDescriptor(descriptor);
    }
}
