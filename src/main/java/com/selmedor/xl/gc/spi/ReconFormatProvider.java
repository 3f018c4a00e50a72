package com.selmedor.xl.gc.spi;

// SKELETON
public interface ReconFormatProvider {
}
