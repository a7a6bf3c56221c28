package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3UserEmailBulk, from a JSON schema.
 */
public class GetRestApi3UserEmailBulkOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
