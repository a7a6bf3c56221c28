package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueLinkType, from a JSON schema.
 */
public class GetRestApi3IssueLinkTypeOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
