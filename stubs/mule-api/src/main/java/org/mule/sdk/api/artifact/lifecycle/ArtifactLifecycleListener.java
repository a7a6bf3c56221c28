// Stand-in for the Mule SDK API: ArtifactLifecycleListener.
package org.mule.sdk.api.artifact.lifecycle;

/** Told when the artifact that uses the extension is disposed, to release what it holds. */
public interface ArtifactLifecycleListener {

  void onArtifactDisposal(ArtifactDisposalContext artifactDisposalContext);
}
