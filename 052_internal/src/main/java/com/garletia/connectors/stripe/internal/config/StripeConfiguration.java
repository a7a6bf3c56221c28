/*
 * Declares the connector's configuration, which gathers its operations, event-source triggers and
 * connection providers into one Mule extension configuration. The class body is empty, so any
 * configuration parameters and behaviour come from RestConfiguration. At runtime the Mule SDK
 * reads these annotations to decide what a user can place under this configuration. Each listed
 * operation and trigger then runs over a RestConnection built by whichever of the two connection
 * providers the user chose. Adding a new operation, trigger or provider class has no effect until
 * it is also listed in the matching annotation here.
 */
package com.garletia.connectors.stripe.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.stripe.internal.connection.provider.ApiKeyConnectionProvider;
import com.garletia.connectors.stripe.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectors.stripe.internal.operation.CreateV1ChargesOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1CouponsOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1CustomersByCustomerOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1CustomersOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1InvoiceitemsOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1InvoicesOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1InvoicesPayByInvoiceOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1OrdersOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1ProductsByIdOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1ProductsOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1RefundsOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1SubscriptionsBySubscriptionExposedIdOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1SubscriptionsOperation;
import com.garletia.connectors.stripe.internal.operation.DeleteV1SubscriptionsBySubscriptionExposedIdOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1ChargesByChargeOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1ChargesOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1CouponsOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1CustomersByCustomerOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1CustomersOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1EventsOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1InvoicesByInvoiceOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1InvoicesOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1OrdersOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1RefundsOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1SubscriptionsBySubscriptionExposedIdOperation;
import com.garletia.connectors.stripe.internal.operation.GetV1SubscriptionsOperation;
import com.garletia.connectors.stripe.internal.operation.citizen.StripeCitizenSideCarOperations;
import com.garletia.connectors.stripe.internal.source.OnCanceledSubscriptionTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewChargeTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewCouponTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewCustomerTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewEventTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewInvoiceTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewOrderTrigger;
import com.garletia.connectors.stripe.internal.source.OnNewRefundTrigger;

import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * The operation list mixes single-record create, get and delete calls, a side-car operations class
 * and the list-style get operations, and the Mule SDK registers each class under this
 * configuration. The source list holds the eight polling-style triggers, such as new charges,
 * invoices, refunds, coupons and canceled subscriptions. The provider list offers API-key and
 * basic-auth connections, and a user picks one per configuration instance. A class left out of
 * these arrays is simply not offered here, even if it compiles in the same module.
 */
@Operations({ CreateV1ChargesOperation.class, GetV1ChargesByChargeOperation.class, CreateV1CouponsOperation.class,
    CreateV1CustomersOperation.class, GetV1CustomersByCustomerOperation.class, CreateV1CustomersByCustomerOperation.class,
    CreateV1InvoicesOperation.class, CreateV1InvoiceitemsOperation.class, GetV1InvoicesByInvoiceOperation.class,
    CreateV1InvoicesPayByInvoiceOperation.class, CreateV1SubscriptionsOperation.class,
    DeleteV1SubscriptionsBySubscriptionExposedIdOperation.class, GetV1SubscriptionsBySubscriptionExposedIdOperation.class,
    CreateV1SubscriptionsBySubscriptionExposedIdOperation.class, CreateV1OrdersOperation.class, CreateV1ProductsOperation.class,
    CreateV1ProductsByIdOperation.class, CreateV1RefundsOperation.class, StripeCitizenSideCarOperations.class,
    // 051's list operations, built with this configuration (051's copy of it stays out of the build)
    GetV1ChargesOperation.class, GetV1CouponsOperation.class, GetV1CustomersOperation.class, GetV1EventsOperation.class,
    GetV1InvoicesOperation.class, GetV1OrdersOperation.class, GetV1RefundsOperation.class, GetV1SubscriptionsOperation.class })
@Sources({ OnNewChargeTrigger.class, OnNewEventTrigger.class, OnNewInvoiceTrigger.class, OnNewCustomerTrigger.class,
    OnCanceledSubscriptionTrigger.class, OnNewOrderTrigger.class, OnNewRefundTrigger.class, OnNewCouponTrigger.class })
@ConnectionProviders({ApiKeyConnectionProvider.class, BasicAuthConnectionProvider.class})
@Configuration
public class StripeConfiguration extends RestConfiguration {

}
