package com.selmedor.xl.util;

// SKELETON
public class LocalConfiguration {
}
