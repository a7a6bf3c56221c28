/*
 * Pairs one parsed JSON-RPC request with its request attributes and a future through which a
 * handler delivers the HTTP-level result. That result is a Response holding a status code, a body
 * stream, an optional JSON-RPC error and headers.
 */
package com.garletia.connectors.a2a.internal.server.agent;

import com.garletia.connectors.a2a.api.listener.RequestAttributes;
import com.garletia.connectors.a2a.internal.util.A2AUtils;

import io.a2a.spec.JSONRPCError;
import io.a2a.spec.JSONRPCRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.util.MultiMap;

/**
 * Context for JSONRPC requests, exposing the JSONRPC Request, RequestAttributes, and a Future to complete
 */
public class RpcRequestContext {
  private final JSONRPCRequest request;
  private final RequestAttributes requestAttributes;

  public JSONRPCRequest getRequest() {
    return request;
  }

  public RequestAttributes getRequestAttributes() {
    return requestAttributes;
  }

  /**
   * Created with the context and never replaced, so every handler and listener for this request
   * sees the same future; under CompletableFuture rules a second complete call has no effect.
   */
  private final CompletableFuture<Response> responseFuture = new CompletableFuture<>();

  public CompletableFuture<Response> getResponseFuture() {
    return responseFuture;
  }

  public RpcRequestContext(JSONRPCRequest request, RequestAttributes requestAttributes) {
    this.request = request;
    this.requestAttributes = requestAttributes;
  }

  /**
   * Represents HTTP response details for RPC call
   */
  public static class Response {
    /**
     * Stays 200 when neither the builder nor setStatusCode sets a code; body and error start as
     * null and headers as an empty map.
     */
    private int statusCode = 200;
    private InputStream body;
    private JSONRPCError error;
    private MultiMap<String, String> headers = new MultiMap<>();

    // Package-private constructor - only Builder or friends can instantiate
    Response() {
    }

    public static Builder builder() {
      return new Builder();
    }

    public int getStatusCode() {
      return statusCode;
    }

    public InputStream getBody() {
      return body;
    }

    public MultiMap<String, String> getHeaders() {
      return headers;
    }

    public JSONRPCError getError() {
      return error;
    }

    void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
    }

    void setBody(final String body) {
      // Turns the string into bytes with the platform default charset, because getBytes is called
      // without one.
      this.body = new ByteArrayInputStream(body.getBytes());
    }

    void setHeaders(MultiMap<String, String> responseHeaders) {
      headers = A2AUtils.copy(responseHeaders);
    }

    public static class Builder {
      /**
       * Every builder call writes into this one Response, which build returns unchanged.
       */
      private final Response response = new Response();

      private Builder(){}

      public Builder statusCode(int statusCode) {
        response.statusCode = statusCode;
        return this;
      }

      public Builder body(InputStream body) {
        response.body = body;
        return this;
      }

      public Builder error(JSONRPCError error) {
        response.error = error;
        return this;
      }

      public Builder headers(MultiMap<String, String> headers) {
        response.headers = A2AUtils.copy(headers);
        return this;
      }

      public Response build() {
        return response;
      }
    }
  }
}
