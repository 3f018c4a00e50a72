package com.selmedor.xl.dataobj;

// SKELETON
public class tcUDObject {
}
