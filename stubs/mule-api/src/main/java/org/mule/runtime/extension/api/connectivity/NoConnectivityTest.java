// Stand-in for the Mule extension API: NoConnectivityTest.
package org.mule.runtime.extension.api.connectivity;

/** Marks a connection provider whose connections cannot be tested. */
public interface NoConnectivityTest {
}
