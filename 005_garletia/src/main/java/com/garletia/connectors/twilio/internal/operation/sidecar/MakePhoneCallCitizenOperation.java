/*
 * Places an outgoing call through the generated call-creation operation and reshapes its reply.
 * The method assembles a small JSON object from the From, To and TwiML URL arguments. It converts
 * that object with a DataWeave script whose output type is form-urlencoded, then delegates to
 * Create20100401AccountsCallsjsonByAccountSidOperation with a timeout override built from the
 * advanced parameters. The response arrives through a wrapping callback that runs CALL_EXPRESSION
 * over the body, renaming snake_case fields to camelCase, before completing the caller's callback;
 * errors pass straight through.
 */
package com.garletia.connectors.twilio.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.twilio.internal.connection.provider.TwilioConnection;
import com.garletia.connectors.twilio.internal.domain.CustomConfigurationOverrides;
import com.garletia.connectors.twilio.internal.operation.Create20100401AccountsCallsjsonByAccountSidOperation;
import com.garletia.connectors.twilio.internal.operation.sidecar.sampledata.CallsSampleDataProvider;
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
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class MakePhoneCallCitizenOperation {
    /**
     * These two injected services are used both for the outgoing request conversion and for the
     * response mapping inside the anonymous callback.
     */
    @Inject
    private ExpressionLanguage expressionLanguage;
    @Inject
    private TransformationService transformationService;

    /**
     * DataWeave script applied to each successful response body. It copies the listed fields under
     * camelCase names: payload.account_sid becomes accountSID, and
     * payload.subresource_uris.feedback_summaries becomes subResourceUris.feedbackSummaries.
     * Because the output is a literal object, only these keys reach the caller and any other field
     * in the reply is left out.
     */
    public static final String CALL_EXPRESSION = "%dw 2.0\n" +
            "output application/json\n" +
            "---\n" +
            "{\n" +
            "    accountSID : payload.account_sid,\n" +
            "    annotation: payload.annotation,\n" +
            "    answeredBy: payload.answered_by,\n" +
            "    apiVersion: payload.api_version,\n" +
            "    callerName: payload.caller_name,\n"+
            "    dateCreated: payload.date_created,\n" +
            "    dateUpdated: payload.date_updated,\n" +
            "    direction: payload.direction,\n" +
            "    duration: payload.duration,\n" +
            "    endTime: payload.end_time,\n" +
            "    forwardedFrom: payload.forwarded_from,\n" +
            "    from: payload.from,\n" +
            "    fromFormatted: payload.from_formatted,\n" +
            "    groupSID: payload.group_sid,\n" +
            "    parentCallSID: payload.parent_call_sid,\n" +
            "    phoneNumberSID: payload.phone_number_sid,\n" +
            "    price: payload.price,\n"+
            "    priceUnit: payload.price_unit,\n" +
            "    SID: payload.sid,\n" +
            "    startTime: payload.start_time,\n" +
            "    status: payload.status,\n" +
            "    subResourceUris: {\n" +
            "        notifications: payload.subresource_uris.notifications,\n" +
            "        recordings: payload.subresource_uris.recordings,\n" +
            "        feedback: payload.subresource_uris.feedback,\n" +
            "        feedbackSummaries: payload.subresource_uris.feedback_summaries,\n" +
            "        payments: payload.subresource_uris.payments,\n" +
            "        events: payload.subresource_uris.events,\n" +
            "    },\n" +
            "    to: payload.to,\n" +
            "    toFormatted: payload.to_formatted,\n" +
            "    trunkSID: payload.trunk_sid,\n" +
            "    uri: payload.uri,\n" +
            "    queueTime: payload.queue_time\n" +
            "}";

    /**
     * Returns nothing directly; the result is delivered through completionCallback once the
     * delegated request finishes. When accountSID is omitted, the SID stored on the connection is
     * used, so the connection must then be a TwilioConnection or the cast throws
     * ClassCastException.
     */
    @MediaType("application/json")
    @DisplayName("Make Phone Call Citizen")
    @Summary("The operation allows the user to make outgoing calls to phones.")
    @OutputJsonType(schema = "schemas/citizen/MakePhoneCallOutput.json")
    @SampleData(CallsSampleDataProvider.class)
    @Throws(RequestErrorTypeProvider.class)
    @Ignore
    public void makePhoneCallCitizen(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @Optional
            @DisplayName("Account Sid")
            @Summary("The SID of the [Account](https://www.twilio.com/docs/iam/api/account) that will be responsible for the new Address resource.")
            String accountSID,
            @DisplayName("From")
            @Summary("Represents the phone number in E.164 format, SIP address, or channel user address (such as Whatsapp or Facebook messenger channel) of the call initiator.")
            String from,
            @DisplayName("To")
            @Summary("Represents the phone number in E.164 format, SIP address, or channel user address (such as Whatsapp or Facebook messenger channel) of the recipient you are messaging.")
            String to,
            @DisplayName("TwiML URL")
            @Summary("The absolute URL that returns the TwiML instructions for the call. We will call this URL using the method when the call connects.")
            String twimlUrl,
            @Placement(tab = "Advanced", order = 1)
            @Optional(defaultValue = "30")
            @DisplayName("Response timeout")
            int responseTimeout,
            @Placement(tab = "Advanced", order = 2)
            @Optional(defaultValue = "SECONDS")
            @DisplayName("Response timeout time unit")
            TimeUnit responseTimeoutTimeUnit,
            CompletionCallback<InputStream, HttpResponseAttributes> completionCallback,
            StreamingHelper streamingHelper
    )
    {
        // Each value is JSON-escaped before being placed between quotes, so a quote or backslash
        // in an argument stays inside its string. For from A, to B and url U the result is
        // {"From": "A",\n"To" : "B",\n"Url" : "U"\n}. The three values are format arguments, not
        // part of the pattern, so a '%' in them needs no doubling.
        String makePhoneCallRequest = String.format("{" +
        "\"From\": \"%s\",\n" +
        "\"To\" : \"%s\",\n" +
        "\"Url\" : \"%s\"\n" +"}",
        StringEscapeUtils.escapeJson(from),
        StringEscapeUtils.escapeJson(to),
                StringEscapeUtils.escapeJson(twimlUrl));


         // The JSON bytes go through a script declaring form-urlencoded output, so From, To and
         // Url become the request's form fields. The override built from the advanced parameters
         // gives a 30-second timeout when both are left at their defaults.
         new Create20100401AccountsCallsjsonByAccountSidOperation().create20100401AccountsCallsjsonByAccountSid(
                    config,
                    connection,
                    accountSID != null ? accountSID : ((TwilioConnection) connection).getAccountSID(),
                    TypedValue.of(TransformUtils.transformPayload("%dw 2.0 \n" +
                            "output application/x-www-form-urlencoded \n" +
                            "---\n" +
                            "payload", new ByteArrayInputStream(makePhoneCallRequest.getBytes()),
                            expressionLanguage, transformationService)),
                    new EntityRequestParameters(),
                    new CustomConfigurationOverrides(responseTimeout, responseTimeoutTimeUnit),
                    streamingHelper,
                    new CompletionCallback<InputStream, HttpResponseAttributes>() {
                        // Wraps the delegate's result instead of forwarding it, so the caller sees
                        // the renamed JSON rather than the raw reply.
                        @Override
                        public void success(Result<InputStream, HttpResponseAttributes> result) {
                             // getAttributes() returns an Optional, and get() requires it to be
                             // present, so a result without attributes ends in
                             // NoSuchElementException here rather than reaching the caller. The
                             // attributes media type is set to application/java, matching that the
                             // attributes are an HttpResponseAttributes object rather than
                             // serialized data.
                             completionCallback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                    .attributes(result.getAttributes().get())
                            .attributesMediaType(org.mule.runtime.api.metadata.MediaType.APPLICATION_JAVA)
                                    .output(TransformUtils.transformPayload(CALL_EXPRESSION,
                                            result.getOutput(), expressionLanguage, transformationService)).build());
                        }

                        @Override
                        public void error(Throwable e) {
                            // Failures of the delegated request are handed to the caller unchanged
                            // and never pass through the mapping script.
                            completionCallback.error(e);
                        }
            });
    }
}
