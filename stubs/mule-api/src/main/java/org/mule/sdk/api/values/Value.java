// Stand-in for the Mule SDK API: Value.
package org.mule.sdk.api.values;

/** One value a parameter may take, with the name shown for it. */
public interface Value {

  String getId();

  String getDisplayName();
}
