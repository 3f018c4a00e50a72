package com.selmedor.xl.audit.engine;

// SKELETON
public class AuditEngine {
}
