/*
 * Removes modules registered by the calling app with HTTP DELETE to a fixed path that has no
 * placeholders. Its only input of its own is a list of module keys. That list is stripped of null
 * entries and attached under the single query name moduleKey. The builder then goes to the
 * inherited doVoidRequest with the connection, timeout and callback.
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

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class DeleteRestAtlassianConnect1AppModuleDynamicOperation extends BaseRestOperation {

  /**
   * Query string layout handed to the builder; it is set before the module keys are added.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Dynamic Modules Resource remove Modules delete")
  @Summary("Remove all or a list of modules registered by the calling app.")
  @MediaType("text/plain")
  public void deleteRestAtlassianConnect1AppModuleDynamic(@Config RestConfiguration config,

         @Connection RestConnection connection,

      @Optional @NullSafe @DisplayName("Module Key") @Summary("The key of the module to remove. To include multiple module keys, provide multiple copies of this parameter.") List<String> moduleKeys,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/atlassian-connect/1/app/module/dynamic";
    // Null entries are filtered out before the keys are attached, so a list of a, null, b reaches
    // the builder as a and b, all under the name moduleKey.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addQueryParams("moduleKey",
                            moduleKeys.stream().filter(Objects::nonNull).collect(Collectors.toList()));
    // The request is sent with the Connector Overrides timeout, and the result comes back through
    // the String-typed callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
