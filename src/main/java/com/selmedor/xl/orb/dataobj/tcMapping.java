package com.selmedor.xl.orb.dataobj;

// SKELETON
public class tcMapping {
}
