package com.garletia.connectors.jira.internal.metadata;

/**
 * The type of the input body of updateRestApi3IssuetypeById, from a JSON schema.
 */
public class UpdateRestApi3IssuetypeByIdInputMetadataResolver extends ObjectJsonInputMetadataResolver {
}
