/*
 * Adds nothing to its parent, so it resolves the same values.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums;

public class BooleanEnumValueProvider2 extends BooleanEnumValueProvider {

}
