/*
 * Polls sodocument records for one document type that the user picks as the metadata key. The
 * chosen type goes into the detail fetch through getType.
 */
package com.garletia.connectors.sageintacct.internal.source;

import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.Serializable;
import java.util.Map;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.param.Parameter;

public abstract class AbstractOrderTrigger extends AbstractTrigger {

  @Parameter
  @MetadataKeyId
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private String type;

  @Override
  public String getObject() {
    return "sodocument";
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  protected Map<String, Object> getInputParams(Serializable watermark) {
    Map<String, Object> params = super.getInputParams(watermark);
    // Adds a docparid entry, derived from the chosen type, to the base params that build the
    // request body.
    params.put("docparid", CommonUtils.getDocParId(type));
    return params;
  }
}
