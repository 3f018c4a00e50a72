package com.selmedor.xl.systemverification.api;

// SKELETON
public interface DDKernelService {
}
