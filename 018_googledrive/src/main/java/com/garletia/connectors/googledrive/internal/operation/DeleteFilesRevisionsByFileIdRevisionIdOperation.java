package com.garletia.connectors.googledrive.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.googledrive.api.metadata.AltEnum;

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
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class DeleteFilesRevisionsByFileIdRevisionIdOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped "{" would start a regex repetition. Both patterns
   * are compiled once and shared across calls, and each call makes its own Matcher.
   */
  private static final Pattern FILE_ID_PATTERN = Pattern.compile("\\{fileId\\}");
  private static final Pattern REVISION_ID_PATTERN = Pattern.compile("\\{revisionId\\}");

  /**
   * One query parameter format for every request this operation builds. It is applied before any
   * query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Permanently deletes a file version.
   * 
   * @param connection The connection provided to the operation.
   * @param config The configuration provided to the operation.
   * @param fileId Path parameter.ID of the file.
   * @param revisionId Path parameter.ID of the revision.
   * @param prettyPrint Query parameter.Returns the response with indentations and line breaks.
   * @param quotaUser Query parameter.An opaque string that represents a user for quota purposes. Must not exceed 40 characters.
   * @param key Query parameter.API key that identifies your project and provides you with API access, quota, and reports.
   * @param userIp Query parameter.Deprecated. Use quotaUser instead.
   * @param oauthToken Query parameter.OAuth 2.0 token for the current user.
   * @param alt Query parameter.Data format for the response.
   * @param fields Query parameter.Selector specifying which fields to include in a partial response.
   * @param parameters Parameter group for the operation.
   * @param overrides Parameter group for connector overrides.
   * @param streamingHelper Auto generated rest streaming helper
   * @param callback The result callback from the operation.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete files revisions by file id revision id")
  @Summary("Permanently deletes a file version.")
  @MediaType("text/plain")
  public void deleteFilesRevisionsByFileIdRevisionId(@Config RestConfiguration config,
                                                     @Connection RestConnection connection,
                                                     @DisplayName("File Id") @Summary("ID of the file.") String fileId,
                                                     @DisplayName("Revision Id") @Summary("ID of the revision.") String revisionId,
                                                     @Optional @DisplayName("Pretty Print") @Summary("Returns the response with indentations and line breaks.") boolean prettyPrint,
                                                     @Optional @DisplayName("Quota User") @Summary("An opaque string that represents a user for quota purposes. Must not exceed 40 characters.") String quotaUser,
                                                     @Optional @DisplayName("key") @Summary("API key that identifies your project and provides you with API access, quota, and reports.") String key,
                                                     @Optional @DisplayName("User Ip") @Summary("Deprecated. Use quotaUser instead.") String userIp,
                                                     @Optional @DisplayName("Oauth token") @Summary("OAuth 2.0 token for the current user.") String oauthToken,
                                                     @Optional @DisplayName("alt") @Summary("Data format for the response.") AltEnum alt,
                                                     @Optional @DisplayName("fields") @Summary("Selector specifying which fields to include in a partial response.") String fields,
                                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                     StreamingHelper streamingHelper,
                                                     CompletionCallback<String, HttpResponseAttributes> callback) {

    // The placeholders keep their braces so the patterns above match them exactly. For example,
    // fileId "f9" and revisionId "7" give "/files/f9/revisions/7".
    String resourcePath = "/files/{fileId}/revisions/{revisionId}";
    // Path parameters
    resourcePath = FILE_ID_PATTERN.matcher(resourcePath).replaceAll(fileId);
    // This runs on the path that already holds the file ID. revisionId is not marked optional, so
    // a value is expected here. Per the summary, the revision it names is deleted permanently.
    resourcePath = REVISION_ID_PATTERN.matcher(resourcePath).replaceAll(revisionId);


    // The builder takes the finished path with the base URI of the connection. prettyPrint is a
    // primitive boolean, so it is always sent, as "false" when unset. The optional strings may be
    // null. alt is checked for null first because only its getValue() result is sent. The
    // oauthToken value goes out under the name "oauth_token".
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("prettyPrint", String.valueOf(prettyPrint))
            .addQueryParam("quotaUser", quotaUser)
            .addQueryParam("key", key)
            .addQueryParam("userIp", userIp)
            .addQueryParam("oauth_token", oauthToken)
            .addQueryParam("alt", alt != null ? alt.getValue() : null)
            .addQueryParam("fields", fields);

    // This method returns nothing itself. The outcome and its HttpResponseAttributes reach the
    // caller through callback. The response timeout is read from the Connector Overrides group on
    // every call.
    doVoidRequest(connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }


}
