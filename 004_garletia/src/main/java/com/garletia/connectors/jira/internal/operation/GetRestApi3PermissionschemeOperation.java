/*
 * Lists all permission schemes with one GET request and returns the whole response rather than
 * paging it. The method builds the request from the connection's base URI, a fixed path, an accept
 * header and the optional expand list. It then calls the inherited doRequest with the
 * configuration, the timeout override and the streaming helper, and the result comes back through
 * the completion callback. The static query format is the only state in the class.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3PermissionschemeOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Returns all permission schemes.
 **/
public class GetRestApi3PermissionschemeOperation extends BaseRestOperation {

  /**
   * Used for every request this class builds, including any query parameters supplied through the
   * shared parameter group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Unlike the notification-scheme list, this operation takes no offset or page size and returns a
   * single streamed JSON body through the callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All Permission Schemes")
  @Summary("Returns all permission schemes.")
  @MediaType(MediaType.APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3PermissionschemeOutputMetadataResolver.class)
  public void getRestApi3Permissionscheme(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
		@Optional @DisplayName("expand")
			@Summary("Use expand to include additional information in the response. This parameter accepts a comma-separated list.")
			String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The fixed path carries no placeholders; expand is the only operation-specific input.
    String requestPath = "/rest/api/3/permissionscheme";
    // expand may be null since it is optional, and it is added as one comma-separated value.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
    			.setQueryParamFormat(QUERY_PARAM_FORMAT)
    			.addHeader("accept", "application/json")
    			.addQueryParam("expand", expand);

    // The timeout from the Connector Overrides group applies to this call alone.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
