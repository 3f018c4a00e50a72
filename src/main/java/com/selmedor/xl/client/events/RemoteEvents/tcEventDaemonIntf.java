package com.selmedor.xl.client.events.RemoteEvents;

// SKELETON
public interface tcEventDaemonIntf {
}
