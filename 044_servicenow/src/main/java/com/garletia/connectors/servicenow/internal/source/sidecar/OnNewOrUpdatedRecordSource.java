/*
 * Polls one ServiceNow table through the getRecords operation for records changed since the last
 * watermark. Each poll builds an encoded query from the stored watermark, sends it, and splits the
 * SOAP response into record elements. Each element is emitted as an XML stream whose watermark is
 * that record's sys_updated_on value. doStart opens the connection and doStop releases it, and
 * poll uses that connection without checking it, so it needs doStart to have run.
 */
package com.garletia.connectors.servicenow.internal.source.sidecar;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectors.servicenow.api.Message;
import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.connection.provider.parameter.DisplaySystemRefsParameterProvider;
import com.garletia.connectors.servicenow.internal.connection.provider.parameter.ZoneIdParameterProvider;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowConnectionException;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.NewRecordTriggerOutputMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.TableNameMetadataResolver;
import com.garletia.connectors.servicenow.internal.source.sidecar.sampledata.NewOrUpdatedRecordSampleDataProvider;
import com.garletia.connectors.servicenow.internal.utils.ServiceNowXMLUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;

import org.apache.commons.io.IOUtils;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.soap.api.message.SoapResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MediaType("application/xml")
@Alias("new-or-updated-record-listener")
@DisplayName("On New / Updated Record")
@Summary("Whenever a new record in the selected table is created or updated the new record is pushed into the flow for processing.")
@MetadataScope(outputResolver = NewRecordTriggerOutputMetadataResolver.class,
    keysResolver = TableNameMetadataResolver.class)
@SampleData(NewOrUpdatedRecordSampleDataProvider.class)
@ClusterSupport(SourceClusterSupport.DEFAULT_ALL_NODES)
public class OnNewOrUpdatedRecordSource extends PollingSource<InputStream, SoapAttributes> {

  private static final Logger logger = LoggerFactory.getLogger(OnNewOrUpdatedRecordSource.class);

  /**
   * Captured once, when the class loads. When there is no stored watermark yet, the first query
   * starts from this moment, so records updated earlier are not emitted.
   */
  private static final Instant START_INSTANT = Instant.now();

  private static final String WATERMARK_FIELD = "sys_updated_on";
  private static final String SN_OPERATION = "getRecords";

  private static final String EXCLUDE_LINKS_PARAM = "sysparm_exclude_reference_link";
  private static final String SN_ZONE_ID = "America/Los_Angeles";

  @Connection
  ConnectionProvider<ServiceNowConnection> connectionProvider;
  /**
   * Set in doStart and cleared in doStop. poll dereferences it directly.
   */
  private ServiceNowConnection connection;

  @Parameter
  @Optional(defaultValue = SN_ZONE_ID)
  @DisplayName("ServiceNow Time Zone")
  @Placement(tab = "Advanced")
  @OfValues(ZoneIdParameterProvider.class)
  private String serviceNowZoneId;

  @Parameter
  @DisplayName("Table name")
  @Summary("Name of the table from which to retrieve the records.")
  @Placement(order = 1)
  @MetadataKeyId(TableNameMetadataResolver.class)
  @MetadataKeyPart(order = 1)
  private String tableName;

  // Encoded query string used to filter the result set.
  @Example("sysparm_query=caller_id=javascript:gs.getUserID()^active=true")
  @Optional
  @Parameter
  @DisplayName("Query")
  @Summary("Optional query used to filter the result set.")
  @Placement(order = 2)
  private String serviceNowQuery;

  @Parameter
  @Optional(defaultValue = "FALSE")
  @DisplayName("Display System References")
  @Summary("Data retrieval operation for reference and choice fields. Based on this value, retrieves the display value and/or the actual value from the database.")
  @Placement(order = 3)
  @OfValues(DisplaySystemRefsParameterProvider.class)
  private String displaySystemRefs;

  // Flag that indicates whether to exclude Table API links for reference
  // fields. The default is false.
  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Exclude Reference Links")
  @Summary("Flag that indicates whether to exclude Table API links for reference fields.")
  @Placement(order = 4)
  private boolean excludeRefLinks;


  @Override
  protected void doStart() throws MuleException {
    connection = connectionProvider.connect();

  }

  @Override
  protected void doStop() {
    // Releases the connection opened in doStart
    if (connection != null) {
      connectionProvider.disconnect(connection);
      connection = null;
    }
  }

  @Override
  public void poll(final PollContext<InputStream, SoapAttributes> pollContext) {

    final Message message = new MessageBuilder(tableName, SN_OPERATION)
        .withField("__encoded_query", buildQuery(pollContext))
        .withField("__order_by", WATERMARK_FIELD).build();

    try {

      // The key combines the table, the operation and displaySystemRefs. The extra parameter map
      // sends sysparm_exclude_reference_link as the text "true" or "false".
      final SoapResponse response = connection.invoke(new ServiceTypeGroup(tableName, SN_OPERATION, displaySystemRefs),
                                                      message,
                                                      new MultiMap<>(Collections.singletonMap(EXCLUDE_LINKS_PARAM,
                                                                                              String.valueOf(excludeRefLinks))));

      // Get the individual elements from the SOAP response
      final Elements elements = ServiceNowXMLUtil.responseElements(response);

      // For each record create a result to be passed on to the pollContext
      // parameter.
      for (Element element : elements) {
        // The watermark is taken from the record's sys_updated_on field
        // so that the polling source can advance
        final String date = element.getElementsByTag(WATERMARK_FIELD).get(0).text();

        final Instant instant = serviceNowDateToInstant(date);

        // getBytes uses the platform default charset. Every record from one response carries the
        // same transport headers and additional data. Items that the poll context rejects go to
        // onRejectedItem.
        pollContext.accept(c -> c.setResult(Result.<InputStream, SoapAttributes>builder()
            .output(new ByteArrayInputStream(element.outerHtml().getBytes()))
            .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData())).build())
            .setWatermark(instant));
      }
    } catch (ServiceNowConnectionException e) {
      // Wrapping the error as a ConnectionException reports it to the poll context as a
      // connectivity failure rather than as an ordinary error.
      pollContext.onConnectionException(new ConnectionException(e));
    } catch (RuntimeException e) {
      // An expired OAuth access token is also reported as a connection failure. The original
      // exception is still rethrown in every case.
      if (e.getCause() instanceof AccessTokenExpiredException) {
        pollContext.onConnectionException(new ConnectionException(e.getCause()));
      }
      throw e;
    }
  }

  @Override
  public void onRejectedItem(final Result<InputStream, SoapAttributes> result, final SourceCallbackContext callbackContext) {
    try {
      // Reading the output stream here consumes it. The text is decoded with the default charset,
      // the same charset used to encode it in poll.
      logger.trace("Item rejected : {}", IOUtils.toString(result.getOutput(), Charset.defaultCharset()));
    } catch (IOException e) {
      logger.trace("Failed to log rejected record result", e);
    }
  }

  /**
   * Converts a ServiceNow date ("yyyy-MM-dd HH:mm:ss") into an Instant, reading it as UTC.
   */
  private Instant serviceNowDateToInstant(String date) {
    // Only the space is replaced and "Z" appended, so the text is read as UTC whatever
    // serviceNowZoneId is set to. Text that is not then in ISO instant form makes Instant.parse
    // throw a DateTimeParseException, which is a RuntimeException.
    return Instant.parse(date.replace(" ", "T").concat("Z"));
  }

  /**
   * Package-private, so tests can check the generated query without running a poll.
   */
  @VisibleForTesting
  String buildQuery(final PollContext<InputStream, SoapAttributes> pollContext) {

    // The stored watermark, or START_INSTANT when there is none, is converted to the configured
    // ServiceNow zone. It is truncated to whole seconds so ISO_LOCAL_TIME prints no fraction, only
    // hours, minutes and seconds.
    final ZonedDateTime latest = ((Instant) pollContext.getWatermark().orElse(START_INSTANT)).atZone(ZoneId.of(serviceNowZoneId))
        .truncatedTo(ChronoUnit.SECONDS);

    // Produces sys_updated_on>=javascript:gs.dateGenerate('<date>', '<time>'), with the date and
    // time given in the ServiceNow zone. Because the test is >=, records updated in exactly the
    // watermark second match again on the next poll.
    final String watermarkedQuery = String.format("%s>=javascript:gs.dateGenerate('%s', '%s')", WATERMARK_FIELD,
                                                  latest.toLocalDate().toString(),
                                                  latest.toLocalTime().format(DateTimeFormatter.ISO_LOCAL_TIME));

    // A user query is joined with ^, the AND operator of encoded queries. For example,
    // "active=true" becomes "active=true^sys_updated_on>=...". A null or empty query leaves only
    // the watermark condition.
    return serviceNowQuery != null && !serviceNowQuery.isEmpty() ? String.format("%s^%s", serviceNowQuery, watermarkedQuery)
                                                                 : watermarkedQuery;
  }
}
