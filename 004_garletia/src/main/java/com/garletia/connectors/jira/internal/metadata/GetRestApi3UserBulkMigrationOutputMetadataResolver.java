package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserBulkMigration, from a JSON schema.
 */
public class GetRestApi3UserBulkMigrationOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
