/*
 * Updates the header fields of one existing Xero invoice, chosen by its ID or its number, and
 * returns a short JSON summary of the saved invoice. The inputs are placed on a single Invoice
 * inside an InvoicesBody, serialized through the configuration, and sent as a stream through
 * CreateInvoicesOperation. The inner callback parses the reply, keeps the first invoice, and
 * completes the caller's callback with a three-field JSON object and the original response
 * attributes. Failures in writing the request body or parsing the reply, and errors the delegate
 * reports, all end in the caller's callback.error.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.api.InvoiceStatusTypeEnum;
import com.garletia.connectors.xeroaccounting.api.ReferenceTypeEnum;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.InvoiceCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.ReferenceTypeEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Invoice;
import com.garletia.connectors.xeroaccounting.internal.model.InvoicesBody;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateInvoicesOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.UpdateOrCreateInvoiceOperationSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Collections;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Citizen Operation to Update an Invoice Headers
 */
public class UpdateInvoiceHeadersCitizenOperation extends BaseRestOperation {

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Citizen - Update Invoice")
  @Summary("Update sales invoice or purchase bill.")
  @SampleData(UpdateOrCreateInvoiceOperationSampleDataProvider.class)
  @MediaType(value = "application/json")
  @OutputResolver(output = InvoiceCitizenOutputMetadataResolver.class)
  @Ignore
  public void updateInvoiceHeadersCitizen(@Config XeroAccountingConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("Organisation") @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(TenantIdValueProvider.class)
                                          String tenantId,

                                          @DisplayName("Reference type") @Summary("Identifier type for the invoice")
                                          @OfValues(ReferenceTypeEnumValueProvider.class)
                                          String referenceType,

                                          @DisplayName("Invoice reference value") @Summary("The invoice reference")
                                          String invoiceReferenceValue,

                                          @DisplayName("Invoice status") @Summary("The status of this invoice") @Optional
                                          String invoiceStatus,

                                          @DisplayName("Due date") @Summary("The date the invoice is due") @Optional
                                          ZonedDateTime dueDate,

                                          @DisplayName("Reference") @Summary("Additional reference number") @Optional
                                          String reference,

                                          @DisplayName("Url") @Summary("The url link to the source document") @Optional
                                          String sourceDocumentUrl,

                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Only the identifier chosen by referenceType is set. A value matching neither the ID nor the
    // NUMBER constant's string leaves both unset, and the invoice is still sent.
    Invoice invoice = new Invoice();
    if (ReferenceTypeEnum.ID.asString().equals(referenceType)) {
      invoice.setInvoiceId(invoiceReferenceValue);
    } else if (ReferenceTypeEnum.NUMBER.asString().equals(referenceType)) {
      invoice.setInvoiceNumber(invoiceReferenceValue);
    }
    invoice.setDueDate(dueDate);
    invoice.setReference(reference);
    // valueOf needs the exact constant name, case included. Any other text throws
    // IllegalArgumentException here, before any request is built and outside the callback.
    invoice.setStatus(invoiceStatus == null ? null : InvoiceStatusTypeEnum.valueOf(invoiceStatus));
    invoice.setUrl(sourceDocumentUrl);

    InvoicesBody invoicesBody = new InvoicesBody();
    // The body holds one invoice only, which matches the single-element read of the reply below.
    invoicesBody.setInvoices(Collections.singletonList(invoice));

    try {
      // The body is written while the arguments are evaluated, so a JsonProcessingException is
      // thrown before createInvoices is entered. The body goes as an in-memory UTF-8 stream typed
      // INPUT_STREAM, with the configuration's own response timeout and unit as overrides.
      new CreateInvoicesOperation()
          .createInvoices(config, connection, true, null,
                          tenantId, new TypedValue<>(new ByteArrayInputStream(config.writeValueAsString(invoicesBody)
                              .getBytes(StandardCharsets.UTF_8)), DataType.INPUT_STREAM),
                          null, new XeroConfigurationOverrides(config.getResponseTimeout(), config.getResponseTimeoutUnit()),
                          streamingHelper,
                          new CompletionCallback<InputStream, HttpResponseAttributes>() {

                            @Override
                            public void success(Result<InputStream, HttpResponseAttributes> result) {
                              try {
                                // Only element 0 of the returned invoice list is used, matching
                                // the one invoice sent.
                                Invoice responseBody = config.readValue(result.getOutput(),
                                                                        InvoicesBody.class).getInvoices().get(0);

                                String translatedResponse = "{\"invoiceType\":\"" + responseBody.getType()
                                    + "\",\"invoiceId\":\"" + responseBody.getInvoiceId()
                                    + "\",\"invoiceNumber\":\"" + responseBody.getInvoiceNumber() + "\"}";

                                // The string is encoded as UTF-8 into an in-memory stream. The
                                // delegate's response attributes are passed on, or null when there
                                // are none.
                                callback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                    .output(new ByteArrayInputStream(translatedResponse
                                        .getBytes(StandardCharsets.UTF_8)))
                                    .attributes(result.getAttributes().orElse(null))
                                    .build());
                              } catch (IOException e) {
                                // A reply that cannot be read as InvoicesBody reaches the caller
                                // wrapped in MuleRuntimeException.
                                callback.error(new MuleRuntimeException(e));
                              }
                            }

                            @Override
                            public void error(Throwable e) {
                              // Errors reported by CreateInvoicesOperation are forwarded
                              // unchanged.
                              callback.error(e);
                            }
                          });
    } catch (JsonProcessingException e) {
      // Reports the serialization failure through the callback with a fixed message and the cause
      // attached. No request has been made at this point.
      callback.error(new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Couldn't transform input params into request body."), e));
    }

  }

}
