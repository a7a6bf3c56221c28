/*
 * Declares to the Mule runtime the citizen configuration, with its two connection providers,
 * sixteen operations and three sources. Each instance holds a user-set group of configuration
 * overrides and a fixed REST configuration, both handed to callers through getters.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider.BasicAuthCitizenConnectionProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider.OAuthCitizenConnectionProvider;
import com.garletia.connectors.dynamics365bc.citizen.internal.operation.*;
import com.garletia.connectors.dynamics365bc.citizen.internal.operation.test.*;
import com.garletia.connectors.dynamics365bc.citizen.internal.source.impl.*;

import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

/** The citizen configuration: the specialist REST settings its operations are run with. */
@ConnectionProviders({BasicAuthCitizenConnectionProvider.class, OAuthCitizenConnectionProvider.class})
@Operations({CreateCustomerOperation.class, CreateItemOperation.class, CreateItemVariantOperation.class,
    CreateSalesOrderOperation.class, UpdateCustomerOperation.class, UpdateItemOperation.class,
    UpdateItemVariantOperation.class, UpdateSalesOrderOperation.class, GetCustomersOperation.class,
    GetItemsOperation.class, GetItemVariantsOperation.class, GetSalesOrdersOperation.class,
    DeleteCustomerOperation.class, DeleteItemOperation.class, DeleteItemVariantOperation.class,
    DeleteSalesOrderOperation.class})
@Sources({CitizenOnNewOrUpdatedCustomerSource.class, CitizenOnNewOrUpdatedItemSource.class,
    CitizenOnNewOrUpdatedSalesOrderSource.class})
public class CitizenMicrosoftDynamics365Configuration {

  // Starts as a new ConfigurationOverrides object, so getConfigurationOverride returns a non-null
  // value even before any parameter is set.
  @ParameterGroup(name = "Configuration override")
  private ConfigurationOverrides configurationOverride = new ConfigurationOverrides();

  // Not a parameter, so users cannot configure it. It is an anonymous subclass with no overrides,
  // so it keeps RestConfiguration's own behaviour, and getSpecialist returns this same instance on
  // every call.
  private final RestConfiguration specialist = new RestConfiguration() {};

  public RestConfiguration getSpecialist() {
    return specialist;
  }

  public ConfigurationOverrides getConfigurationOverride() {
    return configurationOverride;
  }
}
