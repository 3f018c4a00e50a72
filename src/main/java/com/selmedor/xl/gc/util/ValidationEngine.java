package com.selmedor.xl.gc.util;

// SKELETON
public class ValidationEngine {
}
