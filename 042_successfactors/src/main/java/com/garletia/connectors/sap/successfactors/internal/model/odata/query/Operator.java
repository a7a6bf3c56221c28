/*
 * Marker type for filter expression nodes, which And, Or and Not combine through toString.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query;

public interface Operator {

}
