package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3Dashboard, from a JSON schema.
 */
public class GetRestApi3DashboardOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
