package oracle.iam.platform.entitymgr.impl;

import oracle.iam.platform.entitymgr.ids.WellKnownSchemaAttributesDefn;
import oracle.iam.platform.entitymgr.spi.entity.IdentityStoreDpi;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;

/**
 * The database provider of the users of the identity store: the provider parameters of the type
 * name its well-known attributes ("commonIdAttribute", "loginIdAttribute", "firstNameAttribute",
 * "lastNameAttribute", "emailAttribute").
 */
public class DBIdentityStoreDataProvider extends DBDataProvider implements IdentityStoreDpi {

    /**
     * EntityManagerImpl.getProvider picks this provider when this parameter is present, unless the
     * type also names a parent.
     */
    public static final String LOGIN_ID = "loginIdAttribute";

    public DBIdentityStoreDataProvider(EntityMetadata metadata) {
        super(metadata);
    }

    @Override
    public WellKnownSchemaAttributes getWellKnownSchemaAttributes() {
        // The attribute set is rebuilt on every call from the type's current provider parameters.
        WellKnownSchemaAttributesDefn attrs = new WellKnownSchemaAttributesDefn();
        attrs.setCommonIdAttr(parameter("commonIdAttribute"));
        attrs.setLoginIdAttr(parameter(LOGIN_ID));
        attrs.setFirstNameAttr(parameter("firstNameAttribute"));
        attrs.setLastNameAttr(parameter("lastNameAttribute"));
        attrs.setEmailAttr(parameter("emailAttribute"));
        return attrs;
    }
}
