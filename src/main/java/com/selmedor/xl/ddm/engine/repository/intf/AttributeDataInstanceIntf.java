package com.selmedor.xl.ddm.engine.repository.intf;

// SKELETON
public interface AttributeDataInstanceIntf {
}
