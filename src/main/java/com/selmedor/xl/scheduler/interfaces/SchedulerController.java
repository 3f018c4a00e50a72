package com.selmedor.xl.scheduler.interfaces;

// SKELETON
public interface SchedulerController {
}
