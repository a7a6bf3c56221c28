/*
 * Reports newly created records of one entity type: each poll runs the base retrieval with
 * "createdon" as the watermark, so only records created after the bound are emitted.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.source;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.RetrieveMetadataResolver;

import java.io.Serializable;
import java.util.Map;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.runtime.source.PollContext;

@Alias(value = "new-object", description = "Listener for new objects.")
@MetadataScope(outputResolver = RetrieveMetadataResolver.class)
public class NewObject extends AbstractObjectTrigger {
  /**
   * Creation time drives the comparison, the ordering and the stored watermark.
   */
  private static final String WATERMARK_FIELD_CREATED = "createdon";

  /**
   * Logical name of the polled entity type; it also forms the id key, e.g. "contact" gives
   * "contactid".
   */
  @Parameter
  @MetadataKeyId(RetrieveMetadataResolver.class)
  private String fieldType;

  @Override
  protected String getWatermarkField() {
    return WATERMARK_FIELD_CREATED;
  }

  @Override
  public void poll(PollContext<Map<String, Object>, Serializable> pollContext) {
    retrieveEntities(pollContext, fieldType);
  }
}
