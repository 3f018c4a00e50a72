package com.selmedor.xl.ddm.repositories.api.intf;

// SKELETON
public interface ApiSchemaInstanceIntf {
}
