/*
 * Describes the message the inner chain receives for task status update events, with a payload
 * typed by the TaskStatusUpdateEvent schema and no attributes.
 */
package com.garletia.connectors.a2a.internal.datasense;

import org.mule.metadata.message.api.MessageMetadataType;
import org.mule.metadata.message.api.MessageMetadataTypeBuilder;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.ChainInputMetadataContext;
import org.mule.sdk.api.metadata.resolving.ChainInputTypeResolver;

public class TaskStatusUpdateChainInputTypeResolver implements ChainInputTypeResolver {

  @Override
  public MessageMetadataType getChainInputMetadataType(ChainInputMetadataContext context)
      throws MetadataResolvingException, ConnectionException {
    // The schema is read and parsed on every call; a missing resource or unknown type id throws.
    MessageMetadataTypeBuilder builder = MessageMetadataType.builder()
        .payload(DataSenseUtils.ofJsonSchema("/schemas/TaskStatusUpdateEvent.json", "TaskStatusUpdateEvent"));
    // Void attributes mean the event carries only a payload.
    builder.attributes().voidType();
    return builder.build();
  }

  @Override
  public String getCategoryName() {
    return "A2A Task Status Updates";
  }

  @Override
  public String getResolverName() {
    return this.getClass().getSimpleName();
  }
}
