package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3DashboardItemsPropertiesByDashboardIdItemId, from a JSON schema.
 */
public class GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
