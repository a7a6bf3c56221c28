/*
 * Describes the message an inner chain receives for artifact update events: the payload is typed
 * by the TaskArtifactUpdateEvent JSON schema and the attributes are declared void.
 */
package com.garletia.connectors.a2a.internal.datasense;

import org.mule.metadata.message.api.MessageMetadataType;
import org.mule.metadata.message.api.MessageMetadataTypeBuilder;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.sdk.api.metadata.ChainInputMetadataContext;
import org.mule.sdk.api.metadata.resolving.ChainInputTypeResolver;

/**
 * Resolves the input metadata for flows listening to artifact update events.
 */
public class TaskArtifactUpdateChainInputTypeResolver implements ChainInputTypeResolver {

  @Override
  public MessageMetadataType getChainInputMetadataType(ChainInputMetadataContext context)
      throws MetadataResolvingException, ConnectionException {
    MessageMetadataTypeBuilder builder = MessageMetadataType.builder()
        .payload(DataSenseUtils.ofJsonSchema("/schemas/TaskArtifactUpdateEvent.json", "TaskArtifactUpdateEvent"));
    // Void attributes tell DataSense these events carry only a payload, with nothing to read from
    // attributes.
    builder.attributes().voidType();
    return builder.build();
  }

  @Override
  public String getCategoryName() {
    return "A2A Task Artifact Updates";
  }

  @Override
  public String getResolverName() {
    // Returns the simple class name, whereas the static resolvers in this package return the full
    // name.
    return this.getClass().getSimpleName();
  }
}
