/*
 * Exposes the delete-entity operation, which identifies an entity by entity set name and key
 * properties and hands them to DeleteOperationsService through the inherited execution builder.
 * Unlike create and get, execute receives no output parser and the operation returns nothing, so a
 * caller learns of a problem only through the error types declared by
 * SuccessFactorsErrorTypeProvider.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.SuccessFactorsErrorTypeProvider;
import com.garletia.connectors.sap.successfactors.internal.metadata.ODataEntityMetaDataMetadataResolver;
import com.garletia.connectors.sap.successfactors.internal.operation.param.KeyParameterGroup;
import com.garletia.connectors.sap.successfactors.internal.service.DeleteOperationsService;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Throws(SuccessFactorsErrorTypeProvider.class)
public class DeleteOperations extends SuccessFactorsOperations<DeleteOperationsService> {

    public DeleteOperations() {
        super(DeleteOperationsService::new);
    }

    @OutputResolver(output = ODataEntityMetaDataMetadataResolver.class)
    @Summary("Deletes an entity based on it's key")
    public void deleteEntity(@Config SuccessFactorsConfiguration config,
                             @Connection SuccessFactorsConnection connection,
                             @ParameterGroup(name = "Key") KeyParameterGroup key) {
        // The key map goes through the same input parser that converts entity properties on
        // create, so key values are converted the same way.
        newExecutionBuilder(config, connection)
                .execute(DeleteOperationsService::delete)
                .withParam(key.getEntitySetName())
                .withParam(key.getKeyProperties(), getInputParser());
    }

}
