/*
 * Fetches attachment sample data. It builds a request from a script, sends it, and rejects a blank
 * body. The request can be limited to the fields parsed from supplied XML. The response is then
 * reshaped by a script that receives the operation map. Providers choose the operation, such as
 * get or save, and that is the only parameter the final transform sees.
 */
package com.garletia.connectors.sageintacct.internal.sampledata;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.sdk.api.data.sample.SampleDataException;

/**
 * Class to get sample data for attachments
 *
 */
public class AttachmentSampleDataService extends SampleDataService {

  public static final String GET_ATTACHMENT = FileUtils.readDwFile("attachment/GetAttachment.dwl");
  public static final String GET_SAVE_SD = FileUtils.readDwFile("attachment/GetSaveSD.dwl");


  /**
   * The two-argument constructor leaves this null, so getOutput then sends the request with no
   * field restriction.
   */
  private String xml;
  private final Map<String, Object> operation;

  public AttachmentSampleDataService(SageIntacctConnection connection, String xml, Map<String, Object> operation) {
    super(connection, null, null, Collections.emptyList(), false);
    this.xml = xml;
    this.operation = operation;
  }

  public AttachmentSampleDataService(SageIntacctConnection connection, Map<String, Object> operation) {
    super(connection, null, null, Collections.emptyList(), false);
    this.operation = operation;
  }

  @Override
  public InputStream getOutput(boolean ignored) throws SampleDataException, IOException, TimeoutException {
    // When XML is given, its parsed map is read as a MultiMap, and getAll collects every value
    // under the fields key, not just the first one.
    HttpRequest request = StringUtils.isBlank(xml) ? getRequest(null)
        : getRequest(((MultiMap) tService.transformToMap(SageIntacctConstants.GET_FIELD_LIST, xml)).getAll("fields"));
    String result = IOUtils.toString(connection.send(request).getEntity().getContent());
    if (StringUtils.isBlank(result)) {
      throw new SampleDataException(NO_DATA_AVAILABLE_MESSAGE, "NO_DATA_AVAILABLE");
    }

    // The operation map is passed as the script's parameters, so get and save providers receive
    // differently shaped samples from the same response.
    return tService.transform(GET_SAVE_SD, tService.toInputStream(result), operation);
  }

  private HttpRequest getRequest(Object value) {
    // The value, either null or the collected field list, becomes the fields entry of the
    // parameter map that the request script reads.
    return connection.getRequestBuilder().getRequest(tService.transform(GET_ATTACHMENT, CommonUtils.getMap("fields", value)));
  }
}
