package oracle.iam.oimcommon.vo;

import java.io.Serializable;

import oracle.iam.oimcommon.vo.base.AbstractEntity;

/**
 * A resource type (namespace) of end points.
 */
public class ResourceType extends AbstractEntity implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the class is unchanged.
     */
    private static final long serialVersionUID = 1L;
}
