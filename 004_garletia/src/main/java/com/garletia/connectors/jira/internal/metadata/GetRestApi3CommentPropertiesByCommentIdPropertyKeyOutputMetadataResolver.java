package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of getRestApi3CommentPropertiesByCommentIdPropertyKey, from a JSON schema.
 */
public class GetRestApi3CommentPropertiesByCommentIdPropertyKeyOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
