/*
 * Declares the record operations the connector exposes: single and bulk create, update and delete,
 * retrieve by id, paged retrieval by query, association and disassociation, and generic request
 * execution. Records travel as maps keyed by String. The bulk methods take a continueOnError flag
 * and return their outcome as a BulkOperationResult.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.service;

import org.mule.connectors.commons.template.service.ConnectorService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;

import java.util.List;
import java.util.Map;

import org.mule.runtime.api.bulk.BulkOperationResult;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public interface DynamicsCRMService extends ConnectorService {

    String create(String entityLogicalName, Map<String, Object> record);

    BulkOperationResult<Map<String, Object>> createMultiple(String entityLogicalName, List<Map<String, Object>> records,
            boolean continueOnError);

    void update(String entityLogicalName, String entityId, Map<String, Object> record);

    BulkOperationResult<Map<String, Object>> updateMultiple(String entityLogicalName, List<Map<String, Object>> records,
            boolean continueOnError);

    Map<String, Object> retrieve(String entityLogicalName, String entityId);

    void delete(String entityLogicalName, String entityId);

    BulkOperationResult<String> deleteMultiple(String entityLogicalName, List<String> records, boolean continueOnError);

    /**
     * Returns a paging provider bound to a connection rather than a finished list. The query
     * string, page size and limit are its only inputs.
     */
    PagingProvider<DynamicsCRMConnection, Map<String, Object>> retrieveMultipleByQuery(String fetchXml, int pageSize, int limit);

    void associate(String primaryEntity, String associateTo, boolean isPrimaryTarget, String relationshipName,
            List<String> relatedEntities);

    void dissasociate(String primaryEntity, String dissociateTo, boolean isPrimaryTarget, String relationshipName,
            List<String> relatedEntities);

    /**
     * Both payload and result are untyped Objects, and the content type string travels alongside
     * the payload.
     */
    Object execute(String entity, Object payload, String contentType);

    BulkOperationResult<Object> executeMultiple(List<Object> collect, boolean continueOnError);
}
