/*
 * Sets Customer as the polled API object for customer triggers.
 */
package com.garletia.connectors.sageintacct.internal.source;

public abstract class AbstractCustomerTrigger extends AbstractTrigger
{

    @Override
    public String getObject() {
        return "Customer";
    }
}
