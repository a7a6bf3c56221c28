// Stand-in for the Mule SDK API: ChainInputMetadataContext.
package org.mule.sdk.api.metadata;

/** The context given to a {@link org.mule.sdk.api.metadata.resolving.ChainInputTypeResolver}. */
public interface ChainInputMetadataContext extends MetadataContext {
}
