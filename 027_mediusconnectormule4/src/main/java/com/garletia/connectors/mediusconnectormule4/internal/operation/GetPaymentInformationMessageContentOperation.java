/*
 * Exposes one non-blocking Mule operation that fetches the payment information content of a
 * message, but only when the message is in the given status. The runtime provides the
 * configuration and connection and builds the two parameter groups. The method passes the message
 * id, the status and the rest straight to the superclass method of the same name. The response
 * stream and HTTP attributes return through the completion callback, typed by the output and
 * attribute metadata resolvers.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.GetPaymentInformationMessageContentOutputMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.mediusconnectormule4.internal.operation.refinement.GetPaymentInformationMessageContentOperationRefinement;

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
 * Both the id and the status select the message, so a wrong status gives no content rather than
 * another message's content.
 */
public class GetPaymentInformationMessageContentOperation extends GetPaymentInformationMessageContentOperationRefinement {


   /**
    * Instantiates a new GetPaymentInformationMessageContent operation.
    */
   public GetPaymentInformationMessageContentOperation(){}

   /**
    * Instantiates a new GetPaymentInformationMessageContent operation.
    *
    * @param expressionLanguage the {@link ExpressionLanguage} to use for expression parsing
    */
   public GetPaymentInformationMessageContentOperation(ExpressionLanguage expressionLanguage){
        // Hands the expression language up for expression parsing; this class holds nothing
        // itself.
        super(expressionLanguage);
   }

   @Override
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get Payment Information Message Content")
    @Summary("This method returns the payment information content from a message that matches the status and the id."
        + " If the message id is in another status, nothing will be returned."
        + " To find a message, use the other GET method that only provides message id as input.")
    @MediaType(value = "application/json")
    @OutputResolver(output = GetPaymentInformationMessageContentOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getPaymentInformationMessageContent(
        @Config RestConfiguration config,
        @Connection RestConnection connection,
        @DisplayName("Message Id")
        @Summary("The id of the message")
            Integer messageIdUriParam,
        @DisplayName("Message Status")
        @Summary("The message status, can be Posted, Fetched, Processing, Sent, Closed or Error")
            String messageStatusUriParam,
        @ParameterGroup(name = "Request Parameters")
            RequestParameters parameters,
        @ParameterGroup(name = "Connector Overrides")
            ConfigurationOverrides overrides,
        CompletionCallback<InputStream, Object> callback) {
        // The status is a plain String, not an enum, so any text is forwarded unchecked. Id 12
        // with "Sent" reaches the superclass as 12 and "Sent", and a misspelled status is passed
        // on just the same. The id comes first and the status second, matching the superclass
        // signature.
        super.getPaymentInformationMessageContent(config, connection,  messageIdUriParam,  messageStatusUriParam,  parameters,  overrides,  callback);
    }
}
