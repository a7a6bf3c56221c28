/*
 * Adds no members, so it resolves values exactly as AssigneeIdValueProvider does.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

public class ReporterIdValueProvider extends AssigneeIdValueProvider {

}
