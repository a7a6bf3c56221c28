/*
 * Deletes the single entity of a named entity set that the given key map identifies, sending the
 * request through the inherited OData service as JSON. It returns nothing, and failures surface as
 * that service's exceptions.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;

import java.util.Map;

public class DeleteOperationsService extends SuccessFactorsOperationsService {

  public DeleteOperationsService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  public void delete(String entitySetName, Map<String, Object> keyProperties) {
    getOdataService().delete("application/json", entitySetName, keyProperties);
  }
}
