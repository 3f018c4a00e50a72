package oracle.iam.platform.entitymgr.spi.entity;

import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;

/**
 * An identity store data provider: names the well-known attributes of its schema.
 */
public interface IdentityStoreDpi {

    /**
     * Callers look up attribute names through this rather than assuming a fixed schema.
     */
    WellKnownSchemaAttributes getWellKnownSchemaAttributes();
}
