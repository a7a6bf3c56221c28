/*
 * Reports create as the operation to AbstractInputAttachmentMetadataResolver, and uses the runtime
 * class name as the resolver name.
 */
package com.garletia.connectors.sageintacct.internal.metadata;

public class InputCreateAttachmentMetadataResolver extends AbstractInputAttachmentMetadataResolver {

  @Override
  public String getResolverName() {
    return getClass().getName();
  }

  @Override
  public String getOperation() {
    return "create";
  }
}
