/*
 * Deletes one property of an app with HTTP DELETE to a path built from two keys. Each key has its
 * own compiled pattern, and the two substitutions run one after the other on the same template
 * string. The builder and the inherited doVoidRequest then take over with the connection, timeout
 * and callback. The operation adds no query values of its own; only the Request Parameters group
 * reaches the builder.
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
import com.garletia.connectors.jira.internal.utils.TransformUtils;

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

public class DeleteRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOperation extends BaseRestOperation {

  /**
   * Literal {addonKey} placeholder in the path template.
   */
  private final static Pattern ADDON_KEY_PATTERN = Pattern.compile("\\{addonKey}");
  /**
   * Literal {propertyKey} placeholder, kept as a separate pattern so each substitution touches
   * only its own segment.
   */
  private final static Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Addon Properties Resource delete Addon Property delete")
  @Summary("Deletes an app's property.")
  @MediaType("text/plain")
  public void deleteRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey(@Config RestConfiguration config,

         @Connection RestConnection connection,

         @DisplayName("Addon Key") @Summary("The key of the app, as defined in its descriptor.") String addonKey,
         @DisplayName("Property Key") @Summary("The key of the property.") String propertyKey,

      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,

      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {
    String requestPath = "/rest/atlassian-connect/1/addons/{addonKey}/properties/{propertyKey}";
    // The addon key is inserted as given, so addonKey my-app leaves
    // /rest/atlassian-connect/1/addons/my-app/properties/{propertyKey} for the next step.
    requestPath = ADDON_KEY_PATTERN.matcher(requestPath).replaceAll(addonKey);
    // Only the property key passes through TransformUtils.encodePathSegment before it replaces its
    // placeholder.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));
    // No accept header is added here, unlike the GET operations; the declared media type for the
    // result is text/plain.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The result arrives through the callback typed String and HttpResponseAttributes, since this
    // request goes through doVoidRequest rather than doRequest.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
