package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3DashboardSearch, from a JSON schema.
 */
public class GetRestApi3DashboardSearchOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
