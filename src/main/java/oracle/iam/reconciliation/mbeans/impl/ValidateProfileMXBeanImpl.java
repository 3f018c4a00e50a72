/*
 * Exposes two profile maintenance operations as a management bean. validate fetches the named
 * profile through ProfileManager and gathers every missing part it finds into text, one problem
 * per line. regenerateProfile asks ReconConfigService to configure the profile again and reports
 * either success or the caught exception as text. Both operations return only strings, but an
 * exception raised inside validate is not caught.
 */
package oracle.iam.reconciliation.mbeans.impl;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.iam.platform.Platform;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.config.api.ProfileManager;
import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.TargetAttribute;
import oracle.iam.reconciliation.mbeans.ValidateProfileMXBean;

/**
 * Checks a reconciliation profile for missing parts and regenerates a profile from its
 * configuration.
 */
public class ValidateProfileMXBeanImpl implements ValidateProfileMXBean {

    public static final ObjectName objectName;

    static {
        // Built when the class loads; a malformed name makes the class fail to load through
        // ExceptionInInitializerError.
        try {
            objectName = new ObjectName(beanName);
        } catch (MalformedObjectNameException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * @return the problems found in the profile, one a line, or a line saying it is valid
     */
    public String validate(String profileName) {
        ProfileManager manager = Platform.getBean(ProfileManager.class);
        Profile profile = manager.getProfile(profileName);
        if (profile == null) {
            return "Profile " + profileName + " not found";
        }
        // The checks do not stop at the first problem; each one appends to problems. An empty
        // builder at the end therefore means the profile passed every check.
        StringBuilder problems = new StringBuilder();
        if (profile.getResourceType() == null) {
            problems.append("No resource type\n");
        }
        if (profile.getActionRules() == null) {
            problems.append("No action rules\n");
        }
        Form form = profile.getForm();
        if (form == null) {
            problems.append("No form\n");
        } else {
            // Only the top form and its direct child forms are checked, because validateForm does
            // not descend into a child's own child forms.
            validateForm(form, problems);
            for (Form child : form.getForm()) {
                validateForm(child, problems);
            }
        }
        return problems.length() == 0 ? "Profile " + profileName + " is valid" : problems.toString();
    }

    private static void validateForm(Form form, StringBuilder problems) {
        // Each attribute without a staging field adds its own line naming the form and the
        // attribute, for example "Form F, attribute A: no staging field". A missing staging table
        // and missing fields are reported independently.
        if (form.getStagingTableName() == null) {
            problems.append("Form ").append(form.getName()).append(": no staging table\n");
        }
        for (TargetAttribute attribute : form.getTargetAttributes()) {
            if (attribute.getStagingField() == null) {
                problems.append("Form ").append(form.getName()).append(", attribute ")
                        .append(attribute.getName()).append(": no staging field\n");
            }
        }
    }

    /**
     * Configures the profile again from its definition.
     */
    public String regenerateProfile(String profileName) {
        try {
            // The catch turns any failure into the returned message, so a caller of the operation
            // sees the exception text rather than an exception.
            Platform.getService(ReconConfigService.class).configureProfile(profileName);
            return "Profile " + profileName + " regenerated";
        } catch (Exception e) {
            return "Profile " + profileName + " not regenerated: " + e;
        }
    }
}
