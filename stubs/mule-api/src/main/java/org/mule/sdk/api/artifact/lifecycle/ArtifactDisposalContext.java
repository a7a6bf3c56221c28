// Stand-in for the Mule SDK API: ArtifactDisposalContext.
package org.mule.sdk.api.artifact.lifecycle;

import java.util.stream.Stream;

/** What an {@link ArtifactLifecycleListener} gets at disposal: the class loaders and their threads. */
public interface ArtifactDisposalContext {

  ClassLoader getArtifactClassLoader();

  ClassLoader getExtensionClassLoader();

  boolean isArtifactOwnedClassLoader(ClassLoader classLoader);

  boolean isExtensionOwnedClassLoader(ClassLoader classLoader);

  Stream<Thread> getArtifactOwnedThreads();

  Stream<Thread> getExtensionOwnedThreads();
}
