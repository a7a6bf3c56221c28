package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3ComponentById, from a JSON schema.
 */
public class UpdateRestApi3ComponentByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
