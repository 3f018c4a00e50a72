/*
 * Adds risk data to an abstract serializable entity base, kept in protected fields that subclasses
 * can reach directly or through plain getters and setters.
 */
package oracle.iam.oimcommon.vo.base;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractRiskAwareEntity
        extends AbstractEntity
        implements Serializable
{
    /**
     * These are boxed types, so each value stays null until its setter is called.
     */
    protected Integer itemRisk;
    protected Integer sodRisk;
    protected Date riskUpdateDate;

    public Integer getItemRisk() {
        return itemRisk;
    }

    public void setItemRisk(Integer itemRisk) {
        this.itemRisk = itemRisk;
    }

    public Integer getSodRisk() {
        return sodRisk;
    }

    public void setSodRisk(Integer tmpRisk) {
        this.sodRisk = tmpRisk;
    }

    public Date getRiskUpdateDate() {
        return riskUpdateDate;
    }

    public void setRiskUpdateDate(Date riskUpdateDate) {
        this.riskUpdateDate = riskUpdateDate;
    }
}
