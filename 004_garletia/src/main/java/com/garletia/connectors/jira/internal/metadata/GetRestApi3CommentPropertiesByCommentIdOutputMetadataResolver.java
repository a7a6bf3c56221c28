package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3CommentPropertiesByCommentId, from a JSON schema.
 */
public class GetRestApi3CommentPropertiesByCommentIdOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
