/*
 * Exposes the create-entity operation to the Mule runtime. Each call goes to
 * CreateOperationsService through the execution builder inherited from SuccessFactorsOperations,
 * which receives a constructor reference for that service. Properties pass through the inherited
 * input parser before reaching the service, and the service result passes through an output parser
 * built from the configuration before it is returned as a map.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorTypeProvider;
import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;
import com.garletia.connectors.sap.successfactors.internal.operation.param.EntityParameterGroup;
import com.garletia.connectors.sap.successfactors.internal.service.CreateOperationsService;

import java.util.Map;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Throws(SuccessFactorsErrorTypeProvider.class)
public class CreateOperations extends SuccessFactorsOperations<CreateOperationsService> {

    public CreateOperations() {
        // The base class receives a constructor reference for the service rather than a built
        // instance.
        super(CreateOperationsService::new);
    }

    @OutputResolver(output = ODataEntityMetaDataMetadataResolver.class)
    @Summary("Creates and returns an entity on SuccessFactors")
    public Map<String, Object> createEntity(@Config SuccessFactorsConfiguration config,
                                            @Connection SuccessFactorsConnection connection,
                                            @ParameterGroup(name = "Entity") EntityParameterGroup entity) {
        // The entity set name is passed unchanged, while the property map is first converted by
        // the input parser, so field values match what the service expects.
        return newExecutionBuilder(config, connection)
                .execute(CreateOperationsService::create, getOutputParser(config))
                .withParam(entity.getEntitySetName())
                .withParam(entity.getProperties(), getInputParser());
    }


}
