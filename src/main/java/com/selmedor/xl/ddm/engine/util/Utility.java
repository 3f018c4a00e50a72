package com.selmedor.xl.ddm.engine.util;

// SKELETON
public class Utility {
}
