/*
 * Updates a sales order, and optionally its lines, in one batch call. updateSalesOrder builds a
 * JSON body from the optional header fields. It then assembles a list of batch entries in a fixed
 * order: a PATCH of the order guarded by its ETag, a DELETE of each existing line when replaceAll
 * is set, a POST for each supplied line, and a final GET that reads the order back with its lines.
 * When replaceAll is set, the existing line IDs are first fetched with a separate read and parsed
 * with the shared objectMapper. The list is then sent through connection.sendBatchRequest, and the
 * result or any error reaches the caller through the completion callback.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.api.model.Recipient;
import com.garletia.connectors.dynamics365bc.citizen.api.model.SalesOrderLine;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.ExpandableEntityParamsBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.SalesOrderTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.SalesOrderSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.CurrencyCodeValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.PaymentTermsValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.ShipmentMethodValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.operation.model.BatchRequestEntry;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.UpdateODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.sdk.api.annotation.param.ParameterGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The operation to update a SalesOrder.
 */
public class UpdateSalesOrderOperation extends BaseRestOperation {

  /**
   * This mapper is shared by all calls and is safe to share once configured. It parses the line-ID
   * response and is also handed to sendBatchRequest. With FAIL_ON_UNKNOWN_PROPERTIES off, binding
   * JSON to a class skips fields the class lacks instead of throwing.
   */
  private static final ObjectMapper objectMapper =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  private static final Logger logger = LoggerFactory.getLogger(UpdateSalesOrderOperation.class);
  /**
   * One header set shared by every DELETE and POST line entry. The PATCH entry builds its own map
   * because it also needs If-Match.
   */
  private static final MultiMap<String, String> BASE_HEADERS =
      new MultiMap<>(Collections.singletonMap("content-type", "application/json"));
  /**
   * Batch id given only to the final GET entry; it is the only entry in the list with an explicit
   * id.
   */
  public static final String BATCH_REQUEST_RESPONSE_ID = "response";

  @Throws(UpdateODataErrorProvider.class)
  @DisplayName("Update Sales Order")
  @MediaType(value = "application/json")
  @OutputResolver(output = SalesOrderTypeMetadataResolver.class)
  @SampleData(SalesOrderSampleDataProvider.class)
  public void updateSalesOrder(@Config CitizenMicrosoftDynamics365Configuration config,
                               @Connection MicrosoftRestConnection connection,
                               @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(DelegateCompanyNameValueProvider.class) @DisplayName("Company") @Summary("Name of the Company that the action should apply to") String companyId,
                               @DisplayName("Entity ID") String entityId,
                               @DisplayName("ETag") String etag,
                               @Optional String externalDocumentNumber,
                               @Optional LocalDate orderDate,
                               @Optional LocalDate postingDate,
                               @Optional String customerNumber,
                               @Optional @OfValues(CurrencyCodeValueProvider.class) String currencyCode,
                               @Optional @OfValues(PaymentTermsValueProvider.class) String paymentTerms,
                               @Optional @OfValues(ShipmentMethodValueProvider.class) String shipmentMethod,
                               @Optional String salesPerson,
                               @Optional Boolean partialShipping,
                               @Optional LocalDate requestedDeliveryDate,
                               @Optional Float discountAmount,
                               @Optional Boolean fullyShipped,
                               @Optional String phoneNumber,
                               @Optional String email,
                               @Optional String billToCustomerNumber,
                               @Optional @ParameterGroup(name = "Ship To", showInDsl = true) Recipient shipTo,
                               @Optional @ParameterGroup(name = "Sell To", showInDsl = true) Recipient sellTo,
                               @Optional boolean replaceAll,
                               @Optional @NullSafe List<SalesOrderLine> salesOrderLines,
                               StreamingHelper streamingHelper,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // partialShipping and fullyShipped are null when left unset, so they are not sent.
    // discountAmount is a Float and can be null. shipTo and sellTo are written as nested objects
    // under their own keys.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("externalDocumentNumber", externalDocumentNumber)
        .withParam("orderDate", orderDate)
        .withParam("postingDate", postingDate)
        .withParam("customerNumber", customerNumber)
        .withParam("currencyId", currencyCode)
        .withParam("paymentTermsId", paymentTerms)
        .withParam("shipmentMethodId", shipmentMethod)
        .withParam("salesperson", salesPerson)
        .withParam("partialShipping", partialShipping)
        .withParam("requestedDeliveryDate", requestedDeliveryDate)
        .withParam("discountAmount", discountAmount)
        .withParam("fullyShipped", fullyShipped)
        .withParam("phoneNumber", phoneNumber)
        .withParam("email", email)
        .withParam("billToCustomerNumber", billToCustomerNumber)
        .withUnpacked("shipTo", shipTo, Recipient.class)
        .withUnpacked("sellTo", sellTo, Recipient.class)
        .build(connection);

    // Entries are appended in the order PATCH, DELETEs, POSTs, GET. The GET is added last so that
    // it comes after every change in the list.
    List<BatchRequestEntry> requests = new ArrayList<>();

    // add the sales orders update request
    Map<String, String> headers = new HashMap<>();
    // If-Match makes the PATCH conditional on the given ETag: under HTTP rules, the server refuses
    // it when the order no longer matches that ETag.
    headers.put("If-Match", etag);
    // The PATCH needs If-Match, so it gets its own map rather than reusing the shared
    // BASE_HEADERS.
    headers.put("content-type", "application/json");

    // URLs are relative and built by plain formatting, with no quoting of the IDs. For example,
    // companyId c1 and entityId s9 give companies(c1)/salesOrders(s9).
    requests.add(new BatchRequestEntry.BatchRequestEntryBuilder()
        .method("PATCH")
        .url(String.format("companies(%s)/salesOrders(%s)", companyId, entityId))
        .body(jsonBody)
        .headers(new MultiMap<>(headers))
        .build());

    // if the replace all option is selected, delete all sales order lines and create new ones
    if (replaceAll) {
      // Only this branch reads from the server before the batch is sent.
      logger.debug("Replace all selected.. replacing all sales order lines... ");
      // The read, the parse and the building of line entries all sit in one try, so any failure
      // ends the operation through the callback before a batch is sent.
      try {
        // Reads the order with only the ids of its lines expanded, through
        // salesOrderLines($select=id), using the configured response timeout in milliseconds. The
        // result is unwrapped with get() and its output stream is parsed below, so the DELETE
        // entries can be built before the batch goes out.
        InputStream salesOrdersResponse =
            connection.getEntityNoCallback(companyId, entityId,
                                               new ExpandableEntityParamsBuilder().withEntity("salesOrders")
                                                   .withExpandQueryParams(
                                                                          Collections
                                                                              .singletonList("salesOrderLines($select=id)"))
                                                   .build(),
                                               new NonEntityRequestParameters(),
                                               config.getConfigurationOverride().getResponseTimeoutAsMillis(), streamingHelper)
                .get().getOutput();

        // If the tree or its salesOrderLines field is missing, no DELETEs are added, and a line
        // without an id is skipped. For example, lines [{"id":"a"},{"id":"b"}] on order s9 in
        // company c1 add DELETEs to companies(c1)/salesOrders(s9)/salesOrderLines(a) and
        // salesOrderLines(b), each with a null body. asText() gives the id's text without JSON
        // quotes.
        java.util.Optional.ofNullable(objectMapper.readTree(salesOrdersResponse))
            .map(res -> res.get("salesOrderLines"))
            .ifPresent(sols -> sols.elements().forEachRemaining(
                                                                sol -> java.util.Optional.ofNullable(sol.get("id"))
                                                                    .ifPresent(solId -> requests
                                                                        .add(new BatchRequestEntry.BatchRequestEntryBuilder()
                                                                            .method("DELETE")
                                                                            .url(String.format("companies(%s)/salesOrders(%s)/salesOrderLines(%s)",
                                                                                               companyId,
                                                                                               entityId,
                                                                                               solId.asText()))
                                                                            .body(null)
                                                                            .headers(BASE_HEADERS)
                                                                            .build()))));
        // New lines are queued only after the DELETEs, so within the list the old lines come
        // before their replacements.
        addCreateEntityBatchRequests(connection, companyId, entityId, salesOrderLines, requests);
      } catch (Exception e) {
        // Any exception from the read, the JSON parse or the line building goes to callback.error.
        // The return then stops the method, so no batch is sent, not even the PATCH.
        callback.error(e);
        return;
      }
    } else {
      // if the replace all option is not selected, simply add sales order lines
      logger.debug("Replace all not selected, adding new sales order lines... ");
      // Without replaceAll, the existing lines stay and the supplied lines are appended as new
      // ones; nothing is read from the server first.
      addCreateEntityBatchRequests(connection, companyId, entityId, salesOrderLines, requests);
    }

    // finally add a request that returns the updated sales order and its lines as the result
    requests.add(new BatchRequestEntry.BatchRequestEntryBuilder()
        .id(BATCH_REQUEST_RESPONSE_ID)
        .method("GET")
        .url(String.format("companies(%s)/salesOrders(%s)?$expand=salesOrderLines", companyId, entityId))
        .build());

    logger.debug("Sending batch requests... ");
    // The whole entry list is wrapped as the "requests" field of one JSON body, such as
    // {"requests":[...]}, and sent with the specialist and the shared objectMapper. callback is
    // passed on, so the outcome arrives through it.
    connection.sendBatchRequest(
        config.getSpecialist(),
        SidecarRequestBuilder.builder().withParam("requests", requests).build(connection),
        streamingHelper, callback, objectMapper);
  }

  private void addCreateEntityBatchRequests(MicrosoftRestConnection connection, String companyId, String salesOrderId,
                                            List<SalesOrderLine> salesOrderLines, List<BatchRequestEntry> requests) {
    // Each line turns itself into a request body through toTypedValueIs, which takes the
    // connection.
    salesOrderLines.forEach(sol -> requests.add(new BatchRequestEntry.BatchRequestEntryBuilder()
        .method("POST")
        .url(String.format("companies(%s)/salesOrders(%s)/salesOrderLines", companyId, salesOrderId))
        .body(sol.toTypedValueIs(connection))
        .headers(BASE_HEADERS)
        .build()));
  }
}
