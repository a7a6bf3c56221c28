/*
 * Exposes a Create ItemVariant operation that builds a three-field JSON body and passes it to the
 * shared create operation, together with the chosen company and the itemVariants entity set. The
 * shared operation reports the outcome through the completion callback, and the output type and
 * sample data come from the item variant resolver and sample provider.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.builder.SidecarRequestBuilder;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.ItemVariantTypeMetadataResolver;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.sample.ItemVariantSampleDataProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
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
 * Holds the single operation; nothing inherited from the base REST operation is called here.
 */
public class CreateItemVariantOperation extends BaseRestOperation {

  @Throws(CreateODataErrorProvider.class)
  @DisplayName("Create ItemVariant")
  @MediaType("application/json")
  @OutputResolver(output = ItemVariantTypeMetadataResolver.class)
  @SampleData(value = ItemVariantSampleDataProvider.class)
  public void createItemVariant(@Config CitizenMicrosoftDynamics365Configuration config,
                                @Connection MicrosoftRestConnection connection,
                                @MetadataKeyId @Expression(
                                    ExpressionSupport.NOT_SUPPORTED) @OfValues(
                                        DelegateCompanyNameValueProvider.class) @DisplayName(
                                            "Company") @Summary(
                                                "Name of the Company that the action should apply to") String companyId,
                                @Optional String itemNumber, String code, @Optional String description,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Unlike the customer and item bodies, no key is renamed here: each parameter goes out under
    // its own name. As in the other operations, the connection is handed to build.
    TypedValue<InputStream> jsonBody = SidecarRequestBuilder.builder()
        .withParam("itemNumber", itemNumber)
        .withParam("code", code)
        .withParam("description", description)
        .build(connection);

    // The entity set name itemVariants is the only value that differs from the other create calls.
    // Everything else, from the specialist and configuration override to the streaming helper and
    // callback, is passed through from the config and the runtime.
    SpecialistOperations.getCreateEntityOperation().createEntity(config.getSpecialist(),
                                                                 connection,
                                                                 companyId,
                                                                 "itemVariants",
                                                                 jsonBody,
                                                                 new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(),
                                                                 streamingHelper,
                                                                 callback);
  }

}
