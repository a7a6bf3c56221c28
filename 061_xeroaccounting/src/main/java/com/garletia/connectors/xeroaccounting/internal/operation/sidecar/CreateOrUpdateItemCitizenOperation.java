/*
 * Turns flat operation parameters into one Xero item, with purchase and sales detail objects
 * always attached, then serialises it in a one-element ItemsBody and passes it as an input stream
 * to CreateItemsOperation. The sold and purchased flags arrive as enum names and are converted
 * through BooleanEnum, and unit prices are converted from Double to BigDecimal. The response
 * arrives asynchronously and is cut down to a JSON object with the first returned item's id, name
 * and code before it reaches the caller's callback. A serialisation failure is thrown at once as a
 * MuleRuntimeException.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.api.BooleanEnum;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.ItemCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.BooleanEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.BooleanEnumValueProvider2;
import com.garletia.connectors.xeroaccounting.internal.model.Item;
import com.garletia.connectors.xeroaccounting.internal.model.ItemsBody;
import com.garletia.connectors.xeroaccounting.internal.model.PurchaseSalesDetails;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateItemsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.UpdateOrCreateItemOperationSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.mule.runtime.api.exception.MuleRuntimeException;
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
 * Holds no instance state; each call builds its own Item, ItemsBody and inner callback, and a
 * fresh CreateItemsOperation does the HTTP work.
 */
public class CreateOrUpdateItemCitizenOperation extends BaseRestOperation {

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Builds the item, sends it through CreateItemsOperation, and returns before the response
   * arrives. The caller's callback receives exactly one outcome: a trimmed JSON result or an
   * error.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Citizen - Create Or Update Item")
  @Summary("Updates or creates one or more items.")
  @MediaType("application/json")
  @SampleData(UpdateOrCreateItemOperationSampleDataProvider.class)
  @OutputResolver(output = ItemCitizenOutputMetadataResolver.class)
  @Ignore
  public void createOrUpdateItemCitizen(@Config XeroAccountingConfiguration config, @Connection RestConnection connection,
                                        @DisplayName("Organisation") @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(TenantIdValueProvider.class) String tenantId,
                                        @DisplayName("Item code") @Summary("User defined item code") String itemCode,
                                        @DisplayName("Item name") @Summary("Name of item (max length = 50)") @Optional String itemName,
                                        @DisplayName("Is sold") @Summary("When IsSold is true the item will be available on sales transactions in the Xero UI.") @Optional(
                                            defaultValue = "TRUE") @OfValues(BooleanEnumValueProvider2.class) String isSold,
                                        @DisplayName("Is purchased") @Summary("When IsPurchased is true the item is available for purchase transactions in the Xero UI.") @Optional(
                                            defaultValue = "TRUE") @OfValues(BooleanEnumValueProvider.class) String isPurchased,
                                        @DisplayName("Item description") @Summary("The sales description of the item (max length = 4000)") @Optional String itemDescription,
                                        @DisplayName("Purchase description") @Summary("The purchase description of the item (max length = 4000)") @Optional String purchaseDescription,
                                        @DisplayName("Purchase unit price") @Summary("Unit Price of the item. By default UnitPrice is rounded to two decimal places") @Optional Double purchaseUnitPrice,
                                        @DisplayName("Inventory asset account code") @Summary("The inventory asset account for the item. The account must be of type INVENTORY.") @Optional String inventoryAssetAccountCode,
                                        @DisplayName("Purchase account code") @Summary("Default account code to be used for purchased/sale.") @Optional String purchaseAccountCode,
                                        @DisplayName("Purchase COGS account code") @Summary("Cost of goods sold account code associated with this item.") @Optional String purchaseCogsAccountCode,
                                        @DisplayName("Purchase tax type") @Summary("The purchase tax type. If not specified, the default tax type of account specified in Purchase Account Code will be used.") @Optional String purchaseTaxType,
                                        @DisplayName("Sales unit price") @Summary("Unit Price of the sales item. By default UnitPrice is rounded to two decimal places") @Optional Double salesUnitPrice,
                                        @DisplayName("Sales account code") @Summary("Default account code to be used for sale") @Optional String salesAccountCode,
                                        @DisplayName("Sales tax type") @Summary("If not specified ,the default tax type of account specified in the Sales Account will be used.") @Optional String salesTaxType,
                                        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    ItemsBody itemsBody = new ItemsBody();
    Item item = new Item();
    item.setCode(itemCode);
    item.setName(itemName);
    // BooleanEnum.valueOf needs the exact constant name, for example the default "TRUE"; any other
    // spelling throws IllegalArgumentException before a request is made. The constant's
    // getBooleanValue result is stored, and a null flag leaves the field null.
    item.setIsSold(isSold == null ? null : BooleanEnum.valueOf(isSold).getBooleanValue());
    item.setIsPurchased(isPurchased == null ? null : BooleanEnum.valueOf(isPurchased).getBooleanValue());
    item.setDescription(itemDescription);
    item.setPurchaseDescription(purchaseDescription);
    item.setInventoryAssetAccountCode(inventoryAssetAccountCode);

    // A purchase details object is attached even when all four purchase parameters are null, so
    // the item always carries one, possibly with only null fields.
    item.setPurchaseDetails(new PurchaseSalesDetails());
    item.getPurchaseDetails().setAccountCode(purchaseAccountCode);
    item.getPurchaseDetails().setGogsAccountCode(purchaseCogsAccountCode);
    item.getPurchaseDetails().setTaxType(purchaseTaxType);
    // BigDecimal.valueOf uses the double's shortest decimal string: 12.5 becomes 12.5 with scale
    // 1, and 0.1 becomes exactly 0.1, not the long binary expansion that new BigDecimal(0.1) would
    // give. A null price stays null.
    item.getPurchaseDetails().setUnitPrice(purchaseUnitPrice != null ? BigDecimal.valueOf(purchaseUnitPrice) : null);

    // Sales details are likewise always attached, with the same Double-to-BigDecimal conversion
    // for the unit price.
    item.setSalesDetails(new PurchaseSalesDetails());
    item.getSalesDetails().setUnitPrice(salesUnitPrice != null ? BigDecimal.valueOf(salesUnitPrice) : null);
    item.getSalesDetails().setAccountCode(salesAccountCode);
    item.getSalesDetails().setTaxType(salesTaxType);

    // The body always holds exactly one item, in an immutable single-element list.
    itemsBody.setItems(Collections.singletonList(item));

    try {
      // The body is serialised by the configuration, encoded as UTF-8 and passed as an
      // INPUT_STREAM TypedValue, with timeout overrides taken from the configuration. Compared
      // with the contact operation's call, createItems takes an extra null argument before
      // tenantId, so a change to either signature has to keep this order.
      new CreateItemsOperation().createItems(config, connection, true, null, tenantId, new TypedValue<>(new ByteArrayInputStream(
          config.writeValueAsString(itemsBody).getBytes(StandardCharsets.UTF_8)), DataType.INPUT_STREAM), null,
                                             new XeroConfigurationOverrides(config.getResponseTimeout(),
                                                                            config.getResponseTimeoutUnit()),
                                             streamingHelper,
                                             new CompletionCallback<InputStream, HttpResponseAttributes>() {

                                               // Runs when CreateItemsOperation succeeds and hands
                                               // the caller a reduced result in place of the raw
                                               // response body.
                                               @Override
                                               public void success(Result<InputStream, HttpResponseAttributes> result) {
                                                 ItemsBody parseResponse;
                                                 try {
                                                   // The response is read into an ItemsBody, and its
                                                   // first item is taken as the one sent, since the
                                                   // request held only that item.
                                                   parseResponse = config.readValue(result.getOutput(), ItemsBody.class);
                                                   Item item = parseResponse.getItems().get(0);
                                                   // Built by concatenation: id "i1", name "Widget" and
                                                   // code "W-1" give
                                                   // {"itemId":"i1","name":"Widget","code":"W-1"}.
                                                   String output = "{\"itemId\":\"" + item.getItemID() + "\"" + ",\"name\":\""
                                                       + item.getName() + "\"" + ",\"code\":\"" + item.getCode() + "\"" + "}";
                                                   // The inner result's HTTP attributes are passed
                                                   // through, or set to null when absent.
                                                   callback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                                       .output(new ByteArrayInputStream(output.getBytes(StandardCharsets.UTF_8)))
                                                       .attributes(result.getAttributes().orElse(null))
                                                       .build());
                                                 } catch (IOException e) {
                                                   // A failure while reading the response goes to the
                                                   // caller's error path.
                                                   callback.error(e);
                                                 }

                                               }

                                               @Override
                                               public void error(Throwable e) {
                                                 // Request errors are forwarded unchanged.
                                                 callback.error(e);
                                               }
                                             });
    } catch (JsonProcessingException e) {
      // Serialisation runs before any request, so its failure is thrown synchronously to the
      // caller and never reaches the callback.
      throw new MuleRuntimeException(e);
    }

  }
}
