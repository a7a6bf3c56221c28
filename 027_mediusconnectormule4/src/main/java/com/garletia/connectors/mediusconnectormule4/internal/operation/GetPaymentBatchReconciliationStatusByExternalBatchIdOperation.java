/*
 * Exposes one non-blocking Mule operation that looks up the reconciliation status of a payment
 * batch by its external batch id, sent as a query parameter. The runtime supplies the
 * configuration and connection and assembles the "Request Parameters" and "Connector Overrides"
 * groups from the flow. The method relays all of them, in order, to the superclass method of the
 * same name. The response stream and HTTP attributes reach the flow through the completion
 * callback, typed by the two metadata resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPaymentBatchReconciliationStatusByExternalBatchIdOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPaymentBatchReconciliationStatusByExternalBatchIdOperationRefinement;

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
 * A sibling operation looks the same status up by the internal numeric batch id instead. This one
 * takes the external id as free text.
 */
public class GetPaymentBatchReconciliationStatusByExternalBatchIdOperation extends GetPaymentBatchReconciliationStatusByExternalBatchIdOperationRefinement {


   /**
    * Instantiates a new GetPaymentBatchReconciliationStatusByExternalBatchId operation.
    */
   public GetPaymentBatchReconciliationStatusByExternalBatchIdOperation(){}

   /**
    * Instantiates a new GetPaymentBatchReconciliationStatusByExternalBatchId operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetPaymentBatchReconciliationStatusByExternalBatchIdOperation(ExpressionLanguage expressionLanguage){
        // Leaves expression parsing to the superclass by handing it the expression language;
        // nothing else is set up here.
        super(expressionLanguage);
   }

   /**
    * A void method with a CompletionCallback is treated by the SDK as non-blocking. Completion and
    * any error raised under the request error types therefore come through the callback, not
    * through a return or throw in this method.
    */
   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Payment Batch Reconciliation Status By External Batch Id")
    @Summary("Get payment batch reconciliation status. Basic information about payment batches")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetPaymentBatchReconciliationStatusByExternalBatchIdOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getPaymentBatchReconciliationStatusByExternalBatchId(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("External Batch Id")
        @Summary("External payment batch ID")
            String externalBatchIdQueryParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // The external batch id is a String passed as is: "B-7" reaches the superclass as "B-7",
        // and an empty string is not rejected here. The callback is forwarded without being
        // completed in this class.
        super.getPaymentBatchReconciliationStatusByExternalBatchId(config, connection,  externalBatchIdQueryParam,  parameters,  overrides,  callback);
    }
}
