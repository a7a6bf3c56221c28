// Stand-in for the Mule REST Connect commons: RestConnectConfiguration.
package org.mule.connectors.restconnect.commons.api.configuration;

import java.util.concurrent.TimeUnit;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** The configuration of a REST Connect connector: the defaults its operations may override. */
public class RestConnectConfiguration {
  @Parameter
  @Optional(defaultValue = "60")
  private int responseTimeout = 60;

  @Parameter
  @Optional(defaultValue = "SECONDS")
  private TimeUnit responseTimeoutUnit = TimeUnit.SECONDS;

  @Parameter
  @Optional(defaultValue = "AUTO")
  private StreamingType streamingType = StreamingType.AUTO;

  public int getResponseTimeout() {
    return responseTimeout;
  }

  public TimeUnit getResponseTimeoutUnit() {
    return responseTimeoutUnit;
  }

  public StreamingType getStreamingType() {
    return streamingType;
  }

  public int getResponseTimeoutAsMillis() {
    return (int) responseTimeoutUnit.toMillis(responseTimeout);
  }
}
