/*
 * Lists the resources on the connected MCP server as selectable values, each holding the resource
 * URI and showing the resource name. It reads page after page until the server returns no next
 * cursor.
 */
package com.garletia.connectors.mcp.internal.design.vp;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.LinkedHashSet;
import java.util.Set;

import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.values.Value;
import org.mule.sdk.api.values.ValueBuilder;
import org.mule.sdk.api.values.ValueProvider;
import org.mule.sdk.api.values.ValueResolvingException;

public class ResourceUriValueProvider implements ValueProvider {

  /**
   * The MCP client connection
   */
  @Connection
  private McpAsyncClient client;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    String nextCursor = null;
    Set<Value> values = new LinkedHashSet<>();
    do {
      try {
        // Each page is awaited in turn; a null cursor asks for the first page.
        McpSchema.ListResourcesResult response = client.listResources(nextCursor).block();
        response.resources().forEach(r -> values.add(ValueBuilder.newValue(r.uri()).withDisplayName(r.name()).build()));
        nextCursor = response.nextCursor();
      } catch (Exception e) {
        // A failure on any page ends the whole listing, and values from earlier pages are not
        // returned.
        throw new ValueResolvingException(e.getMessage(), "", e);
      }
    } while (nextCursor != null);

    return values;
  }

  @Override
  public String getId() {
    return this.getClass().getName();
  }
}
