/*
 * Reads entities through the inherited OData service, either one entity by key or a list of
 * entities from a query. The query path checks the requested page size first.
 */
package com.garletia.connectors.sap.successfactors.internal.service;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.exception.InvalidPageSizeException;
import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

import java.util.List;
import java.util.Map;

public class RetrieveOperationsService extends SuccessFactorsOperationsService {

  public RetrieveOperationsService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  public Map<String, Object> get(String entitySetName, Map<String, Object> keyProperties) {
    return getOdataService().get("application/json", entitySetName, keyProperties);
  }

  public List<Map<String, Object>> query(String entitySetName, Operator filter, String orderBy, Integer pageSize,
                                         Integer skip, Integer top) {
    // Page sizes 1 through 999 inclusive are accepted, so 999 is sent on while 0 or 1000 throw
    // InvalidPageSizeException. A null pageSize fails with NullPointerException on unboxing,
    // before the check runs.
    if (pageSize >= 1 && pageSize <= 999) {
      return getOdataService().query("application/json", entitySetName, filter, orderBy, pageSize, skip, top);
    } else {
      throw new InvalidPageSizeException(pageSize);
    }
  }
}
