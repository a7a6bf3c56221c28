/*
 * Supplies the save-attachment sample as a stream by running AttachmentSampleDataService with the
 * save operation.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Sample data provider for saving attachments
 *
 */
public class SaveAttachmentSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  @Connection
  SageIntacctConnection connection;

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    // The two-argument constructor leaves the XML null, so the request carries no field
    // restriction, and the save operation map is passed to the response script.
    return new AttachmentSampleDataService(connection, CommonUtils.getMap("operation", "save")).getSample();
  }
}
