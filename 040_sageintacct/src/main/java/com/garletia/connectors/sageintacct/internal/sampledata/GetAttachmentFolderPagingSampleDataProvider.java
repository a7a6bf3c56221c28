/*
 * Supplies attachment-folder sample data as a single stream by delegating to
 * AttachmentFolderSampleDataService with the injected connection. Request failures surface as
 * SampleDataException.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Sample data provider for attachment folders
 *
 */
public class GetAttachmentFolderPagingSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  @Connection
  SageIntacctConnection connection;

  @Override
  public String getId() {
    // The id is the simple class name, here GetAttachmentFolderPagingSampleDataProvider.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    return new AttachmentFolderSampleDataService(connection).getSample();
  }
}
