/*
 * Helpers shared by the tool resolvers: the category name that links the key resolver to the input
 * resolver, a blocking query for one page of tools, and a copy of an object type's fields into a
 * new Java-format object type.
 */
package com.garletia.connectors.mcp.internal.design.datasense;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

public final class DataSenseUtils {

  public interface Categories {

    String CALL_TOOL_OPERATION_CATEGORY = "ds.category.calltool.operation";
  }

  private DataSenseUtils() {}

  public static McpSchema.ListToolsResult queryTools(McpAsyncClient client, String cursor) throws MetadataResolvingException {
    try {
      // Blocks until the asynchronous page arrives; a null cursor asks for the first page, and any
      // failure becomes a MetadataResolvingException with FailureCode.UNKNOWN.
      return client.listTools(cursor).block();
    } catch (Exception e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
  }

  /**
   * Each field keeps its required flag, value type, key name and description, if any; the result
   * is built with the Java format, whatever the source format was.
   */
  public static ObjectType copyFieldsOnNewJavaObject(ObjectType schema, BaseTypeBuilder baseTypeBuilder) {
    ObjectTypeBuilder builder = baseTypeBuilder.withFormat(MetadataFormat.JAVA).objectType();

    schema.getFields().forEach(f -> {
      ObjectFieldTypeBuilder fieldBuilder = builder.addField().required(f.isRequired()).value(f.getValue());
      fieldBuilder.key(f.getKey().getName());
      f.getDescription().ifPresent(fieldBuilder::description);
    });

    return builder.build();
  }
}
