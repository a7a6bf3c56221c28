/*
 * Exposes MCP client operations that call a tool and list the tools a server offers. callTool
 * sends the tool name and argument map, tracking the message with the shared messaging manager
 * until the reactive pipeline ends. Each content item of the reply is converted into a
 * CallToolResponseContent whose shape depends on its kind (text, image or embedded resource), and
 * the response goes to the completion callback as a Java object. listTools pages through results
 * with McpPagingProvider and serializes each tool's input schema to a JSON string with the
 * class-wide ObjectMapper.
 */
package com.garletia.connectors.mcp.internal.client.operation.tool;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.mcp.api.client.tool.CallToolResponse;
import com.garletia.connectors.mcp.api.client.tool.CallToolResponseContent;
import com.garletia.connectors.mcp.api.client.tool.ResourceContent;
import com.garletia.connectors.mcp.api.client.tool.ToolContentType;
import com.garletia.connectors.mcp.api.client.tool.ToolMetadata;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.client.operation.RequestParameterGroup;
import com.garletia.connectors.mcp.internal.client.operation.tool.datasense.ClientToolInputTypeResolver;
import com.garletia.connectors.mcp.internal.client.operation.tool.datasense.ClientToolKeyResolver;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.error.BasicOperationErrorTypeProvider;
import com.garletia.connectors.mcp.internal.error.JsonRpcErrorTypeProvider;
import com.garletia.connectors.mcp.internal.jackson.ObjectMapperFactory;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema.BlobResourceContents;
import io.modelcontextprotocol.spec.McpSchema.CallToolRequest;
import io.modelcontextprotocol.spec.McpSchema.CallToolResult;
import io.modelcontextprotocol.spec.McpSchema.EmbeddedResource;
import io.modelcontextprotocol.spec.McpSchema.ImageContent;
import io.modelcontextprotocol.spec.McpSchema.ListToolsResult;
import io.modelcontextprotocol.spec.McpSchema.ResourceContents;
import io.modelcontextprotocol.spec.McpSchema.TextContent;
import io.modelcontextprotocol.spec.McpSchema.TextResourceContents;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.error.Throws;
import org.mule.sdk.api.annotation.metadata.MetadataKeyId;
import org.mule.sdk.api.annotation.metadata.TypeResolver;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Content;
import org.mule.sdk.api.annotation.param.ParameterGroup;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.exception.ModuleException;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

/**
 * Unlike the resource operations, no resource-specific error types are declared here.
 */
@Throws({JsonRpcErrorTypeProvider.class, BasicOperationErrorTypeProvider.class})
public class ClientToolOperations {

  // Used only by listTools, to turn each tool's input schema into a JSON string.
  private final ObjectMapper objectMapper = ObjectMapperFactory.get();

  @Inject
  private MessagingManager messagingManager;

  @DisplayName("MCP Client - Call Tool")
  public void callTool(@Connection McpAsyncClient client,
                       @MetadataKeyId(ClientToolKeyResolver.class) String toolName,
                       @Content(primary = true) @TypeResolver(ClientToolInputTypeResolver.class) Map<String, Object> arguments,
                       @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                       DistributedTraceContextManager traceContextManager,
                       CompletionCallback<CallToolResponse, Void> completionCallback) {

    // The tool name doubles as the metadata key, so the argument map's design-time type is
    // resolved per tool.
    var message = new CallToolRequest(toolName, arguments);
    requestParameters.track(message, messagingManager, traceContextManager);
    // If toResponse throws inside doOnNext, Reactor turns the exception into an error signal. That
    // signal reaches doOnError below, so the callback is still told of the failure.
    client.callTool(message)
        .doOnNext(result -> completionCallback.success(Result.<CallToolResponse, Void>builder()
            .output(toResponse(result))
            .mediaType(MediaType.APPLICATION_JAVA)
            .build()))
        .doOnError(completionCallback::error)
        .doFinally(stage -> messagingManager.untrackOutbound(message))
        .subscribe();
  }

  // isError may be absent in the reply, and a null is reported as false, so the response flag is
  // never null.
  private CallToolResponse toResponse(CallToolResult result) {
    return new CallToolResponse(
                                getToolContents(result),
                                result.isError() != null ? result.isError() : false);
  }

  // Produces one output entry per content item, in the same order as the reply. Any unsupported
  // item throws, which fails the whole conversion rather than skipping that item.
  private List<CallToolResponseContent> getToolContents(CallToolResult response) {
    return response.content().stream()
        .map(content -> {
          var result = new CallToolResponseContent();
          // valueOf needs the wire type string to match an enum constant name exactly, case
          // included, or it throws IllegalArgumentException.
          result.setType(ToolContentType.valueOf(content.type()));
          if (content instanceof TextContent textContent) {
            result.setText(textContent.text());
            result.setAudience(McpUtils.fromMcpRoles(textContent.audience()));
            result.setPriority(textContent.priority());
          } else if (content instanceof ImageContent imageContent) {
            // MCP sends image data as base64 text, and McpUtils.fromBase64 converts it before
            // storing; the MIME type is kept so consumers can interpret the data.
            result.setData(McpUtils.fromBase64(imageContent.data()));
            result.setMimeType(imageContent.mimeType());
            result.setAudience(McpUtils.fromMcpRoles(imageContent.audience()));
            result.setPriority(imageContent.priority());
          } else if (content instanceof EmbeddedResource embeddedResource) {
            // Audience and priority come from the embedded wrapper, while the URI, MIME type and
            // payload go into a nested ResourceContent.
            result.setAudience(McpUtils.fromMcpRoles(embeddedResource.audience()));
            result.setPriority(embeddedResource.priority());
            var resource = new ResourceContent();
            // The nested object is attached before it is filled; the branches below fill it
            // through the same reference.
            result.setResource(resource);
            ResourceContents resourceContents = embeddedResource.resource();
            if (resourceContents instanceof TextResourceContents textResource) {
              resource.setText(textResource.text());
              resource.setUri(textResource.uri());
              resource.setMimeType(textResource.mimeType());
            } else if (resourceContents instanceof BlobResourceContents blobResource) {
              resource.setUri(blobResource.uri());
              resource.setMimeType(blobResource.mimeType());
              // Blob payloads are converted with fromBase64, as for image data.
              resource.setBlob(McpUtils.fromBase64(blobResource.blob()));
            } else {
              // Embedded contents that are neither text nor blob abort the conversion of the whole
              // response.
              throw new IllegalArgumentException("Unsupported embedded resource type: " + resourceContents);
            }
          } else {
            // Any content kind other than text, image or embedded resource is rejected here.
            throw new IllegalArgumentException("Unsupported content type: " + content);
          }
          return result;
        })
        .toList();
  }

  @DisplayName("MCP Client - List Tools")
  public PagingProvider<McpAsyncClient, ToolMetadata> listTools() {
    return new McpPagingProvider<ToolMetadata, ListToolsResult>() {

      @Override
      protected ListToolsResult requestNextPage(McpAsyncClient client, String nextCursor) {
        // block() waits for the asynchronous reply because getPage is synchronous. The cursor
        // passed is null on the first call.
        return client.listTools(nextCursor).block();
      }

      @Override
      protected List<ToolMetadata> asPage(ListToolsResult result) {
        // Each tool keeps its name and description, and its input schema is serialized to a JSON
        // string for the metadata.
        return result.tools().stream()
            .map(tool -> {
              try {
                return new ToolMetadata(
                                        tool.name(),
                                        tool.description(),
                                        objectMapper.writeValueAsString(tool.inputSchema()));
              } catch (JsonProcessingException e) {
                // A serialization failure is reported as PARSE_ERROR and aborts the whole page,
                // not just that tool.
                throw new ModuleException("Error parsing tool json schema", McpErrorTypes.PARSE_ERROR, e);
              }
            }).toList();
      }

      @Override
      protected String getNextCursor(ListToolsResult result) {
        // A null cursor marks the final page.
        return result.nextCursor();
      }
    };
  }
}
