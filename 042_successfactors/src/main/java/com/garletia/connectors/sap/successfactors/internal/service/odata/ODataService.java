/*
 * Contract for the HTTP operations on entity sets: create, read by key, update, delete and query.
 * Each method takes the content type used for request and response, and entities travel as maps
 * from property name to value.
 */
package com.garletia.connectors.sap.successfactors.internal.service.odata;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

import java.util.List;
import java.util.Map;

public interface ODataService {

  Map<String, Object> create(String contentType, String entitySetName, Map<String, Object> data);

  Map<String, Object> get(String contentType, String entitySetName, Map<String, Object> keyProperties);

  void update(String contentType, String entitySetName, Map<String, Object> data);

  void delete(String contentType, String entitySetName, Map<String, Object> keyProperties);

  List<Map<String, Object>> query(String contentType, String entitySetName, Operator filter, String orderBy, Integer pageSize,
                                  Integer skip, Integer top);
}
