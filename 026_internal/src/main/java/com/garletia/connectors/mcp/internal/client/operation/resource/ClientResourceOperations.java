/*
 * Exposes MCP client operations that read one resource and list the resources and resource
 * templates a server offers. readResource builds a request for the given URI and registers it with
 * the shared messaging manager. It sends the request asynchronously, converts the first content
 * entry of the reply into a ResourceContent and reports the outcome through the completion
 * callback. The tracking entry is removed once the reactive pipeline finishes, whatever the
 * outcome. The list operations return McpPagingProvider subclasses that fetch one cursor page per
 * call and map each entry to a metadata object.
 */
package com.garletia.connectors.mcp.internal.client.operation.resource;

import com.garletia.connectors.mcp.api.client.resource.ResourceMetadata;
import com.garletia.connectors.mcp.api.client.resource.ResourceTemplateMetadata;
import com.garletia.connectors.mcp.api.client.tool.ResourceContent;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.MessagingManager;
import com.garletia.connectors.mcp.internal.client.operation.RequestParameterGroup;
import com.garletia.connectors.mcp.internal.client.operation.tool.McpPagingProvider;
import com.garletia.connectors.mcp.internal.design.vp.ResourceUriValueProvider;
import com.garletia.connectors.mcp.internal.error.McpErrorTypes;
import com.garletia.connectors.mcp.internal.error.BasicOperationErrorTypeProvider;
import com.garletia.connectors.mcp.internal.error.JsonRpcErrorTypeProvider;
import com.garletia.connectors.mcp.internal.error.ResourceErrorTypeProvider;

import io.modelcontextprotocol.client.McpAsyncClient;
import io.modelcontextprotocol.spec.McpSchema.BlobResourceContents;
import io.modelcontextprotocol.spec.McpSchema.ListResourceTemplatesResult;
import io.modelcontextprotocol.spec.McpSchema.ListResourcesResult;
import io.modelcontextprotocol.spec.McpSchema.ReadResourceRequest;
import io.modelcontextprotocol.spec.McpSchema.ReadResourceResult;
import io.modelcontextprotocol.spec.McpSchema.ResourceContents;
import io.modelcontextprotocol.spec.McpSchema.TextResourceContents;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.error.Throws;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.ParameterGroup;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.values.OfValues;
import org.mule.sdk.api.exception.ModuleException;
import org.mule.sdk.api.runtime.source.DistributedTraceContextManager;

/**
 * Besides JSON-RPC and basic operation errors, this class also declares resource-specific error
 * types, which the tool operations do not.
 */
@Throws({JsonRpcErrorTypeProvider.class, BasicOperationErrorTypeProvider.class, ResourceErrorTypeProvider.class})
public class ClientResourceOperations {

  // Shared tracker for outbound requests: readResource registers each message through the request
  // parameter group and untracks the same message instance in doFinally.
  @Inject
  private MessagingManager messagingManager;

  @DisplayName("MCP Client - Read Resource")
  public void readResource(@Connection McpAsyncClient client,
                           @OfValues(ResourceUriValueProvider.class) String uri,
                           @ParameterGroup(name = "Request") RequestParameterGroup requestParameters,
                           DistributedTraceContextManager traceContextManager,
                           CompletionCallback<ResourceContent, Void> completionCallback) {

    // The request carries only the URI; the design-time value provider suggests URIs, but any
    // string is sent as given.
    var message = new ReadResourceRequest(uri);
    // Tracking happens before the request is sent, so the entry exists for the whole lifetime of
    // the call and doFinally has something to remove.
    requestParameters.track(message, messagingManager, traceContextManager);
    // Nothing is sent until subscribe at the end of the chain. subscribe does not block, so the
    // operation returns at once and the result arrives only through the callback.
    client.readResource(message)
        .doOnNext(response -> {
          // Parse failures, such as empty contents or an unknown content subtype, are caught here
          // so they reach the callback as errors.
          try {
            var resource = parseResource(response);
            completionCallback.success(Result.<ResourceContent, Void>builder()
                .output(resource)
                .build());
          } catch (Exception e) {
            completionCallback.error(e);
          }
        })
        .doOnError(completionCallback::error)
        .doFinally(stage -> messagingManager.untrackOutbound(message))
        .subscribe();
  }

  // Only the first entry of contents is converted, and any further entries are dropped. The URI
  // and MIME type come from that entry, not from the request.
  private ResourceContent parseResource(ReadResourceResult response) {
    if (response.contents().isEmpty()) {
      // An empty contents list is reported as INTERNAL_ERROR rather than as an empty
      // ResourceContent.
      throw new ModuleException("Resource has no content", McpErrorTypes.INTERNAL_ERROR);
    }
    var resource = new ResourceContent();
    ResourceContents content = response.contents().get(0);
    resource.setUri(content.uri());
    resource.setMimeType(content.mimeType());
    // Text and blob are mutually exclusive: exactly one of them is set on the result.
    if (content instanceof TextResourceContents text) {
      resource.setText(text.text());
    } else if (content instanceof BlobResourceContents blob) {
      // MCP carries blob payloads as base64 text, and McpUtils.fromBase64 converts the payload
      // before it is stored as the blob.
      resource.setBlob(McpUtils.fromBase64(blob.blob()));
    } else {
      // Any ResourceContents subtype other than text or blob ends the read with INTERNAL_ERROR.
      throw new ModuleException("Unsupported resource content type: " + content.getClass(), McpErrorTypes.INTERNAL_ERROR);
    }
    return resource;
  }

  // Takes no connection parameter; the runtime passes the client to each getPage call of the
  // returned provider.
  @DisplayName("MCP Client - List Resources")
  public PagingProvider<McpAsyncClient, ResourceMetadata> listResources() {
    return new McpPagingProvider<ResourceMetadata, ListResourcesResult>() {

      @Override
      protected ListResourcesResult requestNextPage(McpAsyncClient client, String cursor) {
        // block() waits for the asynchronous reply, because getPage must return the page
        // synchronously. The cursor is null for the first page.
        return client.listResources(cursor).block();
      }

      @Override
      protected List<ResourceMetadata> asPage(ListResourcesResult result) {
        // Maps each listed resource to its URI, name, description and MIME type, in server order;
        // an empty server page gives an empty list.
        return result.resources().stream()
            .map(resource -> new ResourceMetadata(
                                                  resource.uri(),
                                                  resource.name(),
                                                  resource.description(),
                                                  resource.mimeType()))
            .collect(Collectors.toList());
      }

      @Override
      protected String getNextCursor(ListResourcesResult result) {
        // A null nextCursor tells McpPagingProvider that this was the last page.
        return result.nextCursor();
      }
    };
  }

  // Hidden from the extension model by @Ignore, but built like listResources.
  @Ignore
  public PagingProvider<McpAsyncClient, ResourceTemplateMetadata> listResourceTemplates() {
    return new McpPagingProvider<ResourceTemplateMetadata, ListResourceTemplatesResult>() {

      @Override
      protected ListResourceTemplatesResult requestNextPage(McpAsyncClient client, String cursor) {
        return client.listResourceTemplates(cursor).block();
      }

      @Override
      protected List<ResourceTemplateMetadata> asPage(ListResourceTemplatesResult result) {
        // Templates expose uriTemplate instead of uri; the other three fields map as they do for
        // plain resources.
        return result.resourceTemplates().stream()
            .map(resource -> new ResourceTemplateMetadata(
                                                          resource.uriTemplate(),
                                                          resource.name(),
                                                          resource.description(),
                                                          resource.mimeType()))
            .collect(Collectors.toList());
      }

      @Override
      protected String getNextCursor(ListResourceTemplatesResult result) {
        return result.nextCursor();
      }
    };
  }

}
