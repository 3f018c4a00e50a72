package com.selmedor.xl.scheduler.data;

// SKELETON
public class TriggerDetail {
}
