/*
 * A serializable bean for one feature row of the main upgrade report. It holds the feature's name
 * and state, plus the name, description and generated flag of its report. Every field is a string
 * that stays null until set.
 */
package oracle.iam.oimupgrade.standalone.utils;

import java.io.Serializable;

/**
 * One feature in the main upgrade report: its name and state, and the report it generated ("Y"/"N" in isReportGenerated).
 */
public class ReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String featureName;
    /**
     * The state is free text, and this class does not restrict its values.
     */
    private String featureState;
    private String reportName;
    private String reportDescription;
    /**
     * The flag is a string rather than a boolean, so readers compare text and must allow for null
     * when it was never set.
     */
    private String isReportGenerated;

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureState() {
        return featureState;
    }

    public void setFeatureState(String featureState) {
        this.featureState = featureState;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportDescription() {
        return reportDescription;
    }

    public void setReportDescription(String reportDescription) {
        this.reportDescription = reportDescription;
    }

    public String getIsReportGenerated() {
        return isReportGenerated;
    }

    public void setIsReportGenerated(String isReportGenerated) {
        this.isReportGenerated = isReportGenerated;
    }
}
