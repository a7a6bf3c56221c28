/*
 * Converts the connector's tool response contents into MCP schema content by double dispatch: each
 * content's accept call lands in the matching visit overload, which appends one converted entry to
 * an internal list. Entries keep the order of the visits. Each overload maps the audience to MCP
 * roles, keeps the priority, and Base64-encodes binary payloads (image data and blobs) through
 * McpUtils. Because an instance only accumulates, one instance serves one result, and getContents
 * is read after all contents are visited.
 */
package com.garletia.connectors.mcp.internal.server.source.tool;

import com.garletia.connectors.mcp.api.server.tool.BlobResourceToolResponseContent;
import com.garletia.connectors.mcp.api.server.tool.ImageToolResponseContent;
import com.garletia.connectors.mcp.api.server.tool.ServerToolContentVisitor;
import com.garletia.connectors.mcp.api.server.tool.TextResourceToolResponseContent;
import com.garletia.connectors.mcp.api.server.tool.TextToolResponseContent;
import com.garletia.connectors.mcp.internal.McpUtils;

import io.modelcontextprotocol.spec.McpSchema;

import java.util.ArrayList;
import java.util.List;

public class ServerToolResultContentTransformer implements ServerToolContentVisitor {

  /**
   * The list grows with every visit, so reusing an instance across responses would mix their
   * contents.
   */
  private List<McpSchema.Content> contents = new ArrayList<>();

  @Override
  public void visit(TextToolResponseContent response) {
    contents.add(new McpSchema.TextContent(McpUtils.toMcpRoles(response.getAudience()), response.getPriority(), response.getText()));
  }

  @Override
  public void visit(ImageToolResponseContent response) {
    // Image bytes become a Base64 string, alongside the MIME type that describes them.
    contents.add(new McpSchema.ImageContent(McpUtils.toMcpRoles(response.getAudience()), response.getPriority(), McpUtils.toBase64(response.getData()), response.getMimeType()));
  }

  @Override
  public void visit(TextResourceToolResponseContent response) {
    // Text resources are embedded with their URI, MIME type and text unchanged.
    contents.add(new McpSchema.EmbeddedResource(McpUtils.toMcpRoles(response.getAudience()), response.getPriority(),
                                                new McpSchema.TextResourceContents(response.getUri(), response.getMimeType(), response.getText())));
  }

  @Override
  public void visit(BlobResourceToolResponseContent response) {
    contents.add(new McpSchema.EmbeddedResource(McpUtils.toMcpRoles(response.getAudience()), response.getPriority(),
                                                new McpSchema.BlobResourceContents(response.getUri(), response.getMimeType(),
                                                                                   McpUtils.toBase64(response
                                                                                       .getBlob()))));
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<McpSchema.Content> getContents() {
    return contents;
  }
}
