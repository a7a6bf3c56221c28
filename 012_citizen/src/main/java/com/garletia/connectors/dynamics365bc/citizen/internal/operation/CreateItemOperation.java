/*
 * Exposes a Create Item operation: item fields are collected into a JSON body with the sidecar
 * builder and then sent through the shared create operation, together with the chosen company and
 * the items entity set. Results reach the caller only through the completion callback, and output
 * metadata and samples come from the item resolver and sample provider named in the annotations.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.ItemSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.GeneralProductPostingGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.InventoryPostingGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.TaxGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.UnitsOfMeasureValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.CreateODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * No inherited member of the base operation is used here; the request goes out through the shared
 * create operation.
 */
public class CreateItemOperation extends BaseRestOperation {

  /**
   * companyId is the metadata key and must be a literal chosen from the company value provider,
   * because expressions are not supported for it. blocked and priceIncludesTax are primitive
   * booleans, so they can never be null and take false when unset, whereas unitPrice is a Double
   * and stays null when no price is given. The four lookup parameters offer their choices through
   * their value providers.
   */
  @Throws(CreateODataErrorProvider.class)
  @DisplayName("Create Item")
  @MediaType("application/json")
  @OutputResolver(output = ItemTypeMetadataResolver.class)
  @SampleData(value = ItemSampleDataProvider.class)
  public void createItem(@Config CitizenMicrosoftDynamics365Configuration config,
                         @Connection MicrosoftRestConnection connection,
                         @MetadataKeyId @Expression(
                             ExpressionSupport.NOT_SUPPORTED) @OfValues(
                                 DelegateCompanyNameValueProvider.class) @DisplayName(
                                     "Company") @Summary(
                                         "Name of the Company that the action should apply to") String companyId,
                         @Optional String number, @Optional String displayName, @Optional String type,
                         @Optional boolean blocked, @Optional String gtin, @Optional Double unitPrice,
                         @Optional boolean priceIncludesTax,
                         @Optional @OfValues(
                             TaxGroupValueProvider.class) String taxGroup,
                         @Optional @OfValues(
                             UnitsOfMeasureValueProvider.class) String baseUnitOfMeasure,
                         @Optional @OfValues(
                             GeneralProductPostingGroupValueProvider.class) String generalProductPostingGroup,
                         @Optional @OfValues(
                             InventoryPostingGroupValueProvider.class) String inventoryPostingGroup,
                         StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The four lookup parameters go out under Id-suffixed keys: taxGroup as taxGroupId,
    // baseUnitOfMeasure as baseUnitOfMeasureId, generalProductPostingGroup as
    // generalProductPostingGroupId and inventoryPostingGroup as inventoryPostingGroupId. The other
    // fields keep their own names. build takes the connection that the request will use.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("number", number)
        .withParam("displayName", displayName)
        .withParam("type", type)
        .withParam("blocked", blocked)
        .withParam("gtin", gtin)
        .withParam("unitPrice", unitPrice)
        .withParam("priceIncludesTax", priceIncludesTax)
        .withParam("taxGroupId", taxGroup)
        .withParam("baseUnitOfMeasureId", baseUnitOfMeasure)
        .withParam("generalProductPostingGroupId", generalProductPostingGroup)
        .withParam("inventoryPostingGroupId", inventoryPostingGroup)
        .build(connection);

    // This is the same delegation as in the other create operations, differing only in the entity
    // set name items. The empty NonEntityRequestParameters and the config's specialist and
    // override are passed as they are, and the callback carries back the response body stream and
    // its HTTP attributes.
    SpecialistOperations.getCreateEntityOperation().createEntity(config.getSpecialist(),
                                                                 connection,
                                                                 companyId,
                                                                 "items",
                                                                 jsonBody,
                                                                 new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(),
                                                                 streamingHelper,
                                                                 callback);
  }

}
