/*
 * Exposes one non-blocking Mule operation that reads the status of an import job for a chosen
 * master data type. Flow code can poll it after a POST until dependent data has finished
 * importing. The runtime injects the configuration and connection and builds the request and
 * override groups from the flow. The method forwards everything untouched to the superclass method
 * of the same name. The result is delivered through the completion callback, and its shape comes
 * from the output and attribute metadata resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.api.metadata.GetImportBatchJobStatusOperationMasterDataTypeUriParamEnum;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetImportBatchJobStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetImportBatchJobStatusOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Unlike the free-text parameters, the master data type is an enum, so the designer offers only
 * that enum's constants. The no-argument constructor is the one the runtime can use without extra
 * setup.
 */
public class GetImportBatchJobStatusOperation extends GetImportBatchJobStatusOperationRefinement {


   /**
    * Instantiates a new GetImportBatchJobStatus operation.
    */
   public GetImportBatchJobStatusOperation(){}

   /**
    * Instantiates a new GetImportBatchJobStatus operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetImportBatchJobStatusOperation(ExpressionLanguage expressionLanguage){
        // Sends the expression language up to the superclass, which is where expression parsing
        // happens.
        super(expressionLanguage);
   }

   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Import Batch Job Status")
    @Summary("The GET method will get the status of the import job for any of the master data."
        + " When performing a POST, the link returned is pointing to this method."
        + "This method allows the client to orchestrate so that the client can wait until dependent master data is imported correctly "
        + "before sending that data.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetImportBatchJobStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getImportBatchJobStatus(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Master Data Type")
        @Summary("Master Data Type")
            GetImportBatchJobStatusOperationMasterDataTypeUriParamEnum masterDataTypeUriParam,
        @DisplayName("Import Id")
        @Summary("The import id is either retrieved by the full link from the result of the POST or from within the Medius master data import queue")
            String importIdUriParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // Argument order matters: the enum comes before the import id, matching the superclass
        // signature. For example, a type constant with import id "x1" is passed on as that same
        // constant and "x1", with no trimming or null check here.
        super.getImportBatchJobStatus(config, connection,  masterDataTypeUriParam,  importIdUriParam,  parameters,  overrides,  callback);
    }
}
