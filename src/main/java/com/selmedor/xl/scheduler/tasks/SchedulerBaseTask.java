package com.selmedor.xl.scheduler.tasks;

// SKELETON
public class SchedulerBaseTask {
}
