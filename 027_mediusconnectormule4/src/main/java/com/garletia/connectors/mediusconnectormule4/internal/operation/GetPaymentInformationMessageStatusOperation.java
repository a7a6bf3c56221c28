/*
 * Exposes one non-blocking Mule operation that reports a payment information message's status and
 * a link to its content, given only the message id. It lets a flow locate a message before calling
 * the content operation, which needs the matching status. The runtime injects the configuration
 * and connection and fills the request and override groups. The method forwards all arguments
 * unchanged to the superclass method of the same name. The result comes back through the
 * completion callback.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPaymentInformationMessageStatusOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPaymentInformationMessageStatusOperationRefinement;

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
 * This operation needs only the message id; the content operation also needs the status this one
 * returns.
 */
public class GetPaymentInformationMessageStatusOperation extends GetPaymentInformationMessageStatusOperationRefinement {


   /**
    * Instantiates a new GetPaymentInformationMessageStatus operation.
    */
   public GetPaymentInformationMessageStatusOperation(){}

   /**
    * Instantiates a new GetPaymentInformationMessageStatus operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetPaymentInformationMessageStatusOperation(ExpressionLanguage expressionLanguage){
        // Passes the expression language to the superclass for expression parsing.
        super(expressionLanguage);
   }

   /**
    * Void plus CompletionCallback makes this a non-blocking SDK operation. The stream and
    * attributes are typed by the two metadata resolvers, and failures use the request error types.
    */
   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Payment Information Message Status")
    @Summary("This method will return a status and an effective link to the real payment information content. The main idea with this method is to be able to check status for a given message and to be able to find where a message is in terms of statuses.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetPaymentInformationMessageStatusOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getPaymentInformationMessageStatus(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Message Id")
        @Summary("The message id of the message to find/check status")
            Integer messageIdUriParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // The boxed Integer id is not null-checked here. Message id 12 is handed to the superclass
        // as 12, and the callback is forwarded without being completed in this method.
        super.getPaymentInformationMessageStatus(config, connection,  messageIdUriParam,  parameters,  overrides,  callback);
    }
}
