/*
 * Base for the create, retrieve, update and delete services. Its constructor builds one
 * OlingoODataService from the same configuration and connection, and the subclasses send their
 * calls through getOdataService, so each service instance owns its own OData service.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.service.odata.ODataService;
import com.garletia.connectors.sap.successfactors.internal.service.odata.OlingoODataService;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.connectors.commons.template.service.DefaultConnectorService;

public class SuccessFactorsOperationsService
    extends DefaultConnectorService<SuccessFactorsConfiguration, SuccessFactorsConnection>
    implements ConnectorService {

  /**
   * Built once in the constructor and never replaced.
   */
  private final ODataService odataService;

  public SuccessFactorsOperationsService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
    odataService = new OlingoODataService(config, connection);
  }

  public ODataService getOdataService() {
    return odataService;
  }
}
