/*
 * Exposes the update operation. The constructor hands UpdateOperationsService::new to the base
 * class. update builds an execution for the given configuration and connection that calls the
 * service's update with the entity set name and the entity's properties. The properties go through
 * the input parser first, so ZonedDateTime values, including those inside nested maps, reach the
 * service as Date.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorTypeProvider;
import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;
import com.garletia.connectors.sap.successfactors.internal.operation.param.EntityParameterGroup;
import com.garletia.connectors.sap.successfactors.internal.service.UpdateOperationsService;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Throws(SuccessFactorsErrorTypeProvider.class)
public class UpdateOperations extends SuccessFactorsOperations<UpdateOperationsService> {

  public UpdateOperations() {
    super(UpdateOperationsService::new);
  }

  @OutputResolver(output = ODataEntityMetaDataMetadataResolver.class)
  @Summary("Updates an entity on SuccessFactors")
  public void update(@Config SuccessFactorsConfiguration config,
                     @Connection SuccessFactorsConnection connection,
                     @ParameterGroup(name = "Entity") EntityParameterGroup entity) {

    // The lambda's arguments after the service match the withParam calls in order: the entity set
    // name first, then the properties map after the input parser has converted it.
    newExecutionBuilder(config, connection)
        .execute((UpdateOperationsService service, String entitySetName, Map<String, Object> properties) -> service
            .update(entitySetName, properties))
        .withParam(entity.getEntitySetName())
        .withParam(entity.getProperties(), getInputParser());
  }

}
