/*
 * Polling listener that feeds new or updated records from one company into a flow, with a subclass
 * choosing the resource path. doStart must run before poll or doStop. It fills in a blank since
 * value with the current UTC time and builds the worker around a fresh connection. Each poll hands
 * the runtime's watermark to that worker and turns every result it reports into a poll item.
 * Connection failures are routed back to the poll context, and doStop releases the connection that
 * the worker holds.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.source;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider.DelegateCompanyNameValueProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.utils.CitizenUtils;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.source.worker.OnNewOrUpdatedSourceWorker;

import java.io.Closeable;
import java.io.InputStream;
import java.io.Serializable;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.BackPressure;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.BackPressureMode;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;

@MediaType("application/json")
@BackPressure(supportedModes = {BackPressureMode.WAIT, BackPressureMode.DROP})
@ClusterSupport(SourceClusterSupport.NOT_SUPPORTED)
public class CitizenPollingSourceWrapper extends PollingSource<InputStream, HttpResponseAttributes> {

    // Produces millisecond precision with a literal Z suffix, which matches the Since example
    // format. This is correct only because the value it formats comes from a UTC clock.
    private static final DateTimeFormatter MULE_DATETIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

    @Config
    private CitizenMicrosoftDynamics365Configuration config;

    @Connection
    private ConnectionProvider<MicrosoftRestConnection> connectionProvider;

    @Inject
    private ExpressionLanguage expressionLanguage;

    // Stays null until doStart assigns it. It owns the connection opened at start, so poll and
    // doStop depend on doStart having run first.
    private OnNewOrUpdatedSourceWorker worker;

    // Fixed by each subclass constructor and passed unchanged to the worker, together with
    // companyId.
    private final String pathTemplate;

    @Parameter
    @DisplayName("Company ID")
    @Summary("The ID of the Company")
    @Expression(ExpressionSupport.NOT_SUPPORTED)
    @MetadataKeyId
    @OfValues(DelegateCompanyNameValueProvider.class)
    String companyId;

    // Optional start point for change detection; doStart replaces a null or empty value with the
    // start time.
    @Parameter
    @Example("1970-01-01T00:00:00.000Z")
    @Optional
    @DisplayName("Since")
    @Summary("Since")
    String since;

    public CitizenPollingSourceWrapper(String path) {
        this.pathTemplate = path;
    }

    @Override
    protected void doStart() throws MuleException {
        // Null and empty strings are treated the same and both fall back to now in UTC.
        if (since == null || since.isEmpty()) {
            since = LocalDateTime.now(Clock.systemUTC()).format(MULE_DATETIME_FORMAT);
        }
        // connect() opens a new connection here. doStop later returns that same connection to the
        // provider through worker.getConnection().
        worker = new OnNewOrUpdatedSourceWorker(connectionProvider.connect(), config.getSpecialist(),
                expressionLanguage, companyId, since, pathTemplate);
    }

    @Override
    protected void doStop() {
        connectionProvider.disconnect(worker.getConnection());
    }

    @Override
    public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {
        // On a poll with no stored watermark yet, the worker receives null.
        Serializable watermark = pollContext.getWatermark().orElse(null);
        // The worker calls back once per found record, and each call becomes one accepted poll
        // item. Connection exceptions go to onConnectionException so the runtime can react to the
        // broken connection.
        worker.poll(watermark, result -> pollContext.accept(buildPollItemConsumer(result)),
                pollContext::onConnectionException);
    }

    @Override
    public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result,
                               SourceCallbackContext callbackContext) {
        // A rejected item never reaches the flow, so its open response stream is closed here. The
        // cast holds because InputStream implements Closeable.
        if (result.getOutput() != null) {
            IOUtils.closeQuietly((Closeable) result.getOutput());
        }
    }

    private Consumer<PollContext.PollItem<InputStream, HttpResponseAttributes>> buildPollItemConsumer(OnNewOrUpdatedSourceWorker.ItemResult result) {
        return pollItem -> {
            // The worker's result is rebuilt into a new Result. The watermark lets the runtime
            // remember progress for the next poll, and the id lets it recognise the same record
            // across polls.
            pollItem.setResult(CitizenUtils.copyResult(result.getResult()));
            pollItem.setWatermark(result.getWatermark());
            pollItem.setId(result.getId());
        };
    }
}
