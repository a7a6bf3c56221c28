/*
 * Lists the property names of one OData entity set as selectable values, so a field can be picked
 * from live service metadata. Each resolution builds a metadata service from the injected
 * configuration and connection and asks it for the properties of the chosen entity set.
 */
package com.garletia.connectors.sap.successfactors.internal.metadata;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.model.odata.metadata.ODataProperty;
import com.garletia.connectors.sap.successfactors.internal.service.MetadataService;
import com.garletia.connectors.sap.successfactors.internal.service.MetadataServiceImpl;

import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Provider for value of field names from given entity set
 */
public class FieldNameValueProvider implements ValueProvider {

  @Config
  private SuccessFactorsConfiguration config;

  @Connection
  private SuccessFactorsConnection connection;

  /**
   * Entity set whose properties are listed; it is supplied from another parameter of the operation
   * using this provider.
   */
  @Parameter
  private String entitySetName;


  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    // A new service is built on every call, so nothing is cached between resolutions.
    MetadataService metadataService = new MetadataServiceImpl(config, connection);
    // Only property names are kept, with no display name, so each label equals its value.
    return metadataService.getEntitySetProperties(entitySetName).stream()
          .map(ODataProperty::getName)
          .map(ValueBuilder::newValue)
          .map(ValueBuilder::build)
          .collect(Collectors.toSet());
  }

}
