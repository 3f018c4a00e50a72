/*
 * Holds the report values for domain patching in static fields, so all instances and the static
 * accessors share one set of values. The full constructor overwrites them for everyone, and until
 * something sets them they default to "NA" for the JNDI provider and "N" for the three exception
 * flags.
 */
package oracle.iam.oimupgrade.standalone.feature.domainupgrade;

import java.util.ArrayList;
import java.util.List;

public class PatchDomainReportVO {
    
   /**
    * The setter and the constructor store the given list reference itself, and the getter returns
    * that same list.
    */
   static List<EARDeploymentDetailVO> earDeploymentDetailLst = new ArrayList<EARDeploymentDetailVO>();
      static String JNDI_PROVIDER_UPGRADE = "NA"; 
      static String JRF_EXCEPTION = "N";
      static String OPSS_EXCEPTION = "N";
      static String PATCHCLASSPATH_EXCEPTION = "N";
      
      
      public PatchDomainReportVO(List<EARDeploymentDetailVO> earDeploymentDetailLst, String JNDI_PROVIDER_UPGRADE, String JRF_EXCEPTION, String OPSS_EXCEPTION, String PATCHCLASSPATH_EXCEPTION) {
          super();
          PatchDomainReportVO.earDeploymentDetailLst = earDeploymentDetailLst;
          PatchDomainReportVO.JNDI_PROVIDER_UPGRADE = JNDI_PROVIDER_UPGRADE;
          PatchDomainReportVO.JRF_EXCEPTION = JRF_EXCEPTION;
          PatchDomainReportVO.OPSS_EXCEPTION = OPSS_EXCEPTION;
          PatchDomainReportVO.PATCHCLASSPATH_EXCEPTION = PATCHCLASSPATH_EXCEPTION;
      }
      
      public PatchDomainReportVO() {
          super();
      }
      
      /**
       * Although this is an instance method, it writes the shared static field, so the change is
       * seen by every instance.
       */
      public void setJNDI_PROVIDER_UPGRADE(String JNDI_PROVIDER_UPGRADE) {
        this.JNDI_PROVIDER_UPGRADE = JNDI_PROVIDER_UPGRADE;
    }

    public String getJNDI_PROVIDER_UPGRADE() {
        return JNDI_PROVIDER_UPGRADE;
    }

    public static void setJRF_EXCEPTION(String JRF_EXCEPTION) {
        PatchDomainReportVO.JRF_EXCEPTION = JRF_EXCEPTION;
    }

    public static String getJRF_EXCEPTION() {
        return JRF_EXCEPTION;
    }

    public static void setOPSS_EXCEPTION(String OPSS_EXCEPTION) {
        PatchDomainReportVO.OPSS_EXCEPTION = OPSS_EXCEPTION;
    }

    public static String getOPSS_EXCEPTION() {
        return OPSS_EXCEPTION;
    }

    public static void setPATCHCLASSPATH_EXCEPTION(String PATCHCLASSPATH_EXCEPTION) {
        PatchDomainReportVO.PATCHCLASSPATH_EXCEPTION = PATCHCLASSPATH_EXCEPTION;
    }

    public static String getPATCHCLASSPATH_EXCEPTION() {
        return PATCHCLASSPATH_EXCEPTION;
    }

    public static void setEarDeploymentDetailLst(List<EARDeploymentDetailVO> earDeploymentDetailLst) {
        PatchDomainReportVO.earDeploymentDetailLst = earDeploymentDetailLst;
    }

    public static List<EARDeploymentDetailVO> getEarDeploymentDetailLst() {
        return earDeploymentDetailLst;
    }

}
