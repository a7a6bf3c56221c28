// Stand-in for the Mule runtime API: OutputStaticTypeResolver.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;

/** An output resolver whose type does not depend on the key. */
public abstract class OutputStaticTypeResolver implements OutputTypeResolver<Object> {

  public abstract MetadataType getStaticMetadata();

  @Override
  public String getCategoryName() {
    return "MULE_STATIC";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, Object key) {
    return getStaticMetadata();
  }
}
