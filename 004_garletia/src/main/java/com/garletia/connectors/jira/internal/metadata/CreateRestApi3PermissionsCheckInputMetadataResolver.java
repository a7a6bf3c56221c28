package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3PermissionsCheck, from a JSON schema.
 */
public class CreateRestApi3PermissionsCheckInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
