/*
 * Visitor that turns a resource into MCP resource contents for a fixed URI and mime type: text is
 * passed through as is, and blob bytes are encoded with McpUtils.toBase64. Callers pass it to
 * accept and then read getContent, which stays null until a visit method has run.
 */
package com.garletia.connectors.mcp.internal.server.source.resource;

import com.garletia.connectors.mcp.api.server.resource.BlobResource;
import com.garletia.connectors.mcp.api.server.resource.ResourceVisitor;
import com.garletia.connectors.mcp.api.server.resource.TextResource;
import com.garletia.connectors.mcp.internal.McpUtils;

import io.modelcontextprotocol.spec.McpSchema;

public class ResourceContentTransformer implements ResourceVisitor {

  private final String uri;
  private final String mimeType;
  private McpSchema.ResourceContents content;

  public ResourceContentTransformer(String uri, String mimeType) {
    super();
    this.uri = uri;
    this.mimeType = mimeType;
  }

  @Override
  public void visit(TextResource resource) {
    this.content = new McpSchema.TextResourceContents(this.uri, this.mimeType, resource.getText());
  }

  @Override
  public void visit(BlobResource resource) {
    this.content = new McpSchema.BlobResourceContents(this.uri, this.mimeType, McpUtils.toBase64(resource.getBlob()));
  }


  public McpSchema.ResourceContents getContent() {
    return content;
  }


}
