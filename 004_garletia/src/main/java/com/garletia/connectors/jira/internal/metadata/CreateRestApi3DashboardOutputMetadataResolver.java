package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3Dashboard, from a JSON schema.
 */
public class CreateRestApi3DashboardOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
