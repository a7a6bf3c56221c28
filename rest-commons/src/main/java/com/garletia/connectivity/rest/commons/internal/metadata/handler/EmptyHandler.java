/*
 * Maps an empty JSON schema, which puts no constraint on values, to Mule's any type.
 */
package com.garletia.connectivity.rest.commons.internal.metadata.handler;

import org.everit.json.schema.EmptySchema;
import org.everit.json.schema.Schema;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;

public class EmptyHandler implements SchemaHandler {

  @Override
  public boolean handles(Schema schema) {
    return schema instanceof EmptySchema;
  }


  @Override
  public TypeBuilder<?> handle(Schema schema, BaseTypeBuilder root, RestHandlerManager restHandlerManager, ParsingContext parsingContext) {
    // Nothing in the schema is read; the any type is built straight from the root builder.
    return root.anyType();
  }

}
