/*
 * Builds the shared OData request that the create, update and delete operations send, then leaves
 * the operation to add a body or headers before it calls doRequest. The path is
 * /companies({id})/{entity}, with a ({entityId}) key segment only when an id is given.
 */
package com.garletia.connectors.dynamics365bc.internal.operation;

import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.http.api.HttpConstants;

/** Builds the OData request of an entity operation: /companies({id})/{entity}[({entityId})]. */
abstract class EntityOperationSupport extends BaseRestOperation {

  /**
   * Static so that the operations can call it without any instance state; the parameters become
   * the request parameters of the builder.
   */
  static RestRequestBuilder entityRequest(String baseUri, HttpConstants.Method method, String companyId, String entity,
                                          String entityId, RequestParameters parameters) {
    // The path template and the entityId parameter both depend on the same null check, so a
    // template never holds an {entityId} placeholder that is left unfilled. For example, companyId
    // "c1", entity "items" and entityId "i9" expand to /companies(c1)/items(i9).
    RestRequestBuilder builder = new RestRequestBuilder(baseUri, "/companies({id})/{entity}"
        + (entityId == null ? "" : "({entityId})"), method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addUriParam("id", companyId).addUriParam("entity", entity);
    // The entityId URI parameter is added only when the template has its placeholder.
    return entityId == null ? builder : builder.addUriParam("entityId", entityId);
  }
}
