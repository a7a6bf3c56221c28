/*
 * Deletes one order line item by its record number as a non-blocking Mule operation. The ID and
 * the LINEITEM record type are turned into an input map by the inherited createDeleteInputMap.
 * That map, with no request body, goes to sendAsync, and the result is delivered through the
 * callback.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.RecordTypeEnum;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.DeleteRecordMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Delete an existing line item using LINEITEM Record Type.
 * @param connection connection to the Sage Intacct API.
 * @param lineItemId the id of the deleted line item.
 * @param callback   callback response.
 */
public class DeleteLineItemOperation extends AbstractDeleteOperation {

  /**
   * The display label asks for the record number, and that value goes unchanged into the delete
   * map as the ID. Error types are declared on this method, not on the class.
   */
  @DisplayName("Delete Order Line Item")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deleteLineItem(
                             @Connection SageIntacctConnection connection,
                             @DisplayName("Line Item ID (Record Number)") String lineItemId,
                             CompletionCallback<InputStream, Void> callback) {

    // LINEITEM is the only varying part compared with the other delete operations. The ID string
    // is passed through without checks here.
    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.LINEITEM, lineItemId), callback);
  }
}
