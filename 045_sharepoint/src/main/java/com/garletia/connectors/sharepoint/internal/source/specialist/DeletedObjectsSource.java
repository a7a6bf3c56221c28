/*
 * Polls the site recycle bin for items deleted after a starting time and emits each one as a
 * DeletedObject. Start opens a connection, builds the service client and defaults since to the
 * current UTC time. Each poll builds an OData query filtered on DeletedDate greater than the
 * stored watermark, or greater than since when no watermark exists, and ordered by that date. The
 * poll fetches the results through the client and accepts each one with its deletion date as its
 * watermark. Stop releases the connection, and connection failures go through the shared handler.
 */
package com.garletia.connectors.sharepoint.internal.source.specialist;

import com.garletia.connectors.sharepoint.api.DeletedObject;
import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory;
import com.garletia.connectors.sharepoint.internal.service.mapping.MapperFactory;
import com.garletia.connectors.sharepoint.internal.service.mapping.constants.MapperType;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.json.DeletedObjectJson;
import com.garletia.connectors.sharepoint.internal.service.mapping.entity.json.DeletedObjectsResultsJson;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.IMapper;
import com.garletia.connectors.sharepoint.internal.source.MicrosoftSharepointTriggerExceptionHandler;

import java.io.Serializable;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.uri.UriComponent;
import org.glassfish.jersey.uri.UriTemplate;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias(value = "deleted-objects", description = "Listener for deleted objects.")
@DisplayName("On Deleted Objects")
public class DeletedObjectsSource extends PollingSource<DeletedObject, Serializable> {

  private static final Logger logger = LoggerFactory.getLogger(DeletedObjectsSource.class);
  private static final String WATERMARK_FIELD_DELETED = "DeletedDate";
  /**
   * Same pattern as the other sources. The literal Z is accurate only because doStart formats a
   * time from the UTC clock.
   */
  private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

  /**
   * Used by toResult to copy fields from a JSON entity into the public DeletedObject type.
   */
  private IMapper objectMapper = MapperFactory.getMapper(MapperType.MODELMAPPER);
  private MicrosoftSharepointTriggerExceptionHandler handler = new MicrosoftSharepointTriggerExceptionHandler();

  @Parameter
  @Optional
  @Summary("Required date format is 'yyyy-MM-ddTHH:mm:ssZ")
  protected String since;

  @Config
  protected SharepointConfiguration sharepointConfiguration;

  @Connection
  protected ConnectionProvider<SharepointConnection> connectionProvider;

  protected SharepointConnection connection;

  protected SharepointService client;


  @Override
  protected void doStart() throws MuleException {
    connection = connectionProvider.connect();
    client = SharepointServiceFactory.getInstance().getClient(sharepointConfiguration, connection);

    // Computed once at start. Unlike the created and modified sources, since is never overwritten;
    // each poll reads the watermark directly instead.
    if (since == null || since.isEmpty()) {
      since = LocalDateTime.now(Clock.systemUTC()).format(DATE_TIME_FORMATTER);
    }
  }

  @Override
  protected void doStop() {
    connectionProvider.disconnect(connection);
  }

  @Override
  public void onRejectedItem(Result result, SourceCallbackContext sourceCallbackContext) {
    // Rejected items are only logged and not retried.
    logger.info("Item rejected: {}", result.getOutput());
  }

  @Override
  public void poll(PollContext<DeletedObject, Serializable> pollContext) {
    handler.handle(pollContext, connection, () -> {
      // A relative path with no template variables, so the value passed to build later has nothing
      // to fill in.
      String path = "_api/site/RecycleBin";
      UriTemplate uriTemplate = new UriTemplate(path);
      UriBuilder uriBuilder = UriBuilder.fromPath(uriTemplate.getTemplate());

      java.util.Optional<Serializable> watermarkValue = pollContext.getWatermark();
      if (watermarkValue.isPresent()) {
        // For a watermark value W, the filter reads DeletedDate gt datetime'W'. It is pre-encoded
        // with spaces as %20.
        uriBuilder.queryParam("$filter", UriComponent.encode(String.format("%s gt datetime'%s'", WATERMARK_FIELD_DELETED, String.valueOf(watermarkValue.get())), UriComponent.Type.QUERY_PARAM_SPACE_ENCODED));
      } else {
        uriBuilder.queryParam("$filter", UriComponent.encode(String.format("%s gt datetime'%s'", WATERMARK_FIELD_DELETED, since), UriComponent.Type.QUERY_PARAM_SPACE_ENCODED));
      }

      // Sorting by deletion date (ascending, the OData default) makes later items in a batch carry
      // later watermarks.
      uriBuilder.queryParam("$orderby", WATERMARK_FIELD_DELETED);

      DeletedObjectsResultsJson deletedObjectResults = client.getForObject(
          uriBuilder.build(UriTemplate.EMPTY).toString(),
          DeletedObjectsResultsJson.class, true);

      for (DeletedObjectJson deletedObject : deletedObjectResults.getResults()) {
        // The filter is strictly greater than, so a later poll skips any item whose deletion date
        // equals the stored watermark.
        String watermark = deletedObject.getDeletedDate();

        pollContext.accept(item -> {
          // The deletion date string becomes the item's watermark, which the next poll uses as its
          // filter.
          item.setResult(toResult(deletedObject)).setWatermark(watermark);
        });
      }
      return null;
    });
  }

  /**
   * Builds a result that has output only, with no attributes or media type.
   */
  private Result<DeletedObject, Serializable> toResult(DeletedObjectJson entity) {
    DeletedObject deletedObject = objectMapper.map(entity, DeletedObject.class);

    return Result.<DeletedObject, Serializable>builder().output(deletedObject).build();
  }

}
