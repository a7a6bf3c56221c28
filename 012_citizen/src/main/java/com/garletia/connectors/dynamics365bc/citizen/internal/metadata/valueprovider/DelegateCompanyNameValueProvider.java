/*
 * Offers company choices by asking the shared CompanyNameValueProvider for a map from company key
 * to display text, using the configuration's specialist and the current connection.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

import com.garletia.connectors.dynamics365bc.citizen.internal.config.CitizenMicrosoftDynamics365Configuration;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.metadata.CompanyNameValueProvider;

import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class DelegateCompanyNameValueProvider implements ValueProvider {

  @Config
  CitizenMicrosoftDynamics365Configuration configuration;
  @Connection
  MicrosoftRestConnection connection;

  /**
   * One delegate per provider instance, created when the instance is constructed.
   */
  CompanyNameValueProvider delegate = new CompanyNameValueProvider();

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    try {
      // Each map key becomes the value id and its map value becomes the display name; collecting
      // into a set drops the map's order.
      return delegate.resolve(configuration.getSpecialist(), connection).entrySet()
          .stream()
          .map(entry -> ValueBuilder.newValue(entry.getKey()).withDisplayName(entry.getValue()).build())
          .collect(Collectors.toSet());
    } catch (ValueResolvingException e) {
      // Rewraps the failure with code UNKNOWN and keeps the original as the cause.
      throw new ValueResolvingException("Unable to load entity types.", "UNKNOWN", e);
    }
  }
}
