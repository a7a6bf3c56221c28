/*
 * Reports changed records of one entity type: each poll runs the base retrieval with "modifiedon"
 * as the watermark, so only records modified after the bound are emitted.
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

@Alias(value = "modified-object", description = "Listener for modified objects.")
@MetadataScope(outputResolver = RetrieveMetadataResolver.class)
public class ModifiedObject extends AbstractObjectTrigger {

  /**
   * The attribute compared against the bound, sorted on and stored as each item's watermark.
   */
  private static final String WATERMARK_FIELD_MODIFIED = "modifiedon";
  /**
   * Logical name of the polled entity type, used both for the query and to build the id key.
   */
  @Parameter
  @MetadataKeyId(RetrieveMetadataResolver.class)
  private String fieldType;

  @Override
  protected String getWatermarkField() {
    return WATERMARK_FIELD_MODIFIED;
  }

  @Override
  public void poll(PollContext<Map<String, Object>, Serializable> pollContext) {
    retrieveEntities(pollContext, fieldType);
  }
}
