// Stand-in for the Mule runtime API: MetadataKey.
package org.mule.runtime.api.metadata;

import java.io.Serializable;
import java.util.Set;

/** A key that selects dynamic metadata; keys may nest to form multi-level keys. */
public interface MetadataKey extends Serializable {

  String getId();

  String getDisplayName();

  String getPartName();

  Set<MetadataKey> getChilds();
}
