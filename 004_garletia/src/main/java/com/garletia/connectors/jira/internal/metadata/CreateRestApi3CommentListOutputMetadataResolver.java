package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the output of createRestApi3CommentList, from a JSON schema.
 */
public class CreateRestApi3CommentListOutputMetadataResolver extends ObjectJsonOutputMetadataResolver {
}
