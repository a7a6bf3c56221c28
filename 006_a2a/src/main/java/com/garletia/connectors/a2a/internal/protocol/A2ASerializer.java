/*
 * Converts between JSON and A2A library objects through the library's shared Utils.OBJECT_MAPPER.
 * Every failure, whatever its cause, is rethrown as ModuleException with PARSE_ERROR, so all
 * conversion problems surface under one error type. The two static helpers read a raw request
 * string for its method and id without binding the whole payload to a type.
 */
package com.garletia.connectors.a2a.internal.protocol;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import io.a2a.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Util class for serialization operations of A2A library objects
 */
public class A2ASerializer {

  public <T> T unmarshall(InputStream json, TypeReference<T> type) {
    try {
      return Utils.OBJECT_MAPPER.readValue(json, type);
    } catch (Exception e) {
      throw new ModuleException(
          "Error unmarshalling input stream json payload into type " + type.getType().getTypeName()
              + ". Cause: " + e.getMessage(),
          A2AErrorTypes.PARSE_ERROR);
    }
  }

  public <T> T unmarshall(String json, TypeReference<T> type) {
    try {
      return Utils.OBJECT_MAPPER.readValue(json, type);
    } catch (Exception e) {
      throw new ModuleException(
          "Error unmarshalling string json payload into type " + type.getType().getTypeName() + ". Cause: " + e.getMessage(),
          A2AErrorTypes.PARSE_ERROR);
    }
  }

  public InputStream getPayloadAsInputStream(Object payload) {
    try {
      return new ByteArrayInputStream(Utils.OBJECT_MAPPER.writeValueAsBytes(payload));
    } catch (Exception e) {
      throw new ModuleException("Error unmarshalling A2A payload. Cause: " + e.getMessage(), A2AErrorTypes.PARSE_ERROR);
    }
  }

  public String getPayloadAsString(Object payload) {
    try {
      return Utils.OBJECT_MAPPER.writeValueAsString(payload);
    } catch (Exception e) {
      throw new ModuleException("Error unmarshalling A2A payload. Cause: " + e.getMessage(), A2AErrorTypes.PARSE_ERROR);
    }
  }

  /**
   * The missing-method exception thrown inside the try is caught by the general catch and
   * rewrapped, so its text reaches callers prefixed by the json-reading message.
   */
  public static String getRequestMethod(String request) {
    try {
      JsonNode node = Utils.OBJECT_MAPPER.readTree(request);
      JsonNode method = node.get("method");
      if (method == null) {
        throw new ModuleException("Missing 'method' property in A2A request", A2AErrorTypes.PARSE_ERROR);
      }
      // A JSON null method yields the text "null" rather than the missing-property error, because
      // Jackson returns a NullNode, not Java null, for an explicit null.
      return method.asText();
    } catch (Exception e) {
      throw new ModuleException("Error reading request payload as json. Cause: " + e.getMessage(), A2AErrorTypes.PARSE_ERROR);
    }
  }

  public static Object getRequestId(String request) {
    try {
      JsonNode node = Utils.OBJECT_MAPPER.readTree(request);
      JsonNode id = node != null ? node.get("id") : null;
      if (id == null) {
        return null;
      }

      // The id becomes a plain Java value that keeps its JSON type: {"id":7} gives Integer 7 and
      // {"id":"7"} gives String "7", while an absent id returns null above.
      return Utils.OBJECT_MAPPER.treeToValue(id, Object.class);
    } catch (Exception e) {
      throw new ModuleException("Error reading request payload as json. Cause: " + e.getMessage(), A2AErrorTypes.PARSE_ERROR);
    }
  }
}
