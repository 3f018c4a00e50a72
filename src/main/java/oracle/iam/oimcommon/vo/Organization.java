/*
 * Entity type that adds nothing to AbstractEntity and is identified only by the inherited Long id.
 */
package oracle.iam.oimcommon.vo;

import java.io.Serializable;

import oracle.iam.oimcommon.vo.base.AbstractEntity;

/**
 * An organization.
 */
public class Organization extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
