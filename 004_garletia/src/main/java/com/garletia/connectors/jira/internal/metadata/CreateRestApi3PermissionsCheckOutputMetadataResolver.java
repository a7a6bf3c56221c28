package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3PermissionsCheck, from a JSON schema.
 */
public class CreateRestApi3PermissionsCheckOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
