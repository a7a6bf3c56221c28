/*
 * Polls the items endpoint with GET requests and emits each returned item as its own event,
 * filtered by three optional yes/no flags. The superclass receives expressions that locate the
 * Items array, the UpdatedDateUTC watermark and the ItemID identity. getParameterBinding maps the
 * headers and the where query parameter to expressions over parameters. getParameterValues fills
 * those parameters and builds the where string with WhereBuilder from the flags. beforeSend
 * round-trips each item through the Item model before it is emitted.
 */
package com.garletia.connectors.xeroaccounting.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.api.BooleanEnum;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.OnNewOrUpdatedItemTriggerCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Item;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.sampledata.OnNewOrUpdatedItemsCitizenTriggerSampleDataProvider;
import com.garletia.connectors.xeroaccounting.internal.utils.WhereBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType(value = "application/json")
@SampleData(OnNewOrUpdatedItemsCitizenTriggerSampleDataProvider.class)
@MetadataScope(outputResolver = OnNewOrUpdatedItemTriggerCitizenOutputMetadataResolver.class)
@Ignore
public class OnNewOrUpdatedItemsCitizenTrigger extends CitizenRestPollingSource {

  /**
   * getRequestBuilder resolves this against the connection's base URI with the GET method.
   */
  private static final String PATH_TEMPLATE = "/Items";
  private static final String ITEMS_EXPRESSION = "#[payload.Items]";
  private static final String WATERMARK_EXPRESSION = "#[item.UpdatedDateUTC]";
  private static final String IDENTITY_EXPRESSION = "#[item.ItemID]";
  /**
   * A null body expression means no request body, consistent with GET.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  @Parameter
  @DisplayName("Organisation")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @OfValues(TenantIdValueProvider.class)
  String tenantId;

  @Parameter
  @DisplayName("Is Purchased")
  @Summary("Whether to include items available for purchase transactions.")
  @Optional(defaultValue = "TRUE")
  BooleanEnum isPurchased;

  @Parameter
  @DisplayName("Is Sold")
  @Summary("Whether to include items available for sales transactions.")
  @Optional(defaultValue = "TRUE")
  BooleanEnum isSold;

  @Parameter
  @DisplayName("Is Tracked As Inventory")
  @Summary("Whether to include items tracked as inventory.")
  @Optional(defaultValue = "TRUE")
  BooleanEnum isTrackedAsInventory;

  /**
   * This is set once, when the instance is created, so the first poll only covers items modified
   * after that moment. Instant.toString gives an ISO-8601 UTC string ending in Z.
   */
  private final Instant startTime = Instant.now();

  public OnNewOrUpdatedItemsCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // Declaring the watermark a String lets the stored UpdatedDateUTC value feed the
    // If-Modified-Since header expression unchanged.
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

    // First poll uses the trigger start time, later polls use the last watermark
    parameterBinding.addHeaderBinding("If-Modified-Since",
                                      "#[if(watermark == null) parameters.modifiedSince else watermark]");
    parameterBinding.addHeaderBinding("xero-tenant-id", "#[parameters.xeroTenantId]");
    parameterBinding.addHeaderBinding("accept", "#['application/json']");
    // Unlike the contacts trigger, the filter text is built in Java and passed through whole, so
    // this expression only reads parameters.where.
    parameterBinding.addQueryParamBinding("where", "#[parameters.where]");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    String modifiedSince = startTime.toString();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    // These keys must match parameters.modifiedSince and parameters.xeroTenantId in
    // getParameterBinding.
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(tenantId));

    // Each flag adds a clause under its API field name. An unset flag passes null instead of
    // calling getBooleanValue, which avoids a NullPointerException on the enum. How WhereBuilder
    // handles a null value decides whether that field is filtered at all.
    WhereBuilder where = new WhereBuilder();
    where.addClause("IsPurchased", isPurchased == null ? null : isPurchased.getBooleanValue());
    where.addClause("IsSold", isSold == null ? null : isSold.getBooleanValue());
    where.addClause("IsTrackedAsInventory", isTrackedAsInventory == null ? null : isTrackedAsInventory.getBooleanValue());
    // The finished string is stored under the key where so that the parameters.where binding picks
    // it up.
    parameterValues.put("where", RestSdkUtils.getTypedValueOrNull(where.build()));

    return parameterValues;
  }

  @Override
  protected DataType getRequestBodyDataType() {
    return DataType.JSON_STRING;
  }

  @Override
  protected InputStream beforeSend(InputStream in) {
    // Re-serializes each item through the model before it is emitted
    try {
      // Parsing into Item and writing it back with writeValueAsStringNoSerializer shapes the
      // emitted JSON by the model's fields, as UTF-8 bytes.
      Item item = config.readValue(in, Item.class);

      return new ByteArrayInputStream(config.writeValueAsStringNoSerializer(item).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      // beforeSend cannot throw the checked IOException, so a read or write failure is wrapped in
      // the unchecked MuleRuntimeException.
      throw new MuleRuntimeException(e);
    }
  }
}
