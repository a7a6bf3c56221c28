/*
 * Sends a text or media message by delegating to the generated message-creation operation and
 * reshaping the reply. The method builds a JSON object whose Body and MediaUrl members appear only
 * when those optional arguments are non-null. It converts that object with a DataWeave script
 * whose output type is form-urlencoded, then passes it on with the account SID and a timeout
 * override. A wrapping callback maps each successful response through MESSAGE_EXPRESSION into
 * camelCase fields before completing the caller's callback, and passes errors through untouched.
 */
package com.garletia.connectors.twilio.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.twilio.internal.config.TwilioConfiguration;
import com.garletia.connectors.twilio.internal.connection.provider.TwilioConnection;
import com.garletia.connectors.twilio.internal.domain.CustomConfigurationOverrides;
import com.garletia.connectors.twilio.internal.operation.Create20100401AccountsMessagesjsonByAccountSidOperation;
import com.garletia.connectors.twilio.internal.operation.sidecar.sampledata.MessageSampleDataProvider;
import com.garletia.connectors.twilio.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.text.StringEscapeUtils;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.param.display.Text;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class SendMessageCitizenOperation {
    /**
     * Injected services used both to convert the outgoing JSON and, later inside the callback, to
     * map the response.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;

    @Inject
    private TransformationService transformationService;

    /**
     * Maps the raw message JSON to the operation's output shape: num_media becomes numberOfMedia
     * and num_segments becomes numberOfSegments. subresource_uris is copied as a whole object
     * rather than field by field, so its inner keys keep their original snake_case names.
     */
    public static final String MESSAGE_EXPRESSION = "%dw 2.0 \n" +
            "output application/json \n" +
            "--- \n" +
            "{ \n" +
            "    accountSID: payload.account_sid,\n" +
            "    apiVersion: payload.api_version,\n" +
            "    body: payload.body,\n" +
            "    dateCreated: payload.date_created,\n" +
            "    dateSent: payload.date_sent,\n" +
            "    dateUpdated: payload.date_updated,\n" +
            "    direction : payload.direction,\n" +
            "    errorCode: payload.error_code,\n" +
            "    errorMessage: payload.error_message,\n" +
            "    from: payload.from,\n" +
            "    messagingServiceSid: payload.messaging_service_sid,\n" +
            "    numberOfMedia: payload.num_media,\n" +
            "    numberOfSegments: payload.num_segments, \n" +
            "    price: payload.price,\n" +
            "    priceUnit: payload.price_unit,\n" +
            "    SID: payload.sid,\n" +
            "    status: payload.status,\n" +
            "    subResourceUris: payload.subresource_uris,\n" +
            "    to: payload.to,\n" +
            "    uri: payload.uri\n" +
            "}";

    /**
     * Either messageText or mediaUrl may be null, and neither is checked here, so a request with
     * both absent still carries From and To only. When accountSID is omitted the method reads it
     * from the connection, which must then be a TwilioConnection for the cast to succeed.
     */
    @MediaType("application/json")
    @DisplayName("Send Message Citizen")
    @Summary("The operation allows the user to send a new SMS.")
    @OutputJsonType(schema = "schemas/citizen/SendMessageOutput.json")
    @SampleData(MessageSampleDataProvider.class)
    @Throws(RequestErrorTypeProvider.class)
    @Ignore
    public void sendMessageCitizen(@Config TwilioConfiguration config,
                                   @Connection RestConnection connection,
                                   @DisplayName("Account SID")
                                   @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will be responsible for the new Address resource.")
                                   @Optional
                                   String accountSID,
                                   @DisplayName("From")
                                   @Summary("Represents the phone number in E.164 format, SIP address, or channel user address (such as Whatsapp or Facebook messenger channel) of the message initiator.")
                                   String from,
                                   @DisplayName("To")
                                   @Summary("Represents the phone number in E.164 format, SIP address, or channel user address (such as Whatsapp or Facebook messenger channel) of the recipient you're messaging.")
                                   String to,
                                   @Optional
                                   @Text
                                   @DisplayName("Message Text")
                                   @Summary("Body of the message to be sent. Cannot be greater than 1600 characters.")
                                   String messageText,
                                   @DisplayName("Media URL")
                                   @Optional
                                   @Summary("The URL of the media to send with the message. The media can be of type gif, png, and jpeg and will be formatted correctly on the recipient's device. The media size limit is 5MB for supported file types (JPEG, PNG, GIF) and 500KB for other types of accepted media.")
                                   String mediaUrl,
                                   @Placement(tab = "Advanced", order = 1)
                                   @Optional(defaultValue = "30")
                                   @DisplayName("Response timeout")
                                   int responseTimeout,
                                   @Placement(tab = "Advanced", order = 2)
                                   @Optional(defaultValue = "SECONDS")
                                   @DisplayName("Response timeout time unit")
                                   TimeUnit responseTimeoutTimeUnit,
                                   CompletionCallback<InputStream, HttpResponseAttributes> completionCallback,
                                   StreamingHelper streamingHelper)
    {
        // The optional parts are formatted first and then become part of the outer format pattern,
        // which is why every '%' in their escaped text is doubled. A body of "50% off" turns into
        // "50%% off" in the pattern, and the outer String.format restores "50% off"; an undoubled
        // '%' would be parsed as a format specifier. From and To are outer arguments, so they need
        // no doubling. With both optional parts null the string is {"From": "A",\n"To" : "B"\n},
        // and when mediaUrl is present its own fragment supplies the closing brace.
        String sendMessageRequest = String.format("{" +
                        "\"From\": \"%s\",\n" +
                        "\"To\" : \"%s\"\n" + (messageText != null ? String.format("\n," +
                        "\"Body\" : \"%s\"", StringEscapeUtils.escapeJson(messageText).replace("%", "%%")): "") +
                        (mediaUrl != null ? String.format("\n," +
                        "\"MediaUrl\" : \"%s\"\n" +
                        "}", StringEscapeUtils.escapeJson(mediaUrl).replace("%", "%%")): "}"),
                StringEscapeUtils.escapeJson(from),
                StringEscapeUtils.escapeJson(to));

        // Form-urlencoding the JSON turns its members into the form fields From, To, Body and
        // MediaUrl, so an omitted member is absent from the request rather than sent empty. The
        // timeout override gives 30 seconds when both advanced parameters keep their defaults.
        new Create20100401AccountsMessagesjsonByAccountSidOperation().create20100401AccountsMessagesjsonByAccountSid(config, connection,
                accountSID != null ? accountSID : ((TwilioConnection) connection).getAccountSID(),
                TypedValue.of(TransformUtils.transformPayload("%dw 2.0 \n" +
                        "output application/x-www-form-urlencoded \n" +
                        "---\n" +
                        "payload", new ByteArrayInputStream(sendMessageRequest.getBytes()),
                        expressionLanguage, transformationService)),
                new EntityRequestParameters(),
                new CustomConfigurationOverrides(responseTimeout, responseTimeoutTimeUnit),
                streamingHelper,
                new CompletionCallback<InputStream, HttpResponseAttributes>() {
                    @Override
                    public void success(Result<InputStream, HttpResponseAttributes> result) {
                        // orElse(null) lets a result without attributes complete with null
                        // attributes instead of failing. The body is replaced by the output of
                        // MESSAGE_EXPRESSION, so the caller never receives the raw reply stream.
                        completionCallback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                .attributes(result.getAttributes().orElse(null))
                                .attributesMediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA)
                                .output(TransformUtils.transformPayload(MESSAGE_EXPRESSION,
                                        result.getOutput(), expressionLanguage, transformationService)).build());
                    }

                    @Override
                    public void error(Throwable e) {
                        // Errors from the delegated request reach the caller unchanged and skip
                        // the mapping script.
                        completionCallback.error(e);
                    }
                }
                );
    }
}
