package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3DashboardCopyById, from a JSON schema.
 */
public class CreateRestApi3DashboardCopyByIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
