/*
 * Deletes one attachment by issuing an HTTP DELETE to /rest/api/3/attachment/{id}, with the
 * caller's id written into the placeholder. The method fills the path template, builds a bodiless
 * request from the base URI, the filled path and the non-entity request parameters, and passes it
 * to the inherited doVoidRequest. That call reports the result through the completion callback
 * instead of a return value.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * REST operation Remove Attachment
 */
public class DeleteRestApi3AttachmentByIdOperation extends BaseRestOperation {

  private static final String URI_TEMPLATE =
      "/rest/api/3/attachment/{id}";
  /**
   * The opening brace is escaped because '{' is a regex metacharacter, so the pattern matches the
   * literal text {id} in the template.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Remove Attachment")
  @Summary("Deletes an attachment from an issue.\n\nThis operation can be accessed anonymously.")
  @MediaType("text/plain")
  public void deleteRestApi3AttachmentById(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("id") @Summary("The ID of the attachment.") String id,
                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<String, HttpResponseAttributes> callback) {
    String path = URI_TEMPLATE;
    // Example: id 10042 turns the template into /rest/api/3/attachment/10042. The id goes in as
    // given and is read as a Matcher replacement string, so '$' and '\' in it act as group
    // references and escapes; a null id throws NullPointerException here, before any request
    // exists.
    path = ID_PATTERN.matcher(path).replaceAll(id);

    // No body or extra header is set; beyond the path, only the request parameter group and the
    // MULTIMAP query layout shape the request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT);

    // The timeout comes from the overrides in milliseconds, and completion or failure is reported
    // through callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
