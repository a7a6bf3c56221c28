package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3UserColumns, from a JSON schema.
 */
public class UpdateRestApi3UserColumnsInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
