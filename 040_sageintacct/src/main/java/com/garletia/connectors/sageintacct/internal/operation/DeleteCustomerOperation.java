/*
 * Deletes one customer record by ID as a non-blocking Mule operation. The caller's ID and the
 * CUSTOMER record type go through createDeleteInputMap, inherited from AbstractDeleteOperation.
 * The resulting map goes to sendAsync with no request body.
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
 * Delete an existing customer using CUSTOMER record Type.
 * @param connection connection to the Sage Intacct API.
 * @param customerId the id of the deleted customer.
 * @param callback   callback response.
 */
public class DeleteCustomerOperation extends AbstractDeleteOperation {

  @DisplayName("Delete Customer")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deleteCustomer(
                             @Connection SageIntacctConnection connection,
                             @DisplayName("Customer ID") String customerId,
                             CompletionCallback<InputStream, Void> callback) {

    // The record type is fixed to CUSTOMER. Only the ID varies between calls, and it is passed on
    // as given.
    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.CUSTOMER, customerId), callback);
  }
}
