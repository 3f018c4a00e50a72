package com.selmedor.xl.client.events.RemoteEvents;

// SKELETON
public class tcRemoteEvent {
}
