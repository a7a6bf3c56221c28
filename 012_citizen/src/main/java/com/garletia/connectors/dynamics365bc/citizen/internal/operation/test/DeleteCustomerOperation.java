/*
 * Publishes a Mule operation that removes one record from the "customers" entity set of a chosen
 * company by handing every argument to the shared delete-entity operation. The configuration
 * supplies the specialist object and any configuration override. The outcome reaches the flow only
 * through the completion callback, since the method itself returns nothing.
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
 * Operation that deletes a customer of the given company in a Microsoft Dynamics 365 BC instance.
 */
public class DeleteCustomerOperation extends BaseRestOperation {

  /**
   * The errors declared for this operation are those listed by DeleteODataErrorProvider. The
   * company parameter is the metadata key and must be a literal, because expressions are not
   * supported for it. Its choices come from DelegateCompanyNameValueProvider, and entityId names
   * the record to delete.
   */
  @Throws(DeleteODataErrorProvider.class)
  @DisplayName("Delete Customer")
  @MediaType(APPLICATION_JSON)
  public void deleteCustomer(@Config CitizenMicrosoftDynamics365Configuration config,
                             @Connection MicrosoftRestConnection connection,
                             @MetadataKeyId @Expression(ExpressionSupport.NOT_SUPPORTED)
                             @OfValues(DelegateCompanyNameValueProvider.class)
                             @DisplayName("Company")
                             @Summary("Name of the Company that the action should apply to")
                             String companyId,
                             String entityId,
                             StreamingHelper streamingHelper,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The literal "customers" selects the entity set. A new default-constructed
    // NonEntityRequestParameters is made on each call, so no parameter object is shared between
    // invocations. Responses and failures are left to deleteEntity and the callback.
    SpecialistOperations.getDeleteEntityOperation().deleteEntity(config.getSpecialist(), connection,
                                                                 companyId, "customers", entityId,
                                                                 new NonEntityRequestParameters(),
                                                                 config.getConfigurationOverride(),
                                                                 streamingHelper, callback);
  }

}
