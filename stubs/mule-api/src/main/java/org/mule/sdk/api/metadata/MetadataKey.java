// Stand-in for the Mule SDK API: MetadataKey.
package org.mule.sdk.api.metadata;

/** A key that selects the metadata of a component, with the name shown for it. */
public interface MetadataKey {

  String getId();

  String getDisplayName();
}
