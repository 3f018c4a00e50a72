package oracle.iam.platformservice.vo;

import java.io.Serializable;

/**
 * A jar stored in the database: its type (JavaTasks, ScheduleTask, ThirdParty or ICFBundle) and
 * its name.
 */
public class JarElement implements Serializable {

    /**
     * Changing this value stops instances serialized with the current value from being read.
     */
    private static final long serialVersionUID = 1L;

    public String type;
    public String name;
}
