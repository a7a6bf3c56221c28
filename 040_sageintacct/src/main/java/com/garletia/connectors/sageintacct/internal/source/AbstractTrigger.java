/*
 * Base polling source that asks the Sage Intacct API for records of one object whose watermark
 * field is past the last stored watermark, then fetches those records in full and hands each one
 * to the flow as JSON. doStart opens the connection and takes the transformation service and
 * request builder from it; poll needs all three, and doStop releases the connection. Each poll
 * turns getInputParams into a request body with a DataWeave expression, sends it, pulls record
 * numbers from the reply and then requests details for those numbers. Subclasses supply the object
 * name and the watermark field, and may supply a type.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.RequestBuilder;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTrigger extends PollingSource<InputStream, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTrigger.class);



    /**
     * HH is the 0-23 hour of day, so midnight formats as 00.
     */
    protected static final String PATTERN = "MM/dd/yyyy HH:mm:ss";

    /**
     * Read once when the class loads; poll applies it to each item to get the id set on that item.
     */
    private static final String IDENTITY_EXPRESSION = FileUtils.readDwFile("trigger/IdentityExpression.dwl");

    /**
     * Read once when the class loads; poll applies it to the input params to build the request
     * body.
     */
    private static final String REQUEST_BODY_EXPRESSION = FileUtils.readDwFile("trigger/RequestBodyExpression.dwl");

    /**
     * Built per instance because the placeholder is filled with the subclass's watermark field.
     * The initializer runs during construction, before subclass fields are set, so
     * getWatermarkField must not depend on instance state. Poll applies it to each item to get
     * that item's watermark.
     */
    private final String watermarkExpression =
            FileUtils.readDwFile("trigger/WatermarkExpression.dwl")
                    .replace("WATERMARK_FIELD_PLACEHOLDER", getWatermarkField());

    /**
     * Connection handler which provides the connection to trigger
     */
    @Connection
    private ConnectionProvider<SageIntacctConnection> connectionProvider;


    @Config
    private SageIntacctConfiguration config;

    /**
     * Start time for the polling trigger
     */
    @Parameter
    @Optional
    @DisplayName("Start Time")
    @Summary("Start trigger from given datetime. Format: 2014-04-25T16:15:47-04:00")
    ZonedDateTime startTime;

    /**
     * SageIntacct HTTP connection
     */
    protected SageIntacctConnection connection;

    /**
     * Both are taken from the connection in doStart and stay null until it runs.
     */
    protected SageIntacctTransformationService service;
    protected RequestBuilder builder;

    /**
     * start time, when [startTime] config value is empty
     */
    private String startValue;


    /**
     * Opens the connection and records the current time as the default start value.
     *
     * @throws MuleException if it's not possible to initialise this source or the required resources
     */

    protected void doStart() throws MuleException {


        // Must come first, because the service and builder are taken from this connection.
        connection = connectionProvider.connect();
        ZonedDateTime now = ZonedDateTime.now();
        // Poll passes this string to ZonedDateTime.parse when no watermark or start time exists,
        // so this format must stay parseable.
        startValue = now.format(DateTimeFormatter.ISO_ZONED_DATE_TIME);
        service = connection.getTransformationService();
        builder = connection.getRequestBuilder();
        LOGGER.debug("Starting a trigger with object: {}, type: {}, start value: {}, watermark: {}",
                getObject(), getType(), startValue, getWatermarkField());
    }

    /**
     * Runs once per polling interval. The stored watermark goes through toString and
     * ZonedDateTime.parse, so whatever the watermark expression returns must print as a parseable
     * zoned date-time. Only IOException and TimeoutException are caught; anything else thrown here
     * propagates.
     */
    @Override
    public void poll(PollContext<InputStream, Void> pollContext) {

        // Fetch the last stored watermark, falling back to the configured or default start time.
        ZonedDateTime configuredZdt = ZonedDateTime.parse(pollContext.getWatermark().orElse(startTime != null ? startTime : startValue).toString());

        //API Format UTC Date
        Serializable watermark = getAPIFormat(configuredZdt);

        try {
            Map<String, Object> inputParams = getInputParams(watermark);

            LOGGER.debug("Calling a trigger poll API request with input params: {}", inputParams);

            // The body is rendered from the input params, then wrapped into an HTTP request by the
            // builder.
            HttpRequest request = builder.getRequest(service.transform(REQUEST_BODY_EXPRESSION, inputParams));
            HttpResponse response = connection.send(request);
            CommonUtils.logHTTPResponse(response);

            // The record numbers come back as one string. A blank string means nothing matched, so
            // no items are accepted and the stored watermark stays unchanged.
            String recordNos = CommonUtils.getRecordNumbersList(service,
                    IOUtils.toString(response.getEntity().getContent()));

            //If there is/are new or updated record(s) fetch their details
            if (!StringUtils.isBlank(recordNos)) {
                LOGGER.debug("API call returned records: {}", recordNos);
                // Second call: fetches the full records for those numbers, for the same object and
                // type.
                InputStream recordDetails = CommonUtils.getRecordDetails(connection, recordNos,
                        getObject(), getType());
                // Converts the XML detail response to a JSON string, which getItems then splits
                // into items.
                String responseTransformed = (String) service.transform(SageIntacctConstants.EXTRACT_DATA, recordDetails,
                        DataType.XML_STRING, DataType.JSON_STRING);

                LOGGER.trace("API response transformed successfully.");
                //Process the polled items
                service.getItems(new TypedValue<>(responseTransformed, DataType.JSON_STRING))
                        .forEach(item -> pollContext.accept(pollItem -> pollItem
                                .setResult(Result.builder().output(service.toInputStream(item.getValue())).build())
                                .setWatermark(service.transform(watermarkExpression, item))
                                .setId(service.transform(IDENTITY_EXPRESSION,item)))
                        );
            }
        } catch (IOException | TimeoutException e) {
            // The failure is passed to the poll context as a connection error rather than thrown.
            pollContext.onConnectionException(new ConnectionException(e));
        }

    }

    /**
     * These keys are read by the request body expression, and the watermark field doubles as the
     * sort field. Subclasses may add entries to the returned map, as the order trigger does.
     */
    protected Map<String, Object> getInputParams(final Serializable watermark) {
        return CommonUtils.getMap("object", getObject(),
                "watermarkField", getWatermarkField(),
                "watermarkValue", watermark,
                "orderByField", getWatermarkField());
    }

    /**
     * Example: 16:15:47 at offset -04:00 becomes 20:15:47 in UTC, formatted with PATTERN. 22:30:00
     * at -04:00 becomes 02:30:00 on the following day.
     */
    private String getAPIFormat(final ZonedDateTime zdt) {
        // convert to UTC and format as the API expects
        return zdt.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(PATTERN));
    }

    /**
     * Items the runtime rejects, such as ones whose watermark is older than the stored one, are
     * dropped with no further action.
     */
    public void onRejectedItem(Result<InputStream, Void> result, SourceCallbackContext callbackContext) {
    }


    /**
     * Name of the API object to poll; it is also passed to the detail fetch.
     */
    protected abstract String getObject();

    /**
     * Field compared against the watermark and used for ordering; it is also substituted into the
     * watermark expression.
     */
    protected abstract String getWatermarkField();

    /**
     * No type by default. The order triggers return their configured type, which goes into the
     * detail fetch.
     */
    protected String getType() {
        return null;
    }

    /**
     * This method is called when the message source is no longer required. It should free all open
     * resources.
     */
    protected void doStop() {
        // Releases the connection opened in doStart.
        connectionProvider.disconnect(connection);
    }
}
