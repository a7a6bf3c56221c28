/*
 * Exposes one MCP resource per source instance and turns each read request into a flow event whose
 * result answers that request. doStart validates the URI and registers the resource, blocking
 * until the server is done, and doStop removes it by the same URI. Each read builds a Mono whose
 * sink and original request are stored in the callback context; onSuccess converts the flow's
 * Resource into a ReadResourceResult and completes the sink, onError fails it with the error's
 * cause, and onTerminate logs failures to deliver the response.
 */
package com.garletia.connectors.mcp.internal.server.source.resource;

import static java.lang.String.format;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA;
import static org.mule.sdk.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.mcp.api.server.RequestAttributes;
import com.garletia.connectors.mcp.api.server.resource.Resource;
import com.garletia.connectors.mcp.api.server.resource.ResourceRequest;
import com.garletia.connectors.mcp.internal.McpUtils;
import com.garletia.connectors.mcp.internal.design.vp.MimeTypeValueProvider;
import com.garletia.connectors.mcp.internal.server.connection.observer.InboundRequestContext;
import com.garletia.connectors.mcp.internal.server.source.AbstractRequestListener;

import io.modelcontextprotocol.server.McpAsyncServerExchange;
import io.modelcontextprotocol.server.McpServerFeatures;
import io.modelcontextprotocol.spec.McpSchema;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.exception.DefaultMuleException;
import org.mule.runtime.api.exception.MuleException;
import org.mule.sdk.api.annotation.Expression;
import org.mule.sdk.api.annotation.dsl.xml.ParameterDsl;
import org.mule.sdk.api.annotation.execution.OnError;
import org.mule.sdk.api.annotation.execution.OnSuccess;
import org.mule.sdk.api.annotation.execution.OnTerminate;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.RefName;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.param.display.Text;
import org.mule.sdk.api.annotation.source.EmitsResponse;
import org.mule.sdk.api.annotation.values.OfValues;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.sdk.api.runtime.source.SourceCallback;
import org.mule.sdk.api.runtime.source.SourceCallbackContext;
import org.mule.sdk.api.runtime.source.SourceResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reactor.core.publisher.Mono;
import reactor.core.publisher.MonoSink;

/**
 * MCP Server - Resource Listener
 */
@DisplayName("MCP Server - Resource listener")
@EmitsResponse
public class ResourceListener extends AbstractRequestListener<ResourceRequest, RequestAttributes> {

  private static final Logger LOGGER = LoggerFactory.getLogger(ResourceListener.class);
  /**
   * Context variable holding the original read request, so onSuccess can build the response with
   * the URI the client asked for.
   */
  private static final String REQUEST_CTX_VAR = "_request";

  /**
   * Resource name
   */
  @Parameter
  @Summary("The resource name")
  private String name;

  /**
   * Resource description
   */
  @Parameter
  @Text
  @Summary("A detailed enough description for an LLM to determine when this resource should be read")
  private String description;

  /**
   * Resource URI
   */
  @Parameter
  @Summary("The resource URI")
  private String uri;

  /**
   * Resource MimeType
   */
  @Parameter
  @OfValues(MimeTypeValueProvider.class)
  @Summary("The resource mime type")
  private String resourceMimeType;

  /**
   * Config name
   */
  @RefName
  private String configName;

  private ComponentLocation location;

  @Override
  protected void doStart(SourceCallback<ResourceRequest, RequestAttributes> sourceCallback) throws MuleException {
    // Called ahead of registration and outside the try below, so whatever it throws is not wrapped
    // in the registration error.
    McpUtils.parseAndValidate(uri);

    try {
      // block() makes start wait for the asynchronous registration, so a failure from the server
      // reaches the catch below instead of being lost.
      getServer().addResource(new McpServerFeatures.AsyncResourceSpecification(
                                                                               new McpSchema.Resource(uri, name, description,
                                                                                                      resourceMimeType, null),
                                                                               requestHandler(sourceCallback)))
          .block();
    } catch (Exception e) {
      // Any failure here, from building the handler, registering, or block, is rethrown as a
      // MuleException naming both the URI and the config.
      throw new DefaultMuleException(format("Error registering resource '%s' for config '%s'", uri, configName), e);
    }

  }


  private BiFunction<McpAsyncServerExchange, McpSchema.ReadResourceRequest, Mono<McpSchema.ReadResourceResult>> requestHandler(SourceCallback<ResourceRequest, RequestAttributes> sourceCallback) {
    // Mono.create defers all work until the server subscribes; the sink is completed later from
    // onSuccess or onError, or right here if routing throws.
    return (exchg, request) -> Mono.<McpSchema.ReadResourceResult>create(sink -> {
      SourceCallbackContext ctx = sourceCallback.createContext();
      setInContext(sink, ctx);
      Optional<InboundRequestContext> inboundCtx = getTracedInboundRequestContext(ctx);
      // The raw request is kept for toMcpResult, while the event payload carries only its URI.
      ctx.addVariable(REQUEST_CTX_VAR, request);
      try {
        sourceCallback.handle(Result.<ResourceRequest, RequestAttributes>builder()
            .output(new ResourceRequest(request.uri()))
            .mediaType(APPLICATION_JAVA)
            .attributes(McpUtils.getRequestAttributes(inboundCtx))
            .build(),
                              ctx);
      } catch (Exception e) {
        // If handing the event to the flow throws, the sink is failed here, so the client's read
        // ends with that exception.
        LOGGER.error("Failed to route resources/read request due to exception", e);
        sink.error(e);
      }
    });
  }


  /**
   * Future result after processing the server callback
   *
   * @param resourceListenerContent the content to be returned.
   */
  @OnSuccess
  public void onSuccess(@Expression(NOT_SUPPORTED) @ParameterDsl(allowReferences = false) Resource resourceListenerContent,
                        SourceCallbackContext context) {
    MonoSink<McpSchema.ReadResourceResult> sink = getSink(context);
    // A failure while converting the content fails the sink with that exception instead of leaving
    // the request unanswered.
    try {
      sink.success(toMcpResult(resourceListenerContent, context));
    } catch (Exception e) {
      LOGGER.error("Exception found sending resource response", e);
      sink.error(e);
    }
  }

  @OnError
  public void onError(org.mule.runtime.api.message.Error error, SourceCallbackContext context) {
    // The client receives the cause of the flow error, not the Mule Error wrapper.
    getSink(context).error(error.getCause());
  }

  /**
   * Once the execution is completed, logs any error found sending the response.
   *
   * @param sourceResult the result of the execution
   */
  @OnTerminate
  public void onTerminate(SourceResult sourceResult) {
    // Only an error in sending the response is logged here; flow errors reach the client through
    // onError.
    sourceResult.getResponseError()
        .ifPresent(error -> LOGGER
            .error("<mcp:resource-listener> listener at location {} failed to send response to client: {}",
                   location.getLocation(), error.getDescription(), error.getCause()));
  }

  private McpSchema.ReadResourceResult toMcpResult(Resource resourceContent, SourceCallbackContext context) {
    // Reads the variable set in requestHandler; if it is absent, Optional.get throws.
    McpSchema.ReadResourceRequest request = ((McpSchema.ReadResourceRequest) context.getVariable(REQUEST_CTX_VAR).get());
    // Contents carry the URI the client requested and the mime type configured on this listener.
    ResourceContentTransformer transformer = new ResourceContentTransformer(request.uri(), resourceMimeType);
    resourceContent.accept(transformer);
    // The result holds exactly one contents entry; if accept calls neither visit method, that
    // entry is null, and List.of throws a NullPointerException, which onSuccess turns into a sink
    // error.
    return new McpSchema.ReadResourceResult(List.of(transformer.getContent()));
  }

  @Override
  protected void doStop() {
    // Unregisters the resource so clients stop seeing it once the source stops.
    getServer()
        .removeResource(uri)
        .block();
  }

}
