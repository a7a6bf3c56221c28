package com.garletia.connectors.servicenow.internal.metadata.sidecar;

/**
 * {@link org.mule.runtime.api.metadata.resolving.InputTypeResolver input type resolver} and {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver output type resolver}
 * for the {@code insert} operation
 */
public class CreateOperationMetadataResolver extends GenericOperationMetadataResolver {

  public CreateOperationMetadataResolver() {
    super("insert");
    // Every field named sys_id in the remapped input and output types is marked required, at any
    // nesting depth, even when the WSDL marks it optional.
    setForceRequiredParameters("sys_id");
    overrideLabel("insertResponse", "Response");
    // The insertResult field is shown as "New Record" and its wrapper as "Response" instead of
    // their WSDL names.
    overrideLabel("insertResult", "New Record");
  }
}
