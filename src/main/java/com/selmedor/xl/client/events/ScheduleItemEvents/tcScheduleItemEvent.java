package com.selmedor.xl.client.events.ScheduleItemEvents;

// SKELETON
public class tcScheduleItemEvent {
}
