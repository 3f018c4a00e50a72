package oracle.iam.oimcommon.vo;

import java.io.Serializable;

import oracle.iam.oimcommon.vo.base.AbstractRiskAwareEntity;

/**
 * A role, with its risk figures.
 */
public class Role extends AbstractRiskAwareEntity implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
