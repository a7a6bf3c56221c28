/*
 * Provides a Mule operation that deletes one record from the "salesOrders" entity set of a chosen
 * company. Each argument is passed through to the shared delete-entity operation, with the
 * specialist and configuration override read from the connector configuration. The method returns
 * nothing, so success or failure reaches the flow only via the completion callback.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.operation.test;

import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.operation.SpecialistOperations;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.error.provider.DeleteODataErrorProvider;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;

import java.io.InputStream;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Operation that deletes a sales order of the given company in a Microsoft Dynamics 365 BC instance.
 */
public class DeleteSalesOrderOperation extends BaseRestOperation {

  /**
   * The operation may raise the errors that DeleteODataErrorProvider lists. companyId is the
   * metadata key, does not support expressions and draws its options from
   * DelegateCompanyNameValueProvider. entityId identifies the sales order to delete.
   */
  @Throws(DeleteODataErrorProvider.class)
  @DisplayName("Delete Sales Order")
  @MediaType(APPLICATION_JSON)
  public void deleteSalesOrder(@Config CitizenMicrosoftDynamics365Configuration config,
                                @Connection MicrosoftRestConnection connection,
                                @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED)
                                @OfValues(DelegateCompanyNameValueProvider.class)
                                @DisplayName("Company")
                                @Summary("Name of the Company that the action should apply to")
                                String companyId,
                                String entityId,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // "salesOrders" is the entity set name handed to deleteEntity, and it alone distinguishes this
    // operation from the other delete operations. Each invocation creates its own
    // NonEntityRequestParameters. Completion, including any error, is signalled through the passed
    // callback.
    SpecialistOperations.getDeleteEntityOperation().deleteEntity(config.getSpecialist(), connection,
                                                                 companyId, "salesOrders", entityId,
                                                                 new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(),
                                                                 streamingHelper, callback);
  }

}
