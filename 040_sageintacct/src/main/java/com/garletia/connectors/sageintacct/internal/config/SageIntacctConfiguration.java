package com.garletia.connectors.sageintacct.internal.config;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.provider.MockedSageIntacctConnectionProvider;
import com.garletia.connectors.sageintacct.internal.connection.provider.SageIntacctConnectionProvider;
import com.garletia.connectors.sageintacct.internal.operation.CreateAttachmentFolderOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreateAttachmentOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreateCustomerOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreateOrderOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreatePriceListEntryOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreatePriceListOperation;
import com.garletia.connectors.sageintacct.internal.operation.CreateProductOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeleteCustomerOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeleteLineItemOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeleteOrderOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeletePriceListEntryOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeletePriceListOperation;
import com.garletia.connectors.sageintacct.internal.operation.DeleteProductOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetAttachmentsFolderListOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetAttachmentsOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetCustomersOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetOrdersOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetPriceListEntryOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetPriceListsOperation;
import com.garletia.connectors.sageintacct.internal.operation.GetProductsOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdateAttachmentOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdateCustomerOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdateOrderOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdatePriceListEntryOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdatePriceListOperation;
import com.garletia.connectors.sageintacct.internal.operation.UpdateProductOperation;
import com.garletia.connectors.sageintacct.internal.source.NewCustomerTrigger;
import com.garletia.connectors.sageintacct.internal.source.NewOrUpdatedCustomerTrigger;
import com.garletia.connectors.sageintacct.internal.source.NewOrUpdatedOrderTrigger;
import com.garletia.connectors.sageintacct.internal.source.NewOrUpdatedProductTrigger;
import com.garletia.connectors.sageintacct.internal.source.NewOrderTrigger;
import com.garletia.connectors.sageintacct.internal.source.NewProductTrigger;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * This class represents an extension configuration, values set in this class are commonly used across multiple
 * operations since they represent something core from the extension.
 */
@Configuration
@ConnectionProviders({SageIntacctConnectionProvider.class, MockedSageIntacctConnectionProvider.class})
@Operations({CreateAttachmentFolderOperation.class, CreateAttachmentOperation.class, CreateCustomerOperation.class,
    CreateOrderOperation.class, CreatePriceListEntryOperation.class, CreatePriceListOperation.class,
    CreateProductOperation.class, UpdateAttachmentOperation.class, UpdateCustomerOperation.class,
    UpdateOrderOperation.class, UpdatePriceListEntryOperation.class,
    UpdatePriceListOperation.class, UpdateProductOperation.class,
    GetAttachmentsFolderListOperation.class, GetAttachmentsOperation.class, GetCustomersOperation.class, GetOrdersOperation.class,
    GetPriceListEntryOperation.class, GetPriceListsOperation.class, GetProductsOperation.class, DeleteCustomerOperation.class,
    DeleteLineItemOperation.class, DeleteOrderOperation.class, DeletePriceListEntryOperation.class, DeletePriceListOperation.class,
    DeleteProductOperation.class})
@Sources({NewCustomerTrigger.class, NewOrUpdatedCustomerTrigger.class, NewOrUpdatedOrderTrigger.class,
    NewOrderTrigger.class, NewProductTrigger.class, NewOrUpdatedProductTrigger.class})
public class SageIntacctConfiguration extends RestConfiguration {
}
