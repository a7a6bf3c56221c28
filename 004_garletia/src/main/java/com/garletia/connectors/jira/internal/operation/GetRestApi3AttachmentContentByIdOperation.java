/*
 * Exposes one Mule operation that downloads the raw content of an attachment identified by its id.
 * First the id is written into a path template by regex replacement of {id}. Then a request is
 * built from the base URI, that path, the caller's parameters, a redirect query value and an
 * Accept header that takes any media type. Finally the inherited doRequest sends it with the
 * configuration, connection and override timeout. The body streams back through the completion
 * callback. There is no output resolver, and the declared media type is non-strict, so the result
 * is typed only as a stream of any content type.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Returns the content of an attachment.
 */
public class GetRestApi3AttachmentContentByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal {id} token; the escaped opening brace keeps the regex engine from reading
   * it as a quantifier.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Query-parameter layout shared by every call. It also governs how the added redirect parameter
   * is laid out alongside the caller's own parameters.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns the content of an attachment.
   *
   * @param id       The ID of the attachment.
   * @param redirect Whether a redirect is provided for the attachment download.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Attachment Content")
  @Summary("Returns the content of an attachment.")
  @MediaType(value = "*/*", strict = false)

  public void getRestApi3AttachmentContentById(@Config RestConfiguration config,
                                               @Connection RestConnection connection,
                                               @DisplayName("id") @Summary("The ID of the attachment.") String id,
                                               @DisplayName("redirect") @Summary("Whether a redirect is provided for the attachment download.") @Optional(
                                                   defaultValue = "true") boolean redirect,
                                               @ParameterGroup(
                                                   name = "Request Parameters") NonEntityRequestParameters parameters,
                                               @ParameterGroup(
                                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Path template whose single placeholder must be filled before the builder is created.
    String resourcePath = "/rest/api/3/attachment/content/{id}";
    // Substitutes the caller's id; for example, id 10000 gives
    // /rest/api/3/attachment/content/10000. A null id throws here, because it is used as the
    // replacement text.
    resourcePath = ID_PATTERN.matcher(resourcePath).replaceAll(id);

    RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.GET,
                                                               parameters)
                                                                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                   .addQueryParam("redirect", String.valueOf(redirect))
                                                                   .addHeader("accept", "*/*");



    // The timeout comes from the override group in milliseconds. The attachment bytes reach the
    // flow as an InputStream through the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
