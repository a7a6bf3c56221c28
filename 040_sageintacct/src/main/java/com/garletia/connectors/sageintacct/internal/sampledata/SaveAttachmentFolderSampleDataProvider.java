/*
 * Returns a fixed JSON sample holding only a numeric key; it uses no connection and sends no
 * request, so getSample declares no exception.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Sample data provider for saving an attachment folder
 *
 */
public class SaveAttachmentFolderSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() {
    // The bytes use the platform default charset; this content is plain ASCII.
    return Result.<InputStream, Void>builder().output(new ByteArrayInputStream("{\"key\": 3245}".getBytes())).build();
  }
}
