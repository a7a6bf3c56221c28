/*
 * Deletes one order by ID as a non-blocking Mule operation. The ID and the ORDER record type are
 * combined by the inherited createDeleteInputMap. The map goes to sendAsync without a payload, and
 * the outcome arrives through the callback.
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
 * Delete an existing order using ORDER Record Type.
 * @param connection connection to the Sage Intacct API.
 * @param orderId    the id of the deleted order.
 * @param callback   callback response.
 */
public class DeleteOrderOperation extends AbstractDeleteOperation {

  @DisplayName("Delete Order")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deleteOrder(
                          @Connection SageIntacctConnection connection,
                          @DisplayName("Order ID") String orderId,
                          CompletionCallback<InputStream, Void> callback) {

    // The record type is fixed to ORDER, and the ID is forwarded exactly as received, with no
    // validation in this method.
    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.ORDER, orderId), callback);
  }
}
