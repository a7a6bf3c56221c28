/*
 * Creates one entity in a named entity set. The property map goes to the inherited OData service
 * with a fixed JSON content type, and the entity the server sends back is returned as a property
 * map.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;

import java.util.Map;

public class CreateOperationsService extends SuccessFactorsOperationsService {

  public CreateOperationsService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  public Map<String, Object> create(String entitySetName, Map<String, Object> properties) {
    return getOdataService().create("application/json", entitySetName, properties);
  }
}
