package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of createRestApi3CommentList, from a JSON schema.
 */
public class CreateRestApi3CommentListInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
