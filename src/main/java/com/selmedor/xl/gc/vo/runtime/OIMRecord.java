package com.selmedor.xl.gc.vo.runtime;

// SKELETON
public interface OIMRecord {
}
