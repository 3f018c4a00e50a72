package com.selmedor.xl.orb.api.operations;

// SKELETON
public interface _tcUtilityIntfOperations {
}
