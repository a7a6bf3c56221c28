package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.UpdateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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
 * Sets the value of an app's property. Use this resource to store custom data for your app.
 */

public class UpdateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOperation extends BaseRestOperation {

  /**
   * The braces are escaped because an unescaped "{addonKey}" would make Pattern.compile throw. The
   * pattern matches only the literal placeholder.
   */
  private static final java.util.regex.Pattern ADDON_KEY_PATTERN = Pattern.compile("\\{addonKey}");

  /**
   * This is escaped for the same reason and matches only the literal "{propertyKey}".
   */
  private static final java.util.regex.Pattern PROPERTY_KEY_PATTERN = Pattern.compile("\\{propertyKey}");

  /**
   * Every request from this operation uses this query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sets the value of an app's property. Use this resource to store custom data for your app.
   * 
   * @param config the configuration that contains url, api version and clients.
   * @param connection the connection with which to perform the request.
   * @param addonKey - The key of the app, as defined in its descriptor.
   * @param propertyKey - The key of the property.
   * @param content - The request body.
   * @param parameters the optional parameters to override the default request parameters.
   * @param overrides the optional parameters to override the configuration values.
   * @param streamingHelper helper for non-blocking streaming.
   * @param callback the callback to signal the response or failure events.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Addon Properties Resource put Addon Property put")
  @Summary("Sets the value of an app's property. Use this resource to store custom data for your app.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKeyOutputMetadataResolver.class)
  public void updateRestAtlassianConnect1AddonsPropertiesByAddonKeyPropertyKey(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Addon Key") @Summary("The key of the app, as defined in its descriptor.")  java.lang.String addonKey,

      @DisplayName("Property Key") @Summary("The key of the property.")  java.lang.String propertyKey,

      @Content(
          primary = true) @DisplayName("Body") TypedValue<InputStream> content,

      @ParameterGroup(
          name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides, StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Both keys are placed in the path rather than in the query string.
    String requestPath = "/rest/atlassian-connect/1/addons/{addonKey}/properties/{propertyKey}";
    // Keys are free text, and replaceAll treats "$" and "\" in a replacement as special, so the
    // value is quoted to be inserted literally. A null addonKey makes quoteReplacement throw
    // NullPointerException.
    requestPath = ADDON_KEY_PATTERN.matcher(requestPath).replaceAll(Matcher.quoteReplacement(addonKey));
    // This second pass scans the whole path, including the addon key text just inserted. For
    // example, addonKey "my-app" and propertyKey "settings" give
    // "/rest/atlassian-connect/1/addons/my-app/properties/settings". A null propertyKey also
    // throws NullPointerException.
    requestPath = PROPERTY_KEY_PATTERN.matcher(requestPath).replaceAll(TransformUtils.encodePathSegment(propertyKey));

    // The body has no type resolver here, so it is streamed as given under a JSON content-type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(content, overrides.getStreamingType());

    // The response and any failure are delivered only through the callback, using the response
    // timeout from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
