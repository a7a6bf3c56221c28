/*
 * Base polling source for object triggers that emit field maps. Start opens a connection from the
 * provider and builds a service client bound to the configuration and that connection. It also
 * fills in a default starting time. Subclass poll methods then share that connection, client,
 * exception handler and the parameters for object type, optional list id, recursion and path. Stop
 * releases the connection opened at start.
 */
package com.garletia.connectors.sharepoint.internal.source.specialist;

import com.garletia.connectors.sharepoint.api.TriggersKeysApi;
import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory;
import com.garletia.connectors.sharepoint.internal.source.MicrosoftSharepointTriggerExceptionHandler;

import java.io.Serializable;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;

public abstract class AbstractObjectsSource extends PollingSource<Map<String, Object>, Serializable> {

  /**
   * The pattern writes 'Z' as literal text and does no zone conversion. The value is a UTC time
   * only because doStart reads the UTC clock.
   */
  private static final DateTimeFormatter MULE_DATETIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
  protected MicrosoftSharepointTriggerExceptionHandler handler = new MicrosoftSharepointTriggerExceptionHandler();

  @Config
  protected SharepointConfiguration config;

  @Connection
  protected ConnectionProvider<SharepointConnection> connectionProvider;

  /**
   * Null until doStart runs. Polls and doStop rely on start having set it.
   */
  protected SharepointConnection connection;

  protected SharepointService client;

  @Parameter
  @Optional
  @Summary("Required date format is 'yyyy-MM-ddTHH:mm:ssZ'. If left empty the UTC moment of time is used as a starting point")
  protected String since;

  @Parameter
  protected TriggersKeysApi objectType;

  @Parameter
  @Optional
  protected String listId;

  @Parameter
  @Optional(defaultValue = "false")
  protected boolean recursive;

  @Parameter
  @Optional(defaultValue = "/")
  protected String path;

  @Override
  protected void doStart() throws MuleException {
    connection = connectionProvider.connect();
    client = SharepointServiceFactory.getInstance().getClient(config, connection);

    // The default is computed once, at start, when the parameter is unset or empty. Subclass polls
    // later overwrite since with the stored watermark.
    if (since == null || since.isEmpty()) {
      since = LocalDateTime.now(Clock.systemUTC()).format(MULE_DATETIME_FORMAT);
    }
  }

  @Override
  protected void doStop() {
    // Releases the same connection that doStart opened.
    connectionProvider.disconnect(connection);
  }

  @Override
  public void onRejectedItem(Result<Map<String, Object>, Serializable> result, SourceCallbackContext sourceCallbackContext) {
    // if you need anything special do it here
  }
}
