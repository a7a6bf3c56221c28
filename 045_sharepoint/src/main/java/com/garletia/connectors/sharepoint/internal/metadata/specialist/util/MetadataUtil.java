/*
 * Static helpers that take the SharePoint connection and configuration out of a metadata context,
 * failing when either is absent.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.util;

import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;

/** Takes the connection and configuration out of a metadata context. */
public final class MetadataUtil {

  private MetadataUtil() {}

  /**
   * A missing connection raises the checked ConnectionException, which metadata resolvers can
   * declare.
   */
  public static SharepointConnection extractConnection(MetadataContext context) throws ConnectionException {
    return context.<SharepointConnection>getConnection()
        .orElseThrow(() -> new ConnectionException("No SharePoint connection for metadata resolution"));
  }

  /**
   * A missing configuration raises the unchecked IllegalStateException instead.
   */
  public static SharepointConfiguration extractMetadataConfiguration(MetadataContext context) {
    return context.<SharepointConfiguration>getConfig()
        .orElseThrow(() -> new IllegalStateException("No SharePoint configuration for metadata resolution"));
  }
}
