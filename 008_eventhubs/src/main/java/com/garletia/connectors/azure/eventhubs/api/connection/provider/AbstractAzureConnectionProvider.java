/*
 * Shared base for the connector's connection providers. It holds the Event Hub name and the
 * connection-sharing flag that subclasses read when building clients, plus the warning text they
 * log when no checkpoint store is configured. As a CachedConnectionProvider, the runtime keeps and
 * reuses the connection it creates.
 */
package com.garletia.connectors.azure.eventhubs.api.connection.provider;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public abstract class AbstractAzureConnectionProvider<T> implements CachedConnectionProvider<T> {

  /**
   * Multi-line banner that starts with a newline, so it begins on its own line in the log output.
   */
  public static final String WARNING_USER_SHOULD_CONFIGURE_BLOB_STORAGE_ACCOUNT = "\n"
      + "******************************************************** \n"
      + "*** An Azure Blob Storage account must be configured ***\n"
      + "********************************************************";

  @Parameter
  @Summary("The name of the Event Hub.")
  protected String eventHubName;

  /**
   * Defaults to false. When it is true, subclasses call shareConnection() on each client builder
   * they create.
   */
  @Parameter
  @Optional
  @Placement(tab = "Advanced")
  @Summary("Toggles the builder to use the same connection for producers or consumers.")
  protected boolean shareConnection;

  public String getEventHubName() {
    return eventHubName;
  }

  public void setEventHubName(String eventHubName) {
    this.eventHubName = eventHubName;
  }

  public boolean isShareConnection() {
    return shareConnection;
  }

  public void setShareConnection(boolean shareConnection) {
    this.shareConnection = shareConnection;
  }
}
