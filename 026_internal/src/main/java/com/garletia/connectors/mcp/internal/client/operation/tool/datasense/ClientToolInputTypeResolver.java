/*
 * Resolves the input type of one MCP tool, chosen by its name as the metadata key. It pages
 * through the server's tool list until a tool with that exact name appears, serializes the tool's
 * input schema to JSON, and loads it as an object type. It then rebuilds that object's fields as a
 * new Java-format type, using the context's type builder. It shares its category with the tool key
 * resolver, so each listed key leads here.
 */
package com.garletia.connectors.mcp.internal.client.operation.tool.datasense;

import com.garletia.connectors.mcp.internal.design.datasense.DataSenseUtils;
import com.garletia.connectors.mcp.internal.design.datasense.DataSenseUtils.Categories;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.Optional;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.sdk.api.metadata.MetadataContext;
import org.mule.sdk.api.metadata.resolving.InputTypeResolver;

public class ClientToolInputTypeResolver implements InputTypeResolver<String> {

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String toolName)
      throws MetadataResolvingException,
             ConnectionException {
    McpAsyncClient client = metadataContext.<McpAsyncClient>getConnection().get();
    // If no page of the listing holds the name, resolution fails with RESOURCE_UNAVAILABLE rather
    // than an empty type.
    McpSchema.Tool tool = findTool(client, toolName)
        .orElseThrow(() -> new MetadataResolvingException("Could not find tool '%s'".formatted(toolName),
                                                          FailureCode.RESOURCE_UNAVAILABLE));
    try {
      String jsonSchema = ObjectMapperFactory.get().writeValueAsString(tool.inputSchema());
      // If the schema does not load as an object type, the cast or the get throws, and the catch
      // below reports it as UNKNOWN with the original cause.
      ObjectType schemaType = (ObjectType) new JsonTypeLoader(jsonSchema).load(null).get();
      return DataSenseUtils.copyFieldsOnNewJavaObject(schemaType, metadataContext.getTypeBuilder());
    } catch (Exception e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
  }

  @Override
  public String getCategoryName() {
    return Categories.CALL_TOOL_OPERATION_CATEGORY;
  }

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

  /**
   * Starts with a null cursor for the first page and follows nextCursor, stopping at the first
   * exact name match; for example, a tool on page two takes two queries, and a null cursor on the
   * last page ends the search empty.
   */
  private Optional<McpSchema.Tool> findTool(McpAsyncClient client, String toolName) throws MetadataResolvingException {
    String cursor = null;
    do {
      McpSchema.ListToolsResult response = DataSenseUtils.queryTools(client, cursor);
      Optional<McpSchema.Tool> tool = response.tools().stream().filter(t -> t.name().equals(toolName)).findFirst();
      if (tool.isPresent()) {
        return tool;
      } else {
        cursor = response.nextCursor();
      }
    } while (cursor != null);

    return Optional.empty();
  }
}
