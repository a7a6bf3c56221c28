// Stand-in for the Mule extension API: SourceTransactionalAction.
package org.mule.runtime.extension.api.tx;

/** Whether a source begins a transaction for each message it emits. */
public enum SourceTransactionalAction {
  ALWAYS_BEGIN,
  NONE
}
