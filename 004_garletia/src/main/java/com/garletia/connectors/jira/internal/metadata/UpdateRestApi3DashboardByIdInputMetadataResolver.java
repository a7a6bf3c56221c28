package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3DashboardById, from a JSON schema.
 */
public class UpdateRestApi3DashboardByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
