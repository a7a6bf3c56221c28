package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3IssueLinkByLinkId, from a JSON schema.
 */
public class GetRestApi3IssueLinkByLinkIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
