package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of updateRestApi3DashboardById, from a JSON schema.
 */
public class UpdateRestApi3DashboardByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
