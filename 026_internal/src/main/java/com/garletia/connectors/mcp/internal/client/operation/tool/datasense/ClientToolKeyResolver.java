/*
 * Offers every tool name on the connected MCP server as a metadata key. It reads all pages of the
 * tool listing, and its category is shared with the input type resolver, which turns a chosen key
 * into that tool's input type.
 */
package com.garletia.connectors.mcp.internal.client.operation.tool.datasense;

import com.garletia.connectors.mcp.internal.design.datasense.DataSenseUtils;
import com.garletia.connectors.mcp.internal.design.datasense.DataSenseUtils.Categories;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.MetadataContext;
import org.mule.sdk.api.metadata.MetadataKey;
import org.mule.sdk.api.metadata.MetadataKeyBuilder;
import org.mule.sdk.api.metadata.resolving.TypeKeysResolver;

public class ClientToolKeyResolver implements TypeKeysResolver {

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    McpAsyncClient client = metadataContext.<McpAsyncClient>getConnection().get();
    // A linked set keeps the server's listing order across all pages.
    Set<MetadataKey> keys = new LinkedHashSet<>();
    String cursor = null;
    do {
      McpSchema.ListToolsResult response = DataSenseUtils.queryTools(client, cursor);
      response.tools().forEach(tool -> {
        keys.add(MetadataKeyBuilder.newKey(tool.name()).build());
      });
      // The first request uses a null cursor, and a null next cursor ends the loop after the last
      // page.
      cursor = response.nextCursor();
    } while (cursor != null);

    // Callers get a read-only view of the collected keys.
    return Collections.unmodifiableSet(keys);
  }

  @Override
  public String getCategoryName() {
    return Categories.CALL_TOOL_OPERATION_CATEGORY;
  }

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }

}
