/*
 * Updates one entity in a named entity set from a single map that holds both the key and the
 * changed properties. The OData service splits the two, and nothing is returned.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;

import java.util.Map;

public class UpdateOperationsService extends SuccessFactorsOperationsService {

  public UpdateOperationsService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  public void update(String entitySetName, Map<String, Object> properties) {
    getOdataService().update("application/json", entitySetName, properties);
  }
}
