/*
 * Polls the user search endpoint for users updated after a cutoff and emits each user as an item,
 * identified by its id. Until a watermark exists, the cutoff is the time the trigger was
 * constructed. The watermark then advances from each user's updated_at value. Unlike the
 * type-filtered search triggers, the query carries no type prefix, because the endpoint itself
 * searches users.
 */
package com.garletia.connectors.zendesk.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.sources.CitizenOnUpdatedUserOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.source.sidecar.sampledata.NewOrUpdatedUserSampleDataProvider;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MetadataScope(outputResolver = CitizenOnUpdatedUserOutputMetadataResolver.class)
@DisplayName("On New Or Updated User")
@Summary("This trigger fires when a user is created or updated in Zendesk.")
@SampleData(NewOrUpdatedUserSampleDataProvider.class)
@MediaType("application/json")
@Ignore
public class OnNewOrUpdatedUserCitizenTrigger extends CitizenRestPollingSource {

  private static final String PATH_TEMPLATE = "/users/search.json";
  /**
   * The response lists the matched users under users rather than results.
   */
  private static final String ITEMS_EXPRESSION = "#[payload.users]";
  /**
   * updated_at of each user supplies the watermark that bounds the next search.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.updated_at]";
  private static final String IDENTITY_EXPRESSION = "#[item.id]";
  /**
   * No body expression, so the request is a GET with no body.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  private String modifiedSince;

  /**
   * The start cutoff defaults to the construction instant truncated to seconds, since the field is
   * always null inside the constructor.
   */
  public OnNewOrUpdatedUserCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
    if (modifiedSince == null) {
      modifiedSince = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
  }

  @Override
  protected DataType getWatermarkDataType() {
    // The watermark stays a string so it can be joined into the query text.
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
    RequestParameterBinding parameterBinding = new RequestParameterBinding();
    // The first poll sends "updated>" plus the start cutoff; later polls send "updated>" plus the
    // stored watermark.
    parameterBinding.addQueryParamBinding("query", "#['updated>' ++ if (watermark == null) parameters.modifiedSince "
        + "else watermark]");
    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    // The cutoff is bound for the query expression as parameters.modifiedSince.
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }
}
