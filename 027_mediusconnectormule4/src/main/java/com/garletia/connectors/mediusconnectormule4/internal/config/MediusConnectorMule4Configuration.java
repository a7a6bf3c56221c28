/*
 * Declares the Mule 4 extension configuration that groups the connector's operations and ties them
 * to a single connection provider. The class body is empty; the Mule extension framework reads the
 * @Operations and @ConnectionProviders annotations to publish every listed operation under this
 * configuration and to draw its connections from MediusflowcloudauthConnectionProvider. Any other
 * behaviour of the configuration comes from the MediusConnectorMule4ConfigurationRefinement
 * superclass. A new operation class is not published through this configuration until it is added
 * to the @Operations list.
 */
package com.garletia.connectors.mediusconnectormule4.internal.config;

import com.garletia.connectors.mediusconnectormule4.internal.config.refinement.MediusConnectorMule4ConfigurationRefinement;
import com.garletia.connectors.mediusconnectormule4.internal.connection.provider.MediusflowcloudauthConnectionProvider;
import com.garletia.connectors.mediusconnectormule4.internal.operation.AuthorizationGroupImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.BulkUpdateExternalSystemPurchaseOrderStatusesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.BulkUpdateInvoiceStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.BulkUpdatePurchaseOrderStatusesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.CurrencyRateImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.DeleteImportBatchJobOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.DimensionValueImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetAttachmentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetDocumentAttachmentsLinksOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetDocumentImagesLinksOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetErrorMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetErrorMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetExternalSystemPurchaseOrderMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetExternalSystemPurchaseOrderMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetGoodsReceiptNoteMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetGoodsReceiptNoteMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetImageOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetImportBatchJobStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPaymentBatchReconciliationStatusByExternalBatchIdOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPaymentBatchReconciliationStatusByPaymentBatchIdOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPaymentInformationMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPaymentInformationMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPaymentItemsReconciliationStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPurchaseOrderRequestMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetPurchaseOrderRequestMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetSupplierInvoiceMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetSupplierInvoiceMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetVoucherMessageContentOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.GetVoucherMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PaymentTermImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PostAProcurementErrorOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PostASupplierInvoiceErrorMessageOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PostPaymentInformationMessageOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PostVoucherMessageOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PurchaseOrderCancellationConfirmationOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PurchaseOrderImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PurchaseOrderRequestConfirmationOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.RestrictionRuleImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SearchExternalSystemGoodsReceiptNotesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SearchExternalSystemPurchaseOrdersOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SearchInvoicesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SearchPurchaseOrdersOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SendPaymentBatchesOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.SupplierImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.TaxGroupImportBatchOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.UpdateExternalSystemPurchaseOrderMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.UpdateGoodsReceiptNoteStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.UpdatePurchaseOrderMessageStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.UpdateSupplierInvoiceStatusOperation;
import com.garletia.connectors.mediusconnectormule4.internal.operation.UserConfigurationImportBatchOperation;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

@Configuration
@Operations(value = {
    CurrencyRateImportBatchOperation.class,
    PaymentTermImportBatchOperation.class,
    TaxGroupImportBatchOperation.class,
    SupplierImportBatchOperation.class,
    DimensionValueImportBatchOperation.class,
    PurchaseOrderImportBatchOperation.class,
    AuthorizationGroupImportBatchOperation.class,
    RestrictionRuleImportBatchOperation.class,
    UserConfigurationImportBatchOperation.class,
    GetImportBatchJobStatusOperation.class,
    DeleteImportBatchJobOperation.class,
    GetDocumentImagesLinksOperation.class,
    GetImageOperation.class,
    GetDocumentAttachmentsLinksOperation.class,
    GetAttachmentOperation.class,
    SendPaymentBatchesOperation.class,
    GetPaymentBatchReconciliationStatusByExternalBatchIdOperation.class,
    GetPaymentBatchReconciliationStatusByPaymentBatchIdOperation.class,
    GetPaymentItemsReconciliationStatusOperation.class,
    PostPaymentInformationMessageOperation.class,
    GetPaymentInformationMessageStatusOperation.class,
    GetPaymentInformationMessageContentOperation.class,
    GetSupplierInvoiceMessageStatusOperation.class,
    GetSupplierInvoiceMessageContentOperation.class,
    UpdateSupplierInvoiceStatusOperation.class,
    SearchInvoicesOperation.class,
    BulkUpdateInvoiceStatusOperation.class,
    PostASupplierInvoiceErrorMessageOperation.class,
    GetErrorMessageStatusOperation.class,
    GetErrorMessageContentOperation.class,
    PostVoucherMessageOperation.class,
    GetVoucherMessageStatusOperation.class,
    GetVoucherMessageContentOperation.class,
    GetPurchaseOrderRequestMessageContentOperation.class,
    UpdatePurchaseOrderMessageStatusOperation.class,
    GetPurchaseOrderRequestMessageStatusOperation.class,
    SearchPurchaseOrdersOperation.class,
    BulkUpdatePurchaseOrderStatusesOperation.class,
    GetExternalSystemPurchaseOrderMessageStatusOperation.class,
    GetExternalSystemPurchaseOrderMessageContentOperation.class,
    UpdateExternalSystemPurchaseOrderMessageStatusOperation.class,
    PurchaseOrderRequestConfirmationOperation.class,
    PurchaseOrderCancellationConfirmationOperation.class,
    PostAProcurementErrorOperation.class,
    SearchExternalSystemPurchaseOrdersOperation.class,
    BulkUpdateExternalSystemPurchaseOrderStatusesOperation.class,
    GetGoodsReceiptNoteMessageContentOperation.class,
    UpdateGoodsReceiptNoteStatusOperation.class,
    PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperation.class,
    SearchExternalSystemGoodsReceiptNotesOperation.class,
    BulkUpdateExternalSystemGoodsReceiptNotesStatusesOperation.class,
    GetGoodsReceiptNoteMessageStatusOperation.class
})
@ConnectionProviders(MediusflowcloudauthConnectionProvider.class)
public class MediusConnectorMule4Configuration extends MediusConnectorMule4ConfigurationRefinement {

}
