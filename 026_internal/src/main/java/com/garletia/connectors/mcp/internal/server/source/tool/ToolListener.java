/*
 * Registers one MCP tool on the server and routes each call of that tool into a flow, returning
 * the flow's response as the call result. doStart adds a tool built from the name, description and
 * JSON schema, with a handler that creates a Mono per call. That Mono stores its sink in a fresh
 * callback context and emits the arguments as an unmodifiable map carrying request attributes.
 * onSuccess and onError build a CallToolResult from the configured contents, flagged as an error
 * only in onError, and complete the stored sink. onTerminate only logs response failures, and
 * doStop removes the tool and releases restAdapterHandlerManager when one is set.
 */
package com.garletia.connectors.mcp.internal.server.source.tool;

import com.garletia.connectors.mcp.api.server.RequestAttributes;
import com.garletia.connectors.mcp.api.server.tool.ToolResponseContent;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.server.source.AbstractRequestListener;
import com.garletia.connectors.mcp.internal.server.source.tool.datasense.ToolListenerOutputResolver;

import io.modelcontextprotocol.server.McpAsyncServerExchange;
import io.modelcontextprotocol.server.McpServerFeatures;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.exception.DefaultMuleException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.message.Error;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.http.api.server.RequestHandlerManager;
import org.mule.sdk.api.annotation.Expression;
import org.mule.sdk.api.annotation.dsl.xml.ParameterDsl;
import org.mule.sdk.api.annotation.execution.OnError;
import org.mule.sdk.api.annotation.execution.OnSuccess;
import org.mule.sdk.api.annotation.execution.OnTerminate;
import org.mule.sdk.api.annotation.metadata.MetadataKeyId;
import org.mule.sdk.api.annotation.metadata.MetadataScope;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.param.display.Text;
import org.mule.sdk.api.annotation.source.EmitsResponse;
import org.mule.sdk.api.meta.ExpressionSupport;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.mule.sdk.api.runtime.source.SourceResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reactor.core.publisher.Mono;
import reactor.core.publisher.MonoSink;

@DisplayName("MCP Server - Tool Listener")
@EmitsResponse
@MetadataScope(outputResolver = ToolListenerOutputResolver.class)
public class ToolListener extends AbstractRequestListener<Map<String, Object>, RequestAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(ToolListener.class);

  @Parameter
  @Summary("The tool's name")
  private String name;

  @Parameter
  @Text
  @Summary("A detailed enough description for an LLM to determine when this tool should be called")
  private String description;

  /**
   * The schema text is also the metadata key, so the output resolver named on the class receives
   * it when resolving metadata.
   */
  @Parameter
  @MetadataKeyId
  @Text
  @Summary("A JSON schema defining an object which fields will act as the tool's input arguments")
  private String parametersSchema;

  private RequestHandlerManager restAdapterHandlerManager;

  private ComponentLocation location;

  @Override
  protected void doStart(SourceCallback<Map<String, Object>, RequestAttributes> sourceCallback) throws MuleException {
    try {
      // block waits for registration, so any failure surfaces here and is rethrown with the tool
      // and config names, failing the source start.
      getServer()
          .addTool(new McpServerFeatures.AsyncToolSpecification(new McpSchema.Tool(name, description, parametersSchema), requestHandler(sourceCallback)))
          .block();
    } catch (Exception e) {
      throw new DefaultMuleException(String.format("Error registering tool '%s' for config '%s'", name, serverConfig.getRefName()), e);
    }
  }

  private BiFunction<McpAsyncServerExchange, Map<String, Object>, Mono<McpSchema.CallToolResult>> requestHandler(SourceCallback<Map<String, Object>, RequestAttributes> sourceCallback) {
    // Mono.create runs this body on subscription, and the sink it provides is completed later by
    // onSuccess or onError, not inside this lambda.
    return (exch, args) -> Mono.create(sink -> {
      SourceCallbackContext ctx = sourceCallback.createContext();
      // The sink is stored before the event reaches the flow, because the completion callbacks
      // find it only through this context.
      setInContext(sink, ctx);
      Optional<InboundRequestContext> inboundCtx = getTracedInboundRequestContext(ctx);
      try {
        sourceCallback
            .handle(Result
                .<Map<String, Object>, RequestAttributes>builder()
                .output(Collections.unmodifiableMap(args))
                .mediaType(MediaType.APPLICATION_JAVA)
                .attributes(McpUtils.getRequestAttributes(inboundCtx))
                .build(), ctx);
      } catch (Exception e) {
        LOGGER.error("Failed to route tools/call request due to exception", e);
        // A dispatch failure fails the sink, so the client's call ends with an error instead of
        // waiting for a response.
        sink.error(e);
      }
    });
  }

  @OnSuccess
  public void onSuccess(@Expression(ExpressionSupport.NOT_SUPPORTED) @ParameterDsl(allowReferences = false) List<ToolResponseContent> responses, SourceCallbackContext context) {
    MonoSink sink = getSink(context);

    try {
      // The false flag marks a normal, non-error tool result.
      McpSchema.CallToolResult mcpResponse = new McpSchema.CallToolResult(getContentsFrom(responses, null), false);
      sink.success(mcpResponse);
    } catch (Exception e) {
      LOGGER.error("Exception found creating success tool response", e);
      sink.error(e);
    }
  }

  @OnError
  public void onError(@Expression(ExpressionSupport.NOT_SUPPORTED) @ParameterDsl(allowReferences = false) @org.mule.sdk.api.annotation.param.Optional List<ToolResponseContent> onErrorResponses,
                      Error error,
                      SourceCallbackContext context) {
    MonoSink sink = getSink(context);

    try {
      // The true flag sets isError on the result; with no configured error contents, the error's
      // description becomes the only content.
      McpSchema.CallToolResult mcpResponse = new McpSchema.CallToolResult(getContentsFrom(onErrorResponses, error), true);
      sink.success(mcpResponse);
    } catch (Exception e) {
      LOGGER.error("Exception found creating error tool response", e);
      sink.error(e);
    }
  }

  @OnTerminate
  public void onTerminate(SourceResult sourceResult) {
    // Only failures in sending the response are logged here, with the component location and
    // cause.
    sourceResult.getResponseError()
        .ifPresent(error -> LOGGER.error("<mcp:tool-listener> at location {} failed to send response to client: {}",
                                         location.getLocation(), error.getDescription(), error.getCause()));
  }

  private List<McpSchema.Content> getContentsFrom(List<ToolResponseContent> responses, Error error) {
    // Without explicit error responses, the error description becomes the tool's text content
    if (error != null && (responses == null || responses.isEmpty())) {
      return List.of(new McpSchema.TextContent(error.getDescription()));
    }
    // When an error exists but error contents were configured, those contents are used and the
    // error description is dropped; for example, a text item followed by an image item yields a
    // TextContent, then an ImageContent.
    final ServerToolResultContentTransformer resultTransformer = new ServerToolResultContentTransformer();
    responses.forEach(i -> i.accept(resultTransformer));
    return resultTransformer.getContents();
  }

  @Override
  protected void doStop() {
    // block waits until the tool is removed from the server before stop continues.
    getServer()
        .removeTool(name)
        .block();
    if (restAdapterHandlerManager != null) {
      restAdapterHandlerManager.stop();
      restAdapterHandlerManager.dispose();
      // Clearing the field makes a later stop skip the release.
      restAdapterHandlerManager = null;
    }
  }
}
