package com.selmedor.xl.security;

// SKELETON
public class tcLoginExceptionUtil {
}
