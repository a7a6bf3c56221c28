/*
 * Polls the payments endpoint with GET requests and emits each payment in the response as its own
 * event. The only narrowing is by modification time and organisation. The constructor constants
 * give the superclass the Payments array, the UpdatedDateUTC watermark and the PaymentID identity.
 * getParameterBinding adds headers only, and getParameterValues supplies the start time and the
 * tenant they read. beforeSend round-trips each payment through the Payment model.
 */
package com.garletia.connectors.xeroaccounting.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.OnNewOrUpdatedPaymentTriggerCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Payment;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.sampledata.OnNewOrUpdatedPaymentsCitizenTriggerSampleDataProvider;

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
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType(value = "application/json")
@SampleData(OnNewOrUpdatedPaymentsCitizenTriggerSampleDataProvider.class)
@MetadataScope(outputResolver = OnNewOrUpdatedPaymentTriggerCitizenOutputMetadataResolver.class)
@Ignore
public class OnNewOrUpdatedPaymentsCitizenTrigger extends CitizenRestPollingSource {

  /**
   * This path is appended to the connection's base URI in getRequestBuilder.
   */
  private static final String PATH_TEMPLATE = "/Payments";
  private static final String ITEMS_EXPRESSION = "#[payload.Payments]";
  private static final String WATERMARK_EXPRESSION = "#[item.UpdatedDateUTC]";
  private static final String IDENTITY_EXPRESSION = "#[item.PaymentID]";
  /**
   * A null body expression means no request body, consistent with the GET method.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  /**
   * This is captured once, at instance creation, so the first poll asks only for payments modified
   * after the trigger was built. Its ISO-8601 UTC text is produced in getParameterValues.
   */
  private final Instant startTime = Instant.now();

  @Parameter
  @DisplayName("Organisation")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @OfValues(TenantIdValueProvider.class)
  String tenantId;

  public OnNewOrUpdatedPaymentsCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
  }

  @Override
  protected DataType getWatermarkDataType() {
    // A String watermark lets the stored UpdatedDateUTC pass unchanged into the If-Modified-Since
    // expression on later polls.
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
    // No where query parameter is bound here, so the request carries no filter beyond the
    // If-Modified-Since and tenant headers.
    parameterBinding.addHeaderBinding("accept", "#['application/json']");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // The keys modifiedSince and xeroTenantId must match the names read under parameters in
    // getParameterBinding; otherwise those header expressions find no value.
    String modifiedSince = startTime.toString();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(tenantId));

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
      // Parsing into Payment and writing it back with writeValueAsStringNoSerializer gives the
      // emitted JSON the model's field layout, encoded as UTF-8 bytes.
      Payment payment = config.readValue(in, Payment.class);

      return new ByteArrayInputStream(config.writeValueAsStringNoSerializer(payment).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      // beforeSend declares no checked exceptions, so an IOException from reading or writing is
      // rethrown wrapped in MuleRuntimeException.
      throw new MuleRuntimeException(e);
    }
  }
}
