package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKey, from a JSON schema.
 */
public class GetRestApi3DashboardItemsPropertiesByDashboardIdItemIdPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
