package com.selmedor.xl.gc;

// SKELETON
public class GCConstants {
}
