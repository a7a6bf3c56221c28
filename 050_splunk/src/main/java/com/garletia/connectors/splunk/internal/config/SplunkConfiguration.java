/*
 * Global configuration that ties the connector together by registering its three search sources,
 * six operation classes and the Splunk connection provider. Its own state is the default read
 * timeout and its unit, set in the Advanced tab. Operations can take these values through
 * ConfigurationOverrides when they leave their own fields unset.
 */
package com.garletia.connectors.splunk.internal.config;

import com.garletia.connectors.splunk.internal.connection.provider.SplunkConnectionProvider;
import com.garletia.connectors.splunk.internal.operation.AppOperations;
import com.garletia.connectors.splunk.internal.operation.DataModelOperations;
import com.garletia.connectors.splunk.internal.operation.IndexOperations;
import com.garletia.connectors.splunk.internal.operation.InputOperations;
import com.garletia.connectors.splunk.internal.operation.JobOperations;
import com.garletia.connectors.splunk.internal.operation.SearchOperations;
import com.garletia.connectors.splunk.internal.source.OnRunExportSearchSource;
import com.garletia.connectors.splunk.internal.source.OnRunNormalSearchSource;
import com.garletia.connectors.splunk.internal.source.OnRunRealTimeSearchSource;

import java.util.concurrent.TimeUnit;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Class to configure multiple global elements
 *
 */
@Sources({OnRunExportSearchSource.class, OnRunRealTimeSearchSource.class, OnRunNormalSearchSource.class})
@Operations({AppOperations.class, DataModelOperations.class, IndexOperations.class, InputOperations.class, JobOperations.class,
    SearchOperations.class})
@ConnectionProviders(SplunkConnectionProvider.class)
public class SplunkConfiguration implements ConnectorConfig {

  // Default response timeout amount, counted in readTimeoutUnit; the default of 0 is documented to
  // the user as waiting indefinitely.
  @Parameter
  @Optional(defaultValue = "0")
  @Placement(tab = "Advanced", order = 1)
  @Summary("Time in seconds to wait for the response. 0 means infinite")
  private Integer readTimeout;

  // Unit for readTimeout, so readTimeout 30 with SECONDS means thirty seconds; the field
  // initialiser matches the declared default of SECONDS.
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "Advanced", order = 2)
  @Summary("Time unit to be used in the readTimeoutTimeout configurations")
  private TimeUnit readTimeoutUnit = TimeUnit.SECONDS;

  // Returns the boxed value as stored, without converting it to any unit.
  public Integer getReadTimeout() {
    return readTimeout;
  }


  // Must be read together with getReadTimeout to know the actual duration.
  public TimeUnit getReadTimeoutUnit() {
    return readTimeoutUnit;
  }

}
