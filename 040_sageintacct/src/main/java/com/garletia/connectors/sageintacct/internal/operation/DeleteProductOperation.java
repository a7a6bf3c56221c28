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
 * Delete an existing product by its unique ID using PRODUCT Record Type.
 * @param connection connection to the Sage Intacct API.
 * @param productId  the id of the deleted product.
 * @param callback   callback response.
 */
public class DeleteProductOperation extends AbstractDeleteOperation {

  /**
   * The record type is fixed to PRODUCT. The id is passed unchanged to the base class, which
   * builds the delete input that all delete operations share.
   */
  @DisplayName("Delete Product")
  @MediaType("application/json")
  @OutputResolver(output = DeleteRecordMetadataResolver.class)
  @Throws(RestErrorTypeProvider.class)
  public void deleteProduct(
                            @Connection SageIntacctConnection connection,
                            @DisplayName("Product ID") String productId,
                            CompletionCallback<InputStream, Void> callback) {

    sendAsync(connection, createDeleteInputMap(RecordTypeEnum.PRODUCT, productId), callback);
  }
}
