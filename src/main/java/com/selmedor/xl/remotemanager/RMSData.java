package com.selmedor.xl.remotemanager;

// SKELETON
public class RMSData {
}
