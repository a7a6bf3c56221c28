// Stand-in for the Mule runtime API: ComponentIdentifier.
package org.mule.runtime.api.component;

/** Names a component kind: a namespace and a name. */
public interface ComponentIdentifier {

  String getNamespace();

  String getNamespaceUri();

  String getName();
}
