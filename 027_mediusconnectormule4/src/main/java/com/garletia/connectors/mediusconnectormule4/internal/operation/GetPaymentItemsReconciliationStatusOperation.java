/*
 * Exposes one non-blocking Mule operation that returns detailed reconciliation status for the
 * items of a payment batch, addressed by the batch's numeric id. The runtime injects the
 * configuration and connection and assembles the two parameter groups. The method relays every
 * argument unchanged to the superclass method of the same name. The outcome reaches the flow
 * through the completion callback, with types from the output and attribute metadata resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPaymentItemsReconciliationStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPaymentItemsReconciliationStatusOperationRefinement;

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
 * Takes the same Long batch id as the batch-level status operation but asks for item-level detail.
 */
public class GetPaymentItemsReconciliationStatusOperation extends GetPaymentItemsReconciliationStatusOperationRefinement {


   /**
    * Instantiates a new GetPaymentItemsReconciliationStatus operation.
    */
   public GetPaymentItemsReconciliationStatusOperation(){}

   /**
    * Instantiates a new GetPaymentItemsReconciliationStatus operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetPaymentItemsReconciliationStatusOperation(ExpressionLanguage expressionLanguage){
        // Sends the expression language up to the superclass, where expression parsing is handled.
        super(expressionLanguage);
   }

   /**
    * Returning void and taking a CompletionCallback marks this as non-blocking to the SDK; errors
    * are declared through the request error type provider.
    */
   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Payment Items Reconciliation Status")
    @Summary("Get payment items reconciliation status. Detailed information about the items of payment batch")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetPaymentItemsReconciliationStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getPaymentItemsReconciliationStatus(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Payment Batch Id")
        @Summary("Payment batch ID")
            Long paymentBatchIdUriParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // A batch id of 1001 is forwarded as 1001 with no null or range check. The callback is
        // passed through and not completed in this class.
        super.getPaymentItemsReconciliationStatus(config, connection,  paymentBatchIdUriParam,  parameters,  overrides,  callback);
    }
}
