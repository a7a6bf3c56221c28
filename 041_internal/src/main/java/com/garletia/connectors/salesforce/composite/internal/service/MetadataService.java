/*
 * Declares the lookups a metadata service must offer: listing metadata keys, building input and
 * output object metadata for a key (optionally following child relationships to a given depth),
 * describing an sObject as a raw map, and computing complex metadata for a field with its
 * dependents.
 */
package com.garletia.connectors.salesforce.composite.internal.service;

import com.garletia.connectors.salesforce.composite.internal.model.metadata.ComplexObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ObjectMetadata;

import java.util.List;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;

/**
 * This interface reflects the required contract for the service
 */
public interface MetadataService extends ConnectorService {

  List<InternalMetadataKey> retrieveMetadataKeys();

  ObjectMetadata retrieveInputObjectMetadataWithChildRelationships(InternalMetadataKey key, int depth);

  ObjectMetadata retrieveInputObjectMetadata(InternalMetadataKey key);

  ObjectMetadata retrieveOutputObjectMetadata(InternalMetadataKey key);

  Map<String, Object> describeSObjectAsMap(String objectName);

  ComplexObjectMetadata computeObjectMetadata(String field, List<String> dependents);

}
