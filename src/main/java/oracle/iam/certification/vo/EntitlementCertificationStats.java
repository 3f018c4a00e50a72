/*
 * Tracks how far an entitlement certification has progressed by counting entitlement definitions
 * and entitlement assignments, both total and complete, and turning those counts into percentages.
 * Callers set the four counters and then call computePercentComplete. That call writes the
 * inherited percentComplete field, which getPercentComplete returns, so the value is stale until
 * it is called again after the counters change. Per-definition figures live in two maps keyed by
 * definition id and filled by the map setters. computeEntDefnPercentComplete only does the
 * arithmetic for one definition and stores nothing.
 */
package oracle.iam.certification.vo;

import java.util.HashMap;
import java.util.Map;

public class EntitlementCertificationStats extends CertificationStats {
    private static final long serialVersionUID = 4272084900091337489L;
    private long certId;
    private String taskUid;
    private Map<Long,Double> entDefnPercentCompleteMap;
    private Map<Long,Long> entDefnEntAsgnTotalMap;
    private long entitlementDefnTotal = 0;
    private long entitlementDefnComplete = 0;
    private long entitlementAsgnTotal = 0;
    private long entitlementAsgnComplete = 0;

    public EntitlementCertificationStats() {
        super();
    }
    
    /**
     * Creates both per-definition maps empty. The no-argument constructor leaves them null, so
     * lookups on such an instance need the map setters to run first.
     */
    public EntitlementCertificationStats(long certId, String taskUid) {
        super();
        this.certId = certId;
        this.taskUid = taskUid;
        this.entDefnPercentCompleteMap = new HashMap<Long, Double>();
        this.entDefnEntAsgnTotalMap = new HashMap<Long, Long>();
    }

    /**
     * The overall percentage comes from assignments alone, e.g. 3 complete of 4 gives 75.0. With
     * no assignments at all it falls back to definitions. A negative total, or a zero total with a
     * nonzero complete count, leaves 0.
     */
    public void computePercentComplete(){
       percentComplete = 0;
       long totalCount = entitlementAsgnTotal;
       long totalComplete = entitlementAsgnComplete;
       if (totalCount > 0){
            percentComplete = (100.0 * totalComplete) / totalCount;     
       }
       else if (totalCount == 0 && totalComplete == 0){
          // no assignments to entitlements; it's possible that account-attributes exist and are decided on.
          long unclaimedLineItems = entitlementDefnTotal - entitlementDefnComplete;
          // E.g. 5 definitions with 5 complete leaves 0 unclaimed and gives 100, while 5 with 3
          // complete leaves 2 and gives 0.
          if (unclaimedLineItems > 0){
              percentComplete = 0;
          }
          else percentComplete = 100;
       }   
    }

    /**
     * Applies the same arithmetic to the counts passed in, without touching any field: 2 of 8
     * gives 25.0, 0 of 0 gives 100.0, and 3 of 0 gives 0.0.
     */
    public Double computeEntDefnPercentComplete(long uEntAsgnTotal, long uEntAsgnComplete){
        Double entDefnPercentComplete = 0.0;
        long totalCount = uEntAsgnTotal;
        long totalComplete = uEntAsgnComplete;
        if (totalCount > 0){
            entDefnPercentComplete = (100.0 * totalComplete) / totalCount;    
        }
        else if (totalCount == 0 && totalComplete == 0){
             entDefnPercentComplete = 100.0;
        }
        return entDefnPercentComplete;
    }

    /**
     * Returns 0 for a definition id absent from the map, so an unknown id reads the same as a
     * definition at 0%.
     */
    public double getEntDefnPercentComplete(long entDefnEntityId){
       double retValue = 0;
       Double retDouble = entDefnPercentCompleteMap.get(new Long(entDefnEntityId));
       if (retDouble != null){
           retValue = retDouble;
       }
       return retValue;
    }

    /**
     * A null argument keeps the current map. Otherwise the given map itself is stored, not a copy.
     */
    public void setEntDefnPercentCompleteMap(Map<Long,Double> tmpMap){
        if (tmpMap != null){
            entDefnPercentCompleteMap = tmpMap;
        }
    }

    public long getEntDefnEntAsgnTotal(long entDefnEntityId){
       long retValue = 0;
       Long retLong = entDefnEntAsgnTotalMap.get(new Long(entDefnEntityId));
       if (retLong != null){
           retValue = retLong;
       }
       return retValue;
    }
    public void setEntDefnEntAsgnTotalMap(Map<Long,Long> tmpMap){
        if (tmpMap != null){
            entDefnEntAsgnTotalMap = tmpMap;
        }
    }

    @Override
    public double getPercentComplete(){
        return percentComplete;
    }

    public void setEntitlementDefnTotal(long entitlementDefnTotal){
        this.entitlementDefnTotal = entitlementDefnTotal;
    }
    public long getEntitlementDefnTotal(){
        return entitlementDefnTotal;
    }
    public void setEntitlementDefnComplete(long entitlementDefnComplete){
        this.entitlementDefnComplete = entitlementDefnComplete;
    }
    public long getEntitlementDefnComplete(){
        return entitlementDefnComplete;
    }

    public void setEntitlementAsgnTotal(long entitlementAsgnTotal){
        this.entitlementAsgnTotal = entitlementAsgnTotal;
    }
    public long getEntitlementAsgnTotal(){
        return entitlementAsgnTotal;
    }
    public void setEntitlementAsgnComplete(long entitlementAsgnComplete){
        this.entitlementAsgnComplete = entitlementAsgnComplete;
    }
    public long getEntitlementAsgnComplete(){
        return entitlementAsgnComplete;
    }
    
}
