/*
 * Implements the connector's generic Request operation on top of the shared HTTP requester
 * delegate. The connection's base path feeds both the delegate configuration and the URI settings.
 * A check on the client, config, request and URI decides whether the call goes out, and only then
 * is the delegate invoked asynchronously. An anonymous callback adapts the delegate's result into
 * this connector's attribute type and reports the outcome through the caller's callback. For
 * OAuth2 connections, it also turns a response whose status matches the configured expired-token
 * code into an AccessTokenExpiredException.
 */
package com.garletia.connectors.http.citizen.internal.request.operation;

import com.garletia.connectors.http.citizen.api.CitizenHttpResponseAttributes;
import com.garletia.connectors.http.citizen.api.HttpMethod;
import com.garletia.connectors.http.citizen.api.request.CitizenMetadataKey;
import com.garletia.connectors.http.citizen.api.request.builder.CitizenHttpRequestBuilder;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.request.connection.authentication.Oauth2Authentication;
import com.garletia.connectors.http.citizen.internal.request.metadata.OutputResponseMetadataResolver;
import com.garletia.connectors.http.citizen.internal.request.operation.sampledata.HttpRequestSampleDataProvider;

import java.io.InputStream;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.validator.ResponseValidatorTypedException;
import org.mule.extension.http.internal.request.ConfigurationOverrides;
import org.mule.extension.http.internal.request.HttpRequesterConfig;
import org.mule.extension.http.internal.request.RequestErrorTypeProvider;
import org.mule.extension.http.internal.request.RequestNotificationActionProvider;
import org.mule.extension.http.internal.request.ResponseValidationSettings;
import org.mule.extension.http.internal.request.UriSettings;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Streaming;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.notification.Fires;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.notification.NotificationEmitter;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.parameter.CorrelationInfo;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * HTTP Operation to send HTTP requests.
 */
public class CitizenHttpRequestOperation extends CitizenHttpOperations {

  /**
   * Sends a HTTP request with any arbitrary method to the given URL.
   *
   * @param method              HTTP request method. Default value is GET.
   * @param path                A local path to append to the base URL of the request configuration.
   * @param requestBuilder      Request message details
   * @param metadataKey         The metadata key to request tailored metadata
   * @param client              A {@link CitizenHttpExtensionClient} instance.
   * @param citizenConfig       A {@link CitizenHttpConfiguration} instance.
   * @param correlationInfo     a {@link CorrelationInfo} instance.
   * @param notificationEmitter a {@link NotificationEmitter} instance.
   * @param streamingHelper     a {@link StreamingHelper} instance.
   * @param callback            a {@link CompletionCallback} instance.
   */
  @Summary("Request")
  @OutputResolver(output = OutputResponseMetadataResolver.class, attributes = OutputResponseMetadataResolver.class)
  @Fires(RequestNotificationActionProvider.class)
  @Throws(RequestErrorTypeProvider.class)
  @Streaming
  @MediaType(value = "*/*", strict = false)
  @SampleData(HttpRequestSampleDataProvider.class)
  public void request(@Placement(order = 1) @Expression(ExpressionSupport.NOT_SUPPORTED) HttpMethod method,
                      @Placement(order = 2) String path,
                      @Placement(order = 3) @ParameterGroup(
                          name = "Request") CitizenHttpRequestBuilder requestBuilder,
                      @Placement(
                          order = 4) @ParameterGroup(
                              name = "HTTP Metadata Key") @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED) CitizenMetadataKey metadataKey,
                      @Connection CitizenHttpExtensionClient client,
                      @Config CitizenHttpConfiguration citizenConfig,
                      CorrelationInfo correlationInfo,
                      NotificationEmitter notificationEmitter,
                      StreamingHelper streamingHelper,
                      CompletionCallback<InputStream, CitizenHttpResponseAttributes> callback) {
    // Built on each call, because the base path comes from the connection while the requester
    // settings come from the config.
    HttpRequesterConfig config = citizenConfig.toDelegateConfig(client.getBasePath());
    // Only the path is set on the URI settings: the user path joined to the connection's base path
    // by addSlashToPathIfNeeded.
    UriSettings uriSettings = UriSettings.builder()
        .withPath(addSlashToPathIfNeeded(client.getBasePath(), path))
        .build();

    // ssrfCheck receives the callback as well as the request parts; when it returns false this
    // method returns at once and the delegate is never called.
    if (!ssrfCheck(client, config, requestBuilder, uriSettings, callback))
      return;

    // A null method falls back to GET. Fresh ConfigurationOverrides and ResponseValidationSettings
    // carry only their default values. The delegate gets the adapter callback below instead of the
    // caller's, so every outcome passes through the translation.
    getDelegate().request(
                          uriSettings,
                          method != null ? method.name() : HttpMethod.GET.name(),
                          new ConfigurationOverrides(),
                          requestBuilder.toHttpRequesterRequestBuilder(),
                          new ResponseValidationSettings(),
                          client,
                          config,
                          correlationInfo,
                          notificationEmitter,
                          streamingHelper,
                          new CompletionCallback<InputStream, HttpResponseAttributes>() {

                            @Override
                            public void success(Result<InputStream, HttpResponseAttributes> result) {
                              // The delegate result may carry no attributes; null here leads to an
                              // empty header map below rather than a NullPointerException.
                              HttpResponseAttributes httpResponseAttributes = result.getAttributes().orElse(null);
                              // Only the response headers are carried into
                              // CitizenHttpResponseAttributes; the status code and other delegate
                              // attributes are not copied. The output stream is passed through
                              // unread, and a missing media type becomes ANY.
                              callback.success(
                                               Result.<InputStream, CitizenHttpResponseAttributes>builder()
                                                   .output(result.getOutput())
                                                   .attributes(new CitizenHttpResponseAttributes(httpResponseAttributes != null
                                                       ? httpResponseAttributes.getHeaders()
                                                       : new MultiMap<>()))
                                                   .mediaType(result.getMediaType()
                                                       .orElse(org.mule.runtime.api.metadata.MediaType.ANY))
                                                   .build());
                            }

                            @Override
                            public void error(Throwable e) {
                              // Token-expiry mapping applies only when the connection uses OAuth2
                              // and the failure is a response validation exception, whose error
                              // message holds the response status. Every other error reaches the
                              // caller unchanged.
                              if (client.getAuthentication() instanceof Oauth2Authentication
                                  && e instanceof ResponseValidatorTypedException) {
                                Oauth2Authentication authentication = (Oauth2Authentication) client.getAuthentication();
                                OAuthState oauthState = authentication.getOauthState();
                                // The configured code is read through its string form and parsed,
                                // so it must hold a decimal integer or parseInt throws
                                // NumberFormatException.
                                int accessTokenExpiredCode =
                                    Integer.parseInt(authentication.getAccessTokenExpiredCode().toString());
                                // The status is read from the HttpResponseAttributes of the
                                // message held by the validation exception.
                                int statusCode =
                                    ((HttpResponseAttributes) ((ResponseValidatorTypedException) e).getErrorMessage()
                                        .getAttributes().getValue()).getStatusCode();

                                // Example: an expired code of 401 and a 401 response yield
                                // AccessTokenExpiredException; a 403 response is passed on as the
                                // original exception.
                                if (accessTokenExpiredCode == statusCode) {
                                  // The exception names the resource owner when the OAuth state is
                                  // an authorization-code state; any other state, or a null one,
                                  // uses the id "default".
                                  callback.error(new AccessTokenExpiredException(oauthState instanceof AuthorizationCodeState
                                      ? ((AuthorizationCodeState) oauthState).getResourceOwnerId()
                                      : "default"));
                                } else
                                  callback.error(e);
                              } else
                                callback.error(e);
                            }
                          });
  }
}
