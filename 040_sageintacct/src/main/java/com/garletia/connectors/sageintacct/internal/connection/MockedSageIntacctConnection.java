/*
 * Stands in for a real connection. It passes null for the first three constructor arguments and
 * keeps only the transformation service. executeAuthenticatedRequest always returns null, and
 * validate does nothing.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import java.io.InputStream;

import org.mule.runtime.api.connection.ConnectionException;

public class MockedSageIntacctConnection extends SageIntacctConnection {

  public MockedSageIntacctConnection(SageIntacctTransformationService sageIntacctTransformationService) {
    super(null, null, null, sageIntacctTransformationService);
  }

  public InputStream executeAuthenticatedRequest(InputStream content) throws ConnectionException {
    return null;
  }

  public void validate() {

  }
}
