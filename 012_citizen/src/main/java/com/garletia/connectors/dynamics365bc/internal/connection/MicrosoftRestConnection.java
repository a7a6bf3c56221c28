/*
 * A REST connection to the Business Central API built on the shared REST base connection. Requests
 * are built by the base class, and this class adds a bearer header when grant state is attached
 * after construction through withOAuthState. Error responses are intercepted: with OAuth a 401
 * becomes an expired-token signal, and every other error is rewrapped with a Business Central
 * error type chosen by status code. The single-entity GET hands back the base request future,
 * while the batch call forwards that future's outcome to a completion callback.
 */
package com.garletia.connectors.dynamics365bc.internal.connection;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.DefaultRestConnection;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.dynamics365bc.internal.error.DynamicsODataErrorType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.api.util.MultiMap;
import com.garletia.connectors.dynamics365bc.internal.model.ExpandableEntityParameterGroup;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/** A connection to a Business Central OData v4 API (base URI ends with /api/v2.0). */
public class MicrosoftRestConnection extends DefaultRestConnection {

  /**
   * Null means no bearer header is added and a 401 gets the same handling as any other error.
   */
  private AuthorizationCodeState oauthState;

  public MicrosoftRestConnection(String baseUri, String configName, HttpClient httpClient, HttpAuthentication authentication,
                                 MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                                 ExpressionLanguage expressionLanguage) {
    super(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders, expressionLanguage);
  }

  /** Each request then carries the grant's current access token, and a 401 asks the runtime for a new one. */
  public MicrosoftRestConnection withOAuthState(AuthorizationCodeState oauthState) {
    // Returns this so the call can be chained right after the connection is created.
    this.oauthState = oauthState;
    return this;
  }

  @Override
  protected HttpRequest buildRequest(RestRequestBuilder requestBuilder) {
    if (oauthState != null) {
      // The token is read from the state each time a request is built, so a token refreshed by the
      // runtime is the one sent next.
      requestBuilder.addHeader("Authorization", "Bearer " + oauthState.getAccessToken());
    }
    return super.buildRequest(requestBuilder);
  }

  /** GET of one entity, answered as a future rather than through a callback. */
  public Future<Result<InputStream, HttpResponseAttributes>> getEntityNoCallback(String companyId, String entityId,
                                                                                 ExpandableEntityParameterGroup entity,
                                                                                 NonEntityRequestParameters parameters,
                                                                                 int responseTimeoutMillis,
                                                                                 StreamingHelper streamingHelper) {
    // The URI params fill the placeholders in the path template with the company id, the entity
    // set name and the entity id.
    RestRequestBuilder builder = new RestRequestBuilder(getBaseUri(), "/companies({id})/{entity}({entityId})",
                                                        HttpConstants.Method.GET, parameters)
        .addHeader("accept", "application/json").addUriParam("id", companyId)
        .addUriParam("entity", entity.getEntity()).addUriParam("entityId", entityId);
    // A null or empty list leaves the parameter out; otherwise names are joined with commas, so
    // ["lines","customer"] gives $expand=lines,customer.
    if (entity.getExpand() != null && !entity.getExpand().isEmpty()) {
      builder.addQueryParam("$expand", String.join(",", entity.getExpand()));
    }
    if (entity.getSelect() != null && !entity.getSelect().isEmpty()) {
      builder.addQueryParam("$select", String.join(",", entity.getSelect()));
    }
    return request(builder, responseTimeoutMillis, MediaType.APPLICATION_JSON, streamingHelper);
  }

  /** An error answer raises the Business Central error of its status (PRECONDITION_FAILED for a stale ETag). */
  @Override
  protected void handleResponseError(HttpResponse response, MediaType defaultResponseMediaType,
                                     CompletableFuture<Result<InputStream, HttpResponseAttributes>> future,
                                     StreamingHelper streamingHelper, RestError error) {
    // With OAuth, a 401 completes the caller's future with the runtime's expired-token exception
    // for the resource owner, and the return keeps the base handling from completing it a second
    // time.
    if (oauthState != null && response.getStatusCode() == 401) {
      future.completeExceptionally(new AccessTokenExpiredException(oauthState.getResourceOwnerId()));
      return;
    }
    // A private future receives the base class's failure, so its message and cause can be
    // rewrapped instead of reaching the caller as the base error.
    CompletableFuture<Result<InputStream, HttpResponseAttributes>> failed = new CompletableFuture<>();
    super.handleResponseError(response, defaultResponseMediaType, failed, streamingHelper, error);
    // The Business Central error type depends only on the status code, and the base failure is
    // kept as the cause.
    failed.whenComplete((result, e) -> future.completeExceptionally(
        new ModuleException(e.getMessage(), DynamicsODataErrorType.ofStatus(response.getStatusCode()), e)));
  }

  /** Sends a JSON batch ({"requests":[...]}) to $batch. */
  public void sendBatchRequest(RestConfiguration config, TypedValue<InputStream> body, StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback, ObjectMapper mapper) {
    // Fresh, empty request parameters mean no caller-supplied query params or extra headers, and
    // the body is sent with the configured streaming type.
    RestRequestBuilder builder = new RestRequestBuilder(getBaseUri(), "/$batch", HttpConstants.Method.POST,
                                                        new NonEntityRequestParameters())
        .addHeader("accept", "application/json").addHeader("content-type", "application/json")
        .setBody(body, config.getStreamingType());
    // Turns the future's outcome into exactly one callback call: error when the request failed,
    // success with the result otherwise.
    request(builder, config.getResponseTimeoutMillis(), MediaType.APPLICATION_JSON, streamingHelper)
        .whenComplete((result, error) -> {
          if (error != null) {
            callback.error(error);
          } else {
            callback.success(result);
          }
        });
  }
}
