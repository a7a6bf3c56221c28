/*
 * Uploads a new S/MIME config for a send-as alias by POSTing a JSON body to that alias's smimeInfo
 * collection, then passes the JSON reply back through a completion callback. The operation fills
 * two placeholders, user id first and alias second. The path has no config id, because the config
 * does not yet exist. It builds the request from the connection's base URI and the entity request
 * parameters, declares JSON for both request and response, attaches the body using the overrides'
 * streaming type, and finally calls the inherited doRequest. The only state shared between calls
 * is the static patterns and the query format.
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
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAssmimeInfoinsertInputMetadataResolver;
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAssmimeInfoinsertOutputMetadataResolver;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GmailuserssettingssendAssmimeInfoinsertOperation extends BaseRestOperation {

  /**
   * The escaped opening brace lets the regex match the literal {userId} placeholder.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");
  /**
   * Matches {sendAsEmail}; it runs second, on the path the user id step has already partly filled.
   */
  private static final Pattern SEND_AS_EMAIL_URI_PARAM_PATTERN = Pattern.compile("\\{sendAsEmail}");

  /**
   * Query parameter layout shared by every builder made here.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Create SendAs Alias S/MIME Config
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create SendAs Alias S/MIME Config")
  @Summary("Insert (upload) the given S/MIME config for the specified send-as alias. Note that pkcs12 format is required for the key.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAssmimeInfoinsertOutputMetadataResolver.class)
  public void gmailuserssettingssendAssmimeInfoinsert(
                                                      @Config RestConfiguration config,
                                                      @Connection RestConnection connection,
                                                      @DisplayName("User Id") @Summary("The user's email address. The special value `me` can be used to indicate the authenticated user.") String userIdUriParam,
                                                      @DisplayName("Send As Email") @Summary("The email address that appears in the \"From:\" header for mail sent using this alias.") String sendAsEmailUriParam,
                                                      @Content(primary = true) @DisplayName("Body") @Summary("An S/MIME email config.") @TypeResolver(GmailuserssettingssendAssmimeInfoinsertInputMetadataResolver.class) TypedValue<InputStream> gmailuserssettingssendAssmimeInfoinsertBody,
                                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                      StreamingHelper streamingHelper,
                                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Ends at the smimeInfo collection, with no id segment; that differs from the get and delete
    // paths.
    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs/{sendAsEmail}/smimeInfo";

    // The user id acts as a regex replacement string, so a '$' or '\' in it is read as a group
    // reference or escape rather than copied.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);
    // With userId "me" and sendAsEmail "alias1", the path becomes
    // /gmail/v1/users/me/settings/sendAs/alias1/smimeInfo. Because replacement works on the
    // running string, a user id containing {sendAsEmail} would also be replaced here.
    requestPath = SEND_AS_EMAIL_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(sendAsEmailUriParam);


    // POST carries a body, so the entity form of the request parameters is used.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters);
    // Set before the builder reaches doRequest, so the request uses this query format.
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        // Both headers declare JSON. The body stream is attached with the streaming type from the
        // overrides, and doRequest on the same line runs only after the chain returns, so the
        // headers and body are set before sending.
        builder
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(gmailuserssettingssendAssmimeInfoinsertBody, overrides.getStreamingType());    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),streamingHelper, callback);
  }
}
