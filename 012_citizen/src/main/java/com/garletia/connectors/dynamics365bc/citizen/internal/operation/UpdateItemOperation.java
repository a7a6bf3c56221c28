/*
 * Updates one item record in a Business Central company by turning the optional item fields into a
 * JSON body and handing it to the shared update-entity operation. updateItem first builds the body
 * with SidecarRequestBuilder, which takes the connection in build. It then calls updateEntity on
 * the operation returned by SpecialistOperations, passing the fixed entity set "items", the
 * record's ID and its ETag. Nothing is returned: the response stream and its HTTP attributes, or
 * an error, reach the caller only through the completion callback that is passed along.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.GeneralProductPostingGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.InventoryPostingGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.TaxGroupValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.UnitsOfMeasureValueProvider;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.UpdateODataErrorProvider;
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

/**
 * The operation to update an Item.
 */
public class UpdateItemOperation extends BaseRestOperation {

  @Throws(UpdateODataErrorProvider.class)
  @DisplayName("Update Item")
  @MediaType(value = "application/json")
  @OutputResolver(output = ItemTypeMetadataResolver.class)
  public void updateItem(@Config CitizenMicrosoftDynamics365Configuration config,
                         @Connection MicrosoftRestConnection connection,
                         @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(DelegateCompanyNameValueProvider.class) @DisplayName("Company") @Summary("Name of the Company that the action should apply to") String companyId,
                         @DisplayName("Entity ID") String entityId,
                         @DisplayName("ETag") String etag,
                         @Optional String number,
                         @Optional String displayName,
                         @Optional String type,
                         @Optional Boolean blocked,
                         @Optional String gtin,
                         @Optional Double unitPrice,
                         @Optional Boolean priceIncludesTax,
                         @Optional @OfValues(TaxGroupValueProvider.class) String taxGroup,
                         @Optional @OfValues(UnitsOfMeasureValueProvider.class) String baseUnitOfMeasure,
                         @Optional @OfValues(GeneralProductPostingGroupValueProvider.class) String generalProductPostingGroup,
                         @Optional @OfValues(InventoryPostingGroupValueProvider.class) String inventoryPostingGroup,
                         StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The blocked, unitPrice and priceIncludesTax parameters are null when left unset, like the
    // String fields, so an unset one is not sent. The lookup parameters are sent under keys ending in "Id", such as
    // taxGroup, which goes as "taxGroupId".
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

    // The JSON body is the only item-specific input at this point; the rest of the request is set
    // by the entity set name "items", a new empty NonEntityRequestParameters and the configuration
    // override. config.getSpecialist() and the connection are forwarded as they are.
    // streamingHelper and callback go along too, so the delegated operation both streams the
    // response and completes this operation; no code here runs after the call.
    SpecialistOperations.getUpdateEntityOperation().updateEntity(config.getSpecialist(), connection, companyId, "items", entityId,
                                                                 etag, jsonBody, new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(), streamingHelper, callback);
  }
}
