// Stand-in for the Mule SDK API: NoConnectivityTest.
package org.mule.sdk.api.connectivity;

/** Marks a connection provider whose connections cannot be tested. */
public interface NoConnectivityTest {
}
