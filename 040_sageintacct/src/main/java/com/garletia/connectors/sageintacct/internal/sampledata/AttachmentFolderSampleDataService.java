/*
 * Fetches attachment-folder sample data by running one fixed request script instead of the
 * parent's query flow, then reshapes the response with a general script. Because getOutput ignores
 * its flag, the inherited getSample and getPagingSample return the same content; the paging one
 * wraps it as a single JSON string.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.sdk.api.data.sample.SampleDataException;

/**
 * Class to get sample data for attachments folder
 *
 */
public class AttachmentFolderSampleDataService extends SampleDataService {

  public static final String GET_ATTACHMENT = FileUtils.readDwFile("attachmentFolder/GetAttachment.dwl");
  /**
   * This hides the parent's GET_SD constant, so an unqualified GET_SD in this class means this
   * general script.
   */
  public static final String GET_SD = FileUtils.readDwFile("SD/GetSDGeneral.dwl");

  /**
   * The null type and empty field list would fail the inherited getOutput guard, but the override
   * below never reads them.
   */
  public AttachmentFolderSampleDataService(SageIntacctConnection connection) {
    super(connection, null, null, Collections.emptyList(), false);
  }

  @Override
  public InputStream getOutput(boolean ignored) throws SampleDataException, IOException, TimeoutException {

    HttpRequest request = connection.getRequestBuilder().getRequest(tService.transform(GET_ATTACHMENT));
    String result = IOUtils.toString(connection.send(request).getEntity().getContent());
    // A blank body is reported as NO_DATA_AVAILABLE rather than handed to the reshaping script.
    if (StringUtils.isBlank(result)) {
      throw new SampleDataException(NO_DATA_AVAILABLE_MESSAGE, "NO_DATA_AVAILABLE");
    }

    return tService.transform(GET_SD, tService.toInputStream(result));
  }
}
