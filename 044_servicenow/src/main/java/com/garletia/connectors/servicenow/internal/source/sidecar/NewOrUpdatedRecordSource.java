/*
 * Polls a ServiceNow table through the SOAP getRecords operation and emits each returned record as
 * its own XML message. doStart opens one connection that every poll reuses until doStop releases
 * it. Each poll builds an encoded query from the stored watermark in buildQuery and asks for
 * records ordered by sys_updated_on. It then hands every record element to the poll context with
 * that record's update time as its watermark and sys_id plus update time as its id. The watermark
 * stored by one poll becomes the lower bound of the next poll's query.
 */
package com.garletia.connectors.servicenow.internal.source.sidecar;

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
import java.io.InputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Collections;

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
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.mule.soap.api.message.SoapResponse;

/**
 * A message Source that checks for new records or updated records in the ServiceNow Instance and emits them.
 * <p>
 * It does so by Polling queries to the Instance in order to retrieve the latest records.
 */
@Alias("new-or-updated-record-listener")
@DisplayName("On New/Updated Record")
@Summary("Whenever a new record in the selected table is created or updated the new record is pushed into the flow for processing.")
@ClusterSupport(SourceClusterSupport.DEFAULT_ALL_NODES)
@SampleData(NewOrUpdatedRecordSampleDataProvider.class)
@MetadataScope(outputResolver = NewRecordTriggerOutputMetadataResolver.class,
    keysResolver = TableNameMetadataResolver.class)
@MediaType("application/xml")
public class NewOrUpdatedRecordSource extends PollingSource<InputStream, SoapAttributes> {

  /**
   * Captured once when the class loads and used as the lower bound until a watermark has been
   * stored, so records last updated before that moment are not emitted.
   */
  private static final Instant START_INSTANT = Instant.now();
  /**
   * Serves as the sort field, as the field each record's watermark is read from, and as the field
   * buildQuery filters on.
   */
  private static final String WATERMARK_FIELD = "sys_updated_on";
  private static final String SN_OPERATION = "getRecords";
  /**
   * Query parameter sent with every poll request; its value is the excludeRefLinks flag rendered
   * as "true" or "false".
   */
  private static final String EXCLUDE_LINKS_PARAM = "sysparm_exclude_reference_link";

  @Connection
  ConnectionProvider<ServiceNowConnection> connectionProvider;
  private ServiceNowConnection connection;

  /**
   * Passed to ZoneId.of in buildQuery, which renders the watermark instant in this zone; an
   * unknown id makes ZoneId.of throw on every poll.
   */
  @Parameter
  @Optional(defaultValue = "America/Los_Angeles")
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

  @Example("sysparm_query=caller_id=javascript:gs.getUserID()^active=true")
  @Optional
  @Parameter
  @DisplayName("Query")
  @Summary("Optional query used to filter the result set.")
  @Placement(order = 2)
  private String serviceNowQuery;

  /**
   * Passed as the third ServiceTypeGroup argument on every poll.
   */
  @Parameter
  @Optional(defaultValue = "FALSE")
  @DisplayName("Display system references")
  @Summary("Data retrieval operation for reference and choice fields. Based on this value, "
      + "retrieves the display value and/or the actual value from the database.")
  @Placement(order = 3)
  @OfValues(DisplaySystemRefsParameterProvider.class)
  private String displaySystemRefs;

  @Parameter
  @Optional(defaultValue = "false")
  @DisplayName("Exclude reference links")
  @Summary("Flag that indicates whether to exclude Table API links for reference fields.")
  @Placement(order = 4)
  private boolean excludeRefLinks;

  @Override
  protected void doStart() throws MuleException {
    // The connection is opened once at start and used again by every poll. doStop releases it.
    connection = connectionProvider.connect();
  }

  @Override
  protected void doStop() {
    // Handles a stop that follows a failed or missing start; clearing the field keeps a second
    // stop from disconnecting again.
    if (connection != null) {
      connectionProvider.disconnect(connection);
      connection = null;
    }
  }

  @Override
  public void poll(PollContext<InputStream, SoapAttributes> pollContext) {
    // The encoded query combines the user query with the watermark bound, and __order_by asks for
    // records sorted by sys_updated_on.
    final Message message = new MessageBuilder(tableName, SN_OPERATION)
        .withField("__encoded_query", this.buildQuery(pollContext))
        .withField("__order_by", WATERMARK_FIELD)
        .build();
    try {
      // The exclude-links flag travels as an HTTP query parameter rather than in the SOAP body.
      final SoapResponse response = connection.invoke(new ServiceTypeGroup(tableName, SN_OPERATION, displaySystemRefs), message,
        new MultiMap<>(Collections.singletonMap(EXCLUDE_LINKS_PARAM, String.valueOf(excludeRefLinks))));

      final Elements elements = ServiceNowXMLUtil.responseElements(response);

      for (Element element : elements) {
        // get(0) expects every record to carry a sys_updated_on element; a record without one
        // raises IndexOutOfBoundsException, which leaves poll because only
        // ServiceNowConnectionException is caught.
        final Elements sysUpdatedOn = element.getElementsByTag(WATERMARK_FIELD);
        final String sysUpdatedOnValue = sysUpdatedOn.get(0).text();
        Instant instant = serviceNowDateToInstant(sysUpdatedOnValue);

        // The id joins sys_id and sys_updated_on, so a record gets a new id after each update. The
        // copy of the same version that the >= bound in buildQuery returns on the next poll shares
        // its earlier id.
        pollContext.accept(cxt -> {
          cxt.setResult(Result.<InputStream, SoapAttributes>builder()
              .output(new ByteArrayInputStream(element.outerHtml().getBytes()))
              .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData()))
              .build())
              .setWatermark(instant)
              .setId(element.getElementsByTag("sys_id").text() + sysUpdatedOnValue);
        });
      }
    } catch (ServiceNowConnectionException e) {
      // Wrapping the error in ConnectionException reports the failure to the runtime as a
      // connection problem.
      pollContext.onConnectionException(new ConnectionException(e));
    }
  }

  /**
   * Rejected items are dropped; each output is an in-memory byte stream with nothing to release.
   */
  @Override
  public void onRejectedItem(Result<InputStream, SoapAttributes> result, SourceCallbackContext callbackContext) {
    // Do nothing
  }

  /*
   *parse ServiceNow time output into Instant
   */
  private Instant serviceNowDateToInstant(String date) {
    // ServiceNow text of the form yyyy-MM-dd HH:mm:ss becomes yyyy-MM-ddTHH:mm:ssZ, which
    // Instant.parse reads as a UTC instant.
    return Instant.parse(date.replace(" ", "T").concat("Z"));
  }

  private String buildQuery(PollContext<InputStream, SoapAttributes> pollContext) {
    // The cast holds because poll only ever stores Instant watermarks. Truncating to seconds
    // matches the HH:mm:ss pattern below.
    final ZonedDateTime latest = ((Instant) pollContext.getWatermark()
        .orElse(START_INSTANT))
        .atZone(ZoneId.of(serviceNowZoneId)).truncatedTo(ChronoUnit.SECONDS);

    // A watermark that falls at 09:05:07 in the configured zone yields
    // sys_updated_on>=javascript:gs.dateGenerate('<that date>', '09:05:07'). The >= includes
    // records updated within that same second.
    final String watermarkedQuery = String.format("%s>=javascript:gs.dateGenerate('%s', '%s')",
                                                  WATERMARK_FIELD,
                                                  latest.toLocalDate().toString(),
                                                  latest.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));

    // A user query of active=true becomes active=true^<watermark clause>, where ^ joins conditions
    // in an encoded query; a null or empty query leaves only the watermark clause.
    return serviceNowQuery != null && !serviceNowQuery.isEmpty() ? String.format("%s^%s", serviceNowQuery, watermarkedQuery)
        : watermarkedQuery;
  }
}
