/*
 * Configures GenericOperationMetadataResolver for getRecords: it forces sys_id to required,
 * relabels the rebuilt objects as "Result" and the getRecordsResult field as "Record", and narrows
 * the output to the content of getRecordsResponse.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar;

import java.util.Optional;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectFieldType;
import org.mule.metadata.api.model.impl.DefaultObjectType;

/**
 * {@link org.mule.runtime.api.metadata.resolving.InputTypeResolver input type resolver} and {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver output type resolver}
 * for the {@code getRecords} operation
 */
public class SearchOperationMetadataResolver extends GenericOperationMetadataResolver {

  public SearchOperationMetadataResolver() {
    super("getRecords");
    setForceRequiredParameters("sys_id");
    overrideLabel("root", "Result");
    overrideLabel("getRecordsResult", "Record");
  }


  @Override
  protected MetadataType getRoot(MetadataType outputType) {
    // When the body lacks getRecordsResponse, the whole body is used, so the output still
    // resolves.
    Optional<ObjectFieldType> innerField = ((DefaultObjectType) outputType).getFieldByName("getRecordsResponse");
    return innerField.isPresent() ? innerField.get().getValue() : outputType;
  }
}
