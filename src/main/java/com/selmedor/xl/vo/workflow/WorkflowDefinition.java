package com.selmedor.xl.vo.workflow;

// SKELETON
public class WorkflowDefinition {
}
