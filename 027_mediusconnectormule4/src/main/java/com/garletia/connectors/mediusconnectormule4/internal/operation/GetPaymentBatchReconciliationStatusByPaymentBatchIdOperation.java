/*
 * Exposes one non-blocking Mule operation that returns basic reconciliation status for a single
 * payment batch, addressed by its numeric id in the request path. The runtime injects the
 * configuration and connection and fills the request and override parameter groups. The method
 * then forwards every argument unchanged to the superclass method of the same name. The outcome
 * travels back through the completion callback, with output and attribute types supplied by the
 * two metadata resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPaymentBatchReconciliationStatusByPaymentBatchIdOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPaymentBatchReconciliationStatusByPaymentBatchIdOperationRefinement;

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
 * The batch id here is a Long, and the id of the sibling external-id operation is a String. The
 * no-argument constructor lets the runtime instantiate the operation directly.
 */
public class GetPaymentBatchReconciliationStatusByPaymentBatchIdOperation extends GetPaymentBatchReconciliationStatusByPaymentBatchIdOperationRefinement {


   /**
    * Instantiates a new GetPaymentBatchReconciliationStatusByPaymentBatchId operation.
    */
   public GetPaymentBatchReconciliationStatusByPaymentBatchIdOperation(){}

   /**
    * Instantiates a new GetPaymentBatchReconciliationStatusByPaymentBatchId operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetPaymentBatchReconciliationStatusByPaymentBatchIdOperation(ExpressionLanguage expressionLanguage){
        // Forwards the expression language so the superclass can parse expressions; this subclass
        // adds no fields.
        super(expressionLanguage);
   }

   /**
    * The SDK runs this as non-blocking because it returns void and accepts a CompletionCallback.
    * Failures are declared through the request error type provider.
    */
   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Payment Batch Reconciliation Status By Payment Batch Id")
    @Summary("Get payment batch reconciliation status. Basic information about payment batch")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetPaymentBatchReconciliationStatusByPaymentBatchIdOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getPaymentBatchReconciliationStatusByPaymentBatchId(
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
        // The boxed Long is passed through without a null or range check. A batch id of 1001
        // reaches the superclass as 1001, followed by the parameter groups and the callback in the
        // same order as declared here.
        super.getPaymentBatchReconciliationStatusByPaymentBatchId(config, connection,  paymentBatchIdUriParam,  parameters,  overrides,  callback);
    }
}
