/*
 * Declares the connector's one configuration and ties to it, through Mule SDK annotations alone,
 * the operations, trigger sources and connection provider the extension offers. The class body is
 * empty, so any configuration parameters and behaviour come from RestConfiguration. Operations and
 * sources listed here run under an instance of this configuration and get their connection from
 * BasicAuthConnectionProvider. So the base URI, TLS settings and credentials set once on that
 * provider apply to every call and trigger. A class that is not named in these annotations is not
 * exposed by the connector, even if it sits in the operation or source package.
 */
package com.garletia.connectors.stripe.internal.config;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectors.stripe.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectors.stripe.internal.operation.CreateV1ChargesOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1CustomersByCustomerOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1CustomersOperation;
import com.garletia.connectors.stripe.internal.operation.CreateV1ProductsOperation;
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
 * This class represents an extension configuration, values set in this class are commonly used across multiple operations
 * since they represent something core from the extension.
 */
@Configuration
@Operations({
    // Each operation class listed here can be used in a flow under this configuration. Reading,
    // creating and deleting the same resource are separate classes. A new endpoint therefore needs
    // its own class and an entry in this array before users can select it.
    GetV1ChargesOperation.class,
    CreateV1ChargesOperation.class,
    GetV1ChargesByChargeOperation.class,
    GetV1CouponsOperation.class,
    GetV1CustomersOperation.class,
    CreateV1CustomersOperation.class,
    GetV1CustomersByCustomerOperation.class,
    CreateV1CustomersByCustomerOperation.class,
    GetV1EventsOperation.class,
    GetV1InvoicesOperation.class,
    GetV1InvoicesByInvoiceOperation.class,
    GetV1OrdersOperation.class,
    CreateV1ProductsOperation.class,
    GetV1RefundsOperation.class,
    GetV1SubscriptionsOperation.class,
    CreateV1SubscriptionsOperation.class,
    DeleteV1SubscriptionsBySubscriptionExposedIdOperation.class,
    GetV1SubscriptionsBySubscriptionExposedIdOperation.class
})
@ConnectionProviders({BasicAuthConnectionProvider.class})
@Sources({
    // Trigger sources that can start a flow. They share this configuration, and with it the
    // connection provider, with the operations above. A source class missing from this list cannot
    // be selected.
    OnNewChargeTrigger.class,
    OnNewEventTrigger.class,
    OnNewInvoiceTrigger.class,
    OnNewCustomerTrigger.class,
    OnCanceledSubscriptionTrigger.class,
    OnNewOrderTrigger.class,
    OnNewRefundTrigger.class,
    OnNewCouponTrigger.class
})
public class StripeConfiguration extends RestConfiguration {

}
