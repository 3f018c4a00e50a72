/*
 * Entity type with no fields of its own; its Long id and accessors come from AbstractEntity.
 */
package oracle.iam.oimcommon.vo;

import java.io.Serializable;

import oracle.iam.oimcommon.vo.base.AbstractEntity;

/**
 * An application instance.
 */
public class ApplicationInstance extends AbstractEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
