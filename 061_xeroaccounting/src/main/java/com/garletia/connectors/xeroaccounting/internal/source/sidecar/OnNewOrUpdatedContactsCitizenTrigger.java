/*
 * Polls the contacts endpoint with GET requests and turns each contact in the response into its
 * own event. The constants passed to the superclass constructor say where the contact list sits in
 * the payload, which field acts as the watermark and which field identifies each contact. On every
 * poll, getParameterBinding supplies DataWeave expressions for the headers and the where query
 * parameter. getParameterValues supplies the values those expressions read under parameters. Each
 * extracted contact then goes through beforeSend, which round-trips it through the Contact model.
 */
package com.garletia.connectors.xeroaccounting.internal.source.sidecar;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.xeroaccounting.api.ContactTypeEnum;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.OnNewOrUpdatedContactTriggerCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;
import com.garletia.connectors.xeroaccounting.internal.source.sidecar.sampledata.OnNewOrUpdatedContactsCitizenTriggerSampleDataProvider;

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
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.Ignore;
import org.mule.sdk.api.annotation.data.sample.SampleData;

@MediaType(value = "application/json")
@SampleData(OnNewOrUpdatedContactsCitizenTriggerSampleDataProvider.class)
@MetadataScope(outputResolver = OnNewOrUpdatedContactTriggerCitizenOutputMetadataResolver.class)
@Ignore
public class OnNewOrUpdatedContactsCitizenTrigger extends CitizenRestPollingSource {

  /**
   * getRequestBuilder resolves this against the connection's base URI, so every request goes to
   * the base URI plus /Contacts.
   */
  private static final String PATH_TEMPLATE = "/Contacts";
  private static final String ITEMS_EXPRESSION = "#[payload.Contacts]";
  /**
   * The UpdatedDateUTC of the items becomes the watermark. getWatermarkDataType declares it a
   * String, so it is passed back unchanged into the If-Modified-Since header expression.
   */
  private static final String WATERMARK_EXPRESSION = "#[item.UpdatedDateUTC]";
  private static final String IDENTITY_EXPRESSION = "#[item.ContactID]";
  /**
   * A null body expression means no request body is built, which matches the GET method used in
   * getRequestBuilder.
   */
  private static final String REQUEST_BODY_EXPRESSION = null;

  @Parameter
  @DisplayName("Organisation")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @OfValues(TenantIdValueProvider.class)
  String tenantId;

  @Parameter
  @DisplayName("Contact Type")
  @Summary("Type of the contact.")
  ContactTypeEnum contactType;

  /**
   * This is captured once, when the trigger instance is created, not on each poll. The first
   * request therefore asks only for contacts modified after the trigger was built.
   * Instant.toString gives an ISO-8601 UTC form ending in Z.
   */
  private final Instant startTime = Instant.now();

  public OnNewOrUpdatedContactsCitizenTrigger() {
    super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);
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
    RequestParameterBinding parameterBinding = new RequestParameterBinding();

    // First poll uses the trigger start time, later polls use the last watermark
    parameterBinding.addHeaderBinding("If-Modified-Since",
                                      "#[if(watermark == null) parameters.modifiedSince else watermark]");
    parameterBinding.addHeaderBinding("xero-tenant-id", "#[parameters.xeroTenantId]");
    parameterBinding.addHeaderBinding("accept", "#['application/json']");
    // contactType decides the where filter. CUSTOMER gives IsCustomer=true and SUPPLIER gives
    // IsSupplier=true. Any other value, including no value, falls to the last branch and requires
    // both flags at once.
    parameterBinding.addQueryParamBinding("where",
                                          "#[if(parameters.contactType == 'CUSTOMER') 'IsCustomer=true' else if(parameters.contactType == 'SUPPLIER') 'IsSupplier=true' else 'IsCustomer=true AND IsSupplier=true']");

    return parameterBinding;
  }

  @Override
  protected MultiMap<String, TypedValue<?>> getParameterValues() {
    MultiMap<String, TypedValue<?>> parameterValues = new MultiMap<>();

    // The keys put here must match parameters.modifiedSince, parameters.xeroTenantId and
    // parameters.contactType as read in getParameterBinding; with any other key those expressions
    // find no value.
    String modifiedSince = startTime.toString();
    parameterValues.put("modifiedSince", RestSdkUtils.getTypedValueOrNull(modifiedSince));
    parameterValues.put("xeroTenantId", RestSdkUtils.getTypedValueOrNull(tenantId));
    parameterValues.put("contactType", RestSdkUtils.getTypedValueOrNull(contactType));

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
      // Parsing into Contact and writing it back with writeValueAsStringNoSerializer gives the
      // emitted JSON the model's field layout, encoded as UTF-8 bytes.
      Contact contact = config.readValue(in, Contact.class);

      return new ByteArrayInputStream(config.writeValueAsStringNoSerializer(contact).getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      // beforeSend declares no checked exceptions, so a read or write failure is rethrown wrapped
      // in the unchecked MuleRuntimeException.
      throw new MuleRuntimeException(e);
    }
  }
}
