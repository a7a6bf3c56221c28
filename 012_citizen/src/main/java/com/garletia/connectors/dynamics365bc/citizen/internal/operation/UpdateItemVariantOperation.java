/*
 * Updates one item variant record in a Business Central company. The optional itemNumber, code and
 * description values become a JSON body, which is passed with the record's ID and ETag to the
 * shared update-entity operation for the entity set "itemVariants". The method returns nothing,
 * and its result or error is delivered through the completion callback.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemVariantTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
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
 * The operation to update an ItemVariant.
 */
public class UpdateItemVariantOperation extends BaseRestOperation {

  /**
   * Failures are mapped by UpdateODataErrorProvider, and the output type comes from
   * ItemVariantTypeMetadataResolver. companyId is the metadata key and cannot be an expression;
   * its choices come from DelegateCompanyNameValueProvider. entityId and etag are required, and
   * the three variant fields are optional.
   */
  @Throws(UpdateODataErrorProvider.class)
  @DisplayName("Update ItemVariant")
  @MediaType(value = "application/json")
  @OutputResolver(output = ItemVariantTypeMetadataResolver.class)
  public void updateItemVariant(@Config CitizenMicrosoftDynamics365Configuration config,
                                @Connection MicrosoftRestConnection connection,
                                @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(DelegateCompanyNameValueProvider.class) @DisplayName("Company") @Summary("Name of the Company that the action should apply to") String companyId,
                                @DisplayName("Entity ID") String entityId,
                                @DisplayName("ETag") String etag,
                                @Optional String itemNumber,
                                @Optional String code,
                                @Optional String description,
                                StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // JSON keys match the parameter names one to one, so itemNumber goes out under "itemNumber".
    // Unlike the item lookups, no key is renamed. build takes the connection and produces the
    // TypedValue body that is passed on below.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("itemNumber", itemNumber)
        .withParam("code", code)
        .withParam("description", description)
        .build(connection);

    // This follows the same delegation as the item update, but with "itemVariants" as the entity
    // set. The ETag, a new NonEntityRequestParameters, the configuration override, streamingHelper
    // and callback are all forwarded, so the result arrives only through callback.
    SpecialistOperations.getUpdateEntityOperation()
        .updateEntity(config.getSpecialist(), connection, companyId, "itemVariants", entityId, etag, jsonBody,
                      new NonEntityRequestParameters(), config.getConfigurationOverride(), streamingHelper, callback);
  }
}
