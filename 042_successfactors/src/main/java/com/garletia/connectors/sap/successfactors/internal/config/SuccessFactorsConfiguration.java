/*
 * Declares the connector's one named configuration, binds the four operation groups and the basic
 * HTTP connection provider to it, and exposes one optional time zone parameter.
 */
package com.garletia.connectors.sap.successfactors.internal.config;

import com.garletia.connectors.sap.successfactors.internal.connection.provider.BasicHttpConnectionProvider;
import com.garletia.connectors.sap.successfactors.internal.operation.CreateOperations;
import com.garletia.connectors.sap.successfactors.internal.operation.DeleteOperations;
import com.garletia.connectors.sap.successfactors.internal.operation.RetrieveOperations;
import com.garletia.connectors.sap.successfactors.internal.operation.UpdateOperations;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Mule attaches every class listed here to this configuration, so the create, retrieve, update and
 * delete operations and the connections they use are all reached through a config element of this
 * type.
 */
@Operations({ CreateOperations.class, RetrieveOperations.class, UpdateOperations.class, DeleteOperations.class })
@ConnectionProviders(BasicHttpConnectionProvider.class)
@Configuration(name = "config")
@DisplayName("Configuration")
public class SuccessFactorsConfiguration implements ConnectorConfig {

  /**
   * The timezone with which the Date objects returned from SuccessFactors will be converted
   */
  @Parameter
  @Optional(defaultValue = "UTC")
  @Summary("The timezone with which the Date objects returned from SuccessFactors will be converted")
  private String timeZone;

  // Returns the time zone string exactly as configured. When the user leaves it unset, the
  // @Optional default makes it "UTC". Nothing here parses or checks the name.
  public String getTimeZone() {
    return timeZone;
  }

}
