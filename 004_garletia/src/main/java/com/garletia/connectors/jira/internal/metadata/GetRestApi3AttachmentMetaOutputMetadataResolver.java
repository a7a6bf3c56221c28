package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3AttachmentMeta, from a JSON schema.
 */
public class GetRestApi3AttachmentMetaOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
