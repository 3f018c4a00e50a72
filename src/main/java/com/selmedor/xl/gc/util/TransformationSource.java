package com.selmedor.xl.gc.util;

// SKELETON
public interface TransformationSource {
}
