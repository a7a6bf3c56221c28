/*
 * Defines a connector operation that creates a send-as alias by POSTing a JSON body to the user's
 * sendAs collection. The user id is inserted into the path, and a request is built from the base
 * URI, that path and entity-capable request parameters. The request carries JSON content-type and
 * accept headers, and the caller's body is attached in the streaming mode chosen in the overrides.
 * Input metadata for the body and output metadata for the response each come from a separate
 * resolver class. The inherited doRequest performs the exchange and reports the InputStream result
 * and response attributes through the callback.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAscreateInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAscreateOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * This is the only operation shown that sends a request body. It therefore takes
 * EntityRequestParameters, where the read operations take the non-entity variant.
 */
public class GmailuserssettingssendAscreateOperation extends BaseRestOperation {

  /**
   * A static, compiled regex for the path placeholder. The first brace is escaped because '{'
   * alone would begin a quantifier.
   */
  private final static Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Query parameter format shared by every request this class builds.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create SendAs Alias")
  @Summary("Creates a custom \"from\" send-as alias. If an SMTP MSA is specified, Gmail will attempt to connect to the SMTP service to validate the configuration before creating the alias.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAscreateOutputMetadataResolver.class)
  public void gmailuserssettingssendAscreate(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
      @Content(primary = true) @DisplayName("Body") @Summary("Settings associated with a send-as alias, which can be either the primary login address associated with the account or a custom \"from\" address. Send-as aliases correspond to the \"Send Mail As\" feature in the web interface.") @TypeResolver(GmailuserssettingssendAscreateInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingssendAscreateBody,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs";
    // Each "{userId}" becomes the argument, so "me" turns the path into
    // "/gmail/v1/users/me/settings/sendAs". The argument is parsed as a replacement string, so '$'
    // and '\' in it are not copied literally.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);

    // The content-type header declares the attached body as JSON, and the accept header asks for a
    // JSON reply.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserssettingssendAscreateBody, overrides.getStreamingType());

    // The timeout comes from the overrides in milliseconds. The created alias is returned through
    // the callback rather than as a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
        streamingHelper, callback);
  }

}
