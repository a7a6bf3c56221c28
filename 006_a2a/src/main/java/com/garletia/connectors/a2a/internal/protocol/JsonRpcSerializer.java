package com.garletia.connectors.a2a.internal.protocol;

import com.garletia.connectors.a2a.internal.protocol.model.JsonRpcError;
import com.garletia.connectors.a2a.internal.protocol.model.JsonRpcRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.CompiledExpression;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.el.ExpressionManager;
import org.mule.runtime.core.api.el.ExpressionManagerSession;
import org.mule.runtime.core.api.util.IOUtils;

/**
 * Provides functionality to deal with JSON RPCs over HTTP.
 * <p>
 * This class generates unique ids for each request and utilizes Dataweave to craft request, responses, and error
 * messages.
 * <p>
 * It also contains utilities to deserialize received requests and normalize JSON strings.
 */
public class JsonRpcSerializer implements Initialisable {

  /**
   * Result type for request writing: a JSON stream the caller reads directly instead of a String.
   */
  private final static DataType JSON_STREAM_DATA_TYPE =
      DataType.builder().type(InputStream.class).mediaType(MediaType.JSON).build();
  private final static DataType JSON_RESPONSE_ERROR_DATA_TYPE = DataType.fromType(JsonRpcError.class);
  private final static DataType JSON_REQUEST_DATA_TYPE = DataType.fromType(JsonRpcRequest.class);

  // Name of the binding that holds the value to be converted.
  public static final String PAYLOAD = "payload";

  /**
   * Generates unique ids for each request
   */
  private final AtomicLong idGenerator = new AtomicLong(0);

  /**
   * The DataWeave expressionManager for dynamic data transformations.
   */
  @Inject
  private ExpressionManager expressionManager;

  // Dataweave converters for JSON RPC
  private DwConverter jsonRequestWriter;
  private DwConverter jsonResponseWriter;
  private DwConverter jsonErrorResponseWriter;
  private DwConverter responseResultReader;
  private DwConverter errorResponseReader;
  private DwConverter jsonWriter;
  private DwConverter jsonRpcRequestReader;

  /**
   * Constructs a JSON RPC request body for any method.
   * This is a generic JSON RPC generator that uses `jsonrpc: "2.0"` and an incrementing ID.
   *
   * @param method The method of the resulting JSON RPC
   * @param params The parameters of the JSON RPC to be converted to an `InputStream`
   * @return An `InputStream` that represents the JSON RPC
   */
  public InputStream writeJsonRequest(String method, Object params) {
    // Ids start at 1 and grow by one per request across all threads, because incrementAndGet is
    // atomic. Map.of throws on null values, so method and params must not be null.
    Map<String, Object> request = Map.of(
        "id", Long.valueOf(idGenerator.incrementAndGet()).toString(),
        "method", method,
        "params", params);
    CursorStreamProvider provider = jsonRequestWriter.evaluate(request, JSON_STREAM_DATA_TYPE);
    // Each call opens a new cursor on the stream provider, and the caller reads the request body
    // from it.
    return (InputStream) provider.openCursor();
  }

  /**
   * Constructs a JSON RPC response string.
   *
   * @param id     The ID of the original request
   * @param result The result of the request operation as an `InputStream`
   * @return A String that represents the JSON RPC response
   */
  public String writeJsonResponse(Object id, InputStream result) {
    // A HashMap is used because id or result may be null, which Map.of would reject.
    Map<String, Object> response = new HashMap<>();
    response.put("id", id);
    response.put("result", result);
    return jsonResponseWriter.evaluateAsString(response, DataType.JSON_STRING);
  }

  /**
   * Helper for creating push notification submitted responses.
   * 
   * @param id     The ID of the original request
   * @param taskId The taskId of the original request
   * @return A String representing the push notification submitted response
   */
  public String createPushNotificationSubmittedResponse(String id, String taskId) {
    // A fresh random context id is made on every call, so two responses for the same task never
    // share one.
    String contextId = UUID.randomUUID().toString();
    Map<String, Object> status = Map.of("state", "submitted", "timestamp", Instant.now().toString());
    Map<String, Object> resultMap = new HashMap<>();
    resultMap.put("id", taskId);
    resultMap.put("contextId", contextId);
    resultMap.put("status", status);
    // The result map is turned into JSON text first because the response writer parses result back
    // as JSON; the bytes use the platform default charset.
    String responseBody = writeJsonResponse(id, new ByteArrayInputStream(toJson(resultMap).getBytes()));
    return responseBody;
  }

  /**
   * Constructs a JSON RPC error response string.
   *
   * @param id      The ID of the original request
   * @param code    The standard JSON RPC error code
   * @param message The descriptive error message
   * @param data    Optional data associated with the error
   * @return A String representing the JSON RPC error response
   */
  public String writeJsonErrorResponse(Object id, int code, String message, Object data) {
    // A null, empty or whitespace-only message is rejected before anything is built.
    if (message != null && !message.trim().isEmpty()) {
      Map<String, Object> response = new HashMap<>();
      response.put("id", id);
      Map<String, Object> error = new HashMap<>();
      error.put("code", code);
      error.put("message", message);
      // The data key is added only when present; the error writer still emits data, as null, when
      // it is absent.
      if (data != null) {
        error.put("data", data);
      }
      response.put("error", error);
      return jsonErrorResponseWriter.evaluateAsString(response, DataType.JSON_STRING);
    } else {
      throw new IllegalArgumentException("Error message must not be null or empty");
    }
  }

  /**
   * Overload for `writeJsonErrorResponse` that does not require the `data` parameter.
   */
  public String writeJsonErrorResponse(Object id, int code, String message) {
    return writeJsonErrorResponse(id, code, message, null);
  }

  /**
   * Converts any data object into a JSON formatted string.
   *
   * @return A String containing the JSON representation of the provided object
   */
  public String toJson(Object object) {
    return jsonWriter.evaluateAsString(object, DataType.JSON_STRING);
  }

  /**
   * Parses an InputStream containing a JSON RPC request and deserializes it into a {@link JsonRpcRequest} object to
   * ensure data normalization.
   */
  public JsonRpcRequest parseRpcRequest(InputStream inputStream) {
    return (JsonRpcRequest) jsonRpcRequestReader.evaluate(inputStream, JSON_REQUEST_DATA_TYPE);
  }

  /**
   * Extracts the 'result' object from a JSON RPC response string.
   */
  public String getJsonResponseResult(String json) {
    return responseResultReader.evaluateAsString(json, DataType.JSON_STRING);
  }

  /**
   * Extracts the 'error' object from a JSON RPC response string.
   */
  public JsonRpcError getJsonResponseError(String json) {
    return (JsonRpcError) errorResponseReader.evaluate(json, JSON_RESPONSE_ERROR_DATA_TYPE);
  }

  @Override
  public void initialise() {
    // The skipNullOn setting removes null fields at every level, so absent properties are left out
    // rather than written as null.
    jsonWriter = new DwConverter(
        """
            output application/json skipNullOn="everywhere"
            ---
            payload
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.fromObject(value))));
    // Params must be JSON text or a stream holding JSON, since they are parsed with read; null
    // fields such as a missing id are dropped from the output.
    jsonRequestWriter = new DwConverter(
        """
            output application/json skipNullOn="everywhere"
            ---
            {
              jsonrpc: "2.0",
              id: payload.id,
              method: payload.method,
              params: read(payload.params, "application/json")
            }""",
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.fromObject(value))));
    // The input is bound as a JSON string so DataWeave parses it before result is selected.
    responseResultReader = new DwConverter(
        """
            output application/java
            ---
            payload.result
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.JSON_STRING)));
    // Returns null when the response has no error field, so callers can tell success from failure
    // by checking for null.
    errorResponseReader = new DwConverter(
        """
            output application/java
            ---
            if (payload.error != null)
              payload.error as Object {class: "com.garletia.connectors.a2a.internal.protocol.model.JsonRpcError"}
            else
              null
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.JSON_STRING)));
    // A request without an id gets the fixed id MISSING_ID, so an error response can still be
    // written for it. Params are written back to a JSON string to normalize them.
    jsonRpcRequestReader = new DwConverter(
        """
            output application/java
            ---
            {
              id: if (payload.id? == true) payload.id else "MISSING_ID",
              method: payload.method,
              params: write(payload.params, "json") as String
            } as Object {class: "com.garletia.connectors.a2a.internal.protocol.model.JsonRpcRequest"}
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, JSON_STREAM_DATA_TYPE)));
    // Result must hold JSON text or a stream of it; the output keeps null fields because
    // skipNullOn is not set.
    jsonResponseWriter = new DwConverter(
        """
            output application/json
            ---
            {
              jsonrpc: "2.0",
              id: payload.id,
              result: read(payload.result, "json")
            }
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.fromObject(value))));
    // The output keeps null fields, so data appears as null when none was given.
    jsonErrorResponseWriter = new DwConverter(
        """
            output application/json
            ---
            {
              jsonrpc: "2.0",
              id: payload.id,
              error: {
                code: payload.error.code,
                message: payload.error.message,
                data: payload.error.data
              }
            }
            """,
        (value, builder) -> builder.addBinding(PAYLOAD, new TypedValue(value, DataType.fromObject(value))));
  }

  /**
   * Wrapper class for Dataweave expression evaluation.
   * <p>
   * Compiles a Dataweave expression once and evaluates it against the given values.
   */
  private class DwConverter {

    private final CompiledExpression expression;
    private final BiConsumer<Object, BindingContext.Builder> bindingConfigurer;

    // Overloaded constructor for Dataweave expressions that don't require a bind to preload a
    // value in an `ExpressionManagerSession`.
    private DwConverter(String expression, BiConsumer<Object, BindingContext.Builder> bindingConfigurer) {
      // Compiles with a null binding value, so each configurer must accept null at compile time.
      this(expression, null, bindingConfigurer);
    }

    private DwConverter(String expression, Object defaultBindingValue,
                        BiConsumer<Object, BindingContext.Builder> bindingConfigurer) {
      this.bindingConfigurer = bindingConfigurer;
      // Compiled once at construction, which needs expressionManager to be injected already; this
      // is why the converters are built in initialise and not in field initializers.
      this.expression = expressionManager.compile(expression, bind(defaultBindingValue));
    }

    // Provides a preloaded binding for the expression manager session.
    private BindingContext bind(Object value) {
      BindingContext.Builder builder = BindingContext.builder();
      bindingConfigurer.accept(value, builder);
      return builder.build();
    }

    // Evaluates the dataweave expression and returns the value of the result.
    private <T> T evaluate(Object value, DataType expected) {
      // A new session per call, closed by try-with-resources, so concurrent callers do not share
      // bindings.
      try (ExpressionManagerSession session = expressionManager.openSession(bind(value))) {
        TypedValue<?> result = session.evaluate(expression, expected);
        // Unchecked cast: the caller must ask for the type that matches the expected DataType, or
        // a ClassCastException happens at the call site.
        return (T) result.getValue();
      }
    }

    // Helper method to flatten the InputStream from the evaluate method and return the string
    private String evaluateAsString(Object value, DataType expected) {
      CursorStreamProvider provider = evaluate(value, expected);
      // Used only with JSON string results, which come back as a cursor stream provider; the whole
      // stream is read into memory.
      return (String) IOUtils.toString(provider.openCursor());
    }
  }
}
