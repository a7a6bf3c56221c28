/*
 * Supplies attachment-folder sample data as a one-element list holding the whole response as a
 * JSON string, through the service's paging entry point. The service ignores the paging flag, so
 * the content matches the stream variant.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;

import java.util.List;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Paging sample data provider for attachment folders
 *
 */
public class GetAttachmentFoldersSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  @Connection
  SageIntacctConnection connection;

  @Override
  public String getId() {
    // The id is the simple class name of this provider.
    return getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {
    return new AttachmentFolderSampleDataService(connection).getPagingSample();
  }
}
