package oracle.iam.oimupgrade.onehop.util;

/**
 * Names of the domain templates and report templates used by the upgrade. The domain templates are
 * looked up under the server/upgrade directory of the product home and matched by file name in
 * the domain's init-info/domain-info.xml.
 */
public class OIMUpgradeConstants {

    /** Report template (classpath resource) of the domain reassociation report. */
    public static final String AUTH_TEMPLATE_NAME = "schema/DomainReassocReportTemplate.vm";

    /** Domain template that adds the upgraded server start scripts. */
    public static final String R2PS2_StartScript_TEMPLATE = "oracle.oim_11.1.2.2.0_startscript_template.jar";

    /** Domain template that adds the upgraded server JVM parameters. */
    public static final String R2PS2_JVMParam_template = "oracle.oim_11.1.2.2.0_jvmparam_template.jar";

    /** Domain template that adds the work managers. */
    public static final String R2PS3_workmanager_template = "oracle.oim_11.1.2.3.0_workmanager_template.jar";
}
