/*
 * Sales variant that reuses the inherited account-code listing without changes.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider;

public class SalesDefaultAccountCodeValueProvider extends DefaultAccountCodeValueProvider {}
