package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueLinkTypeByIssueLinkTypeId, from a JSON schema.
 */
public class GetRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
