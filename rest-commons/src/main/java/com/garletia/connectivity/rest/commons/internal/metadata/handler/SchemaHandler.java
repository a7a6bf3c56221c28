/*
 * The contract for converting one kind of schema: handles tests the kind, and handle builds its
 * type, recursing through the manager.
 */
package com.garletia.connectivity.rest.commons.internal.metadata.handler;

import org.everit.json.schema.Schema;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;

public interface SchemaHandler {

  boolean handles(Schema schema);

  TypeBuilder<?> handle(Schema schema, BaseTypeBuilder root,
                        RestHandlerManager schemaHandlers, ParsingContext parsingContext);

}
