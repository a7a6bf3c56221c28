package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3DashboardById, from a JSON schema.
 */
public class GetRestApi3DashboardByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
