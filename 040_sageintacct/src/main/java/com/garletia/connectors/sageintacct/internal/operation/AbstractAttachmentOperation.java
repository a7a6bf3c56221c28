package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Abstract class for handling attachment operations such as create Document.
 *
 */
public abstract class AbstractAttachmentOperation extends AbstractOperation {

  /**
   * Both templates are read once here, so every subclass shares the attachment create input
   * template and the generic save output script.
   */
  protected AbstractAttachmentOperation() {
    super("attachment/CreateInput.dwl", "SaveOutput.dwl");
  }

  /**
   * Used by inherited classes to send the request to SageIntacct.
   *
   * @param connection The connection to be used.
   * @param attachment The attachment to be sent.
   * @param callback The {@link CompletionCallback} to return the response.
   */
  protected void sendAttachment(SageIntacctConnection connection, Map<String, Object> attachment,
                                CompletionCallback<InputStream, Void> callback) {
    // The transformation service comes from this connection, so the request is built with the same
    // service that later parses the response.
    SageIntacctTransformationService tService = connection.getTransformationService();
    // The attachment map is wrapped as a plain object and the subclass function name is passed as
    // a template variable, which is how one template serves several attachment functions.
    InputStream request = tService.toInputStream(tService.transform(requestTemplate,
                                                                    new TypedValue<>(attachment, DataType.OBJECT),
                                                                    CommonUtils.getMap("functionName", getApiFunctionName())));

    // This skips sendAsync and its JSON path, because the body is already fully rendered here.
    doSendAsync(connection, request, callback);
  }

  /**
   * To be overridden by the inherited classes to get the correspondent api function name.
   *
   * @return The operation api function name.
   */
  protected abstract String getApiFunctionName();
}
