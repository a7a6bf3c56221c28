/*
 * Polls the user search endpoint and emits users whose created_at still equals updated_at, meaning
 * they are untouched since creation. Each poll sends a GET to /users/search.json on the
 * connection's base URI. The filter is a created> bound taken from the last watermark, the created
 * parameter, or a relative default. The constructor passes the item, watermark and identity
 * expressions to the parent class. The overrides supply the path, request builder, binding and
 * parameter values.
 */
package com.garletia.connectors.zendesk.internal.source.user;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sources.user.OnNewUserOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.AbstractPollingSource;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;

/**
 * On New User Trigger
 */
@DisplayName("New user created")
@Summary("This triggers fires when a new user is created in Zendesk.")
@MediaType(MediaType.APPLICATION_JSON)
@MetadataScope(outputResolver = OnNewUserOutputMetadataResolver.class)
public class OnNewUserTrigger extends AbstractPollingSource {

  private static final String PATH_TEMPLATE = "/users/search.json";

  /**
   * This reads the users array, not results, because the user search response nests matches under
   * users. Users with differing timestamps are dropped.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.users  " +
      "reduce((it, acc = []) -> if(it.created_at == it.updated_at) acc << it else acc)]";
  /**
   * The watermark is the created_at string of seen users, matching the String watermark type.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.created_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * No body is given since the GET search carries its filter in the query.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * This applies only to polls made before any watermark exists.
   */
  @Parameter
  @DisplayName("Created")
  @Summary("Datetime value as lower bound for a new user, e.g. 2020-06-30T12:41:53Z")
  @Optional
  private String created;

  public OnNewUserTrigger() {
    super(ITEMS_EXPRESSION,
        WATERMARK_EXPRESSION,
        IDENTITY_EXPRESSION,
        REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    return DataType.fromType(String.class);
  }

  @Override
  protected String getPathTemplate() {
    return PATH_TEMPLATE;
  }

  @Override
  protected RestRequestBuilder getRequestBuilder(String path) {
    return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
  }

  @Override
  protected RequestParameterBinding getParameterBinding() {
    final RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // Unlike the ticket search, the query has no type: prefix because the endpoint already
    // searches users. With nothing set it sends created>1hours. After a user created at
    // 2020-06-30T12:41:53Z it sends created>2020-06-30T12:41:53Z.
    parameterBinding.addQueryParamBinding("query", "#['created>' ++ (if (watermark == null) " +
        "(if (parameters.created == null) '1hours' else parameters.created) else watermark)]");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    final MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    // This must use the same key as parameters.created in the binding. An unset field is compared
    // with null there.
    parameterValues.put("created", RestSdkUtils.getTypedValueOrNull(created));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
