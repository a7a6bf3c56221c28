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
public class DeleteFilesTrashOperation extends BaseRestOperation {


  /**
   * One query parameter format for every request this operation builds. It is applied before any
   * query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;


  /**
   * Permanently deletes all of the user's trashed files.
   * 
   * @param connection The connection provided to the operation.
   * @param config The configuration provided to the operation.
   * @param enforceSingleParent Query parameter.Deprecated.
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
  @DisplayName("Delete files trash")
  @Summary("Permanently deletes all of the user's trashed files.")
  @MediaType("text/plain")
  public void deleteFilesTrash(@Config RestConfiguration config,
                               @Connection RestConnection connection,
                               @Optional @DisplayName("Enforce Single Parent") @Summary("Deprecated.") boolean enforceSingleParent,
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

    // This path has no placeholders, so no pattern or substitution step is needed. The request
    // names no file: per the summary, it permanently deletes every trashed file of the user.
    String resourcePath = "/files/trash";

    // enforceSingleParent and prettyPrint are primitive booleans. String.valueOf turns each into
    // "true" or "false", so both are sent on every request, and an unset one goes out as "false".
    // The optional strings may be null. alt is checked for null first because only its getValue()
    // result is sent. The oauthToken value goes out under the name "oauth_token".
    RestRequestBuilder requestBuilder =
        new RestRequestBuilder(connection.getBaseUri(), resourcePath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParam("enforceSingleParent", String.valueOf(enforceSingleParent))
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
