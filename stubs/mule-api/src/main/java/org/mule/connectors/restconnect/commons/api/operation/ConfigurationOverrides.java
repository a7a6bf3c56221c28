// Stand-in for the Mule REST Connect commons: ConfigurationOverrides.
package org.mule.connectors.restconnect.commons.api.operation;

import java.util.concurrent.TimeUnit;
import org.mule.connectors.restconnect.commons.api.configuration.StreamingType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** What one operation call changes of the configuration: response timeout and body streaming. */
public class ConfigurationOverrides {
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

  public int getResponseTimeoutAsMillis() {
    return (int) (responseTimeoutUnit == null ? TimeUnit.SECONDS : responseTimeoutUnit).toMillis(responseTimeout);
  }

  public StreamingType getStreamingType() {
    return streamingType == null ? StreamingType.AUTO : streamingType;
  }
}
