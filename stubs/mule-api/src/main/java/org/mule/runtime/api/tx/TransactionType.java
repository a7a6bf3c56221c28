// Stand-in for the Mule runtime API: TransactionType.
package org.mule.runtime.api.tx;

/** The kind of a transaction. */
public enum TransactionType {
  LOCAL, XA
}
