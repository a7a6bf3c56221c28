package com.garletia.connectors.servicenow.internal.metadata.sidecar;

/**
 * {@link org.mule.runtime.api.metadata.resolving.InputTypeResolver input type resolver} and {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver output type resolver}
 * for the {@code update} operation
 */
public class UpdateOperationMetadataResolver extends GenericOperationMetadataResolver {

  public UpdateOperationMetadataResolver() {
    super("update");
    // As with insert, sys_id is forced to be required at every depth of the update input and
    // output types.
    setForceRequiredParameters("sys_id");
    overrideLabel("updateResponse", "Response");
    overrideLabel("updateResult", "Updated Record");
  }

}
