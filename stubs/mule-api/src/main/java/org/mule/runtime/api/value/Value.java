// Stand-in for the Mule runtime API: Value.
package org.mule.runtime.api.value;

import java.io.Serializable;
import java.util.Set;

/** A value a parameter can take, possibly with nested values for multi-part parameters. */
public interface Value extends Serializable {

  String getId();

  String getDisplayName();

  Set<Value> getChilds();

  String getPartName();
}
