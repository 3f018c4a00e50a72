package oracle.iam.notification.resolver.impl;

// SKELETON
public class TemplateContentProcessorFactory {
}
