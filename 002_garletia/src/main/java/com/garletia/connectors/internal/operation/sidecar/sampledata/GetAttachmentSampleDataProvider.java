/*
 * Supplies a fixed sample EmailAttachment for the Get Attachment operation, with text content and
 * a freshly generated UUID.
 */
package com.garletia.connectors.internal.operation.sidecar.sampledata;

import com.garletia.connectors.api.EmailAttachment;
import com.garletia.connectors.internal.config.GmailConfiguration;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Provides sample data provider for Get Attachment
 */
public class GetAttachmentSampleDataProvider implements SampleDataProvider<EmailAttachment, Void> {

  @Config
  private GmailConfiguration config;

  @Override
  public String getId() {
    // The simple class name serves as the provider id, so renaming the class changes the id.
    return getClass().getSimpleName();
  }

  @Override
  public Result<EmailAttachment, Void> getSample() {
    // The same random UUID is passed for two of the constructor arguments, so each call returns
    // different ids.
    String mockedAttachmentId = UUID.randomUUID().toString();
    return Result.<EmailAttachment, Void>builder()
        .output(new EmailAttachment(new ByteArrayInputStream("This is an attachment content".getBytes()), "1", mockedAttachmentId,
                                    mockedAttachmentId, "txt"))
        .mediaType(null)
        .attributes(null)
        .build();
  }
}
