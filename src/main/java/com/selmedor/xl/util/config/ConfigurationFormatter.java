package com.selmedor.xl.util.config;

// SKELETON
public class ConfigurationFormatter {
}
