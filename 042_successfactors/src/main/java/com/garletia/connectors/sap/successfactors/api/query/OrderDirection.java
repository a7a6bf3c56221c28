/*
 * Lists the two sort directions an OrderByValue can carry, each with a display summary.
 */
package com.garletia.connectors.sap.successfactors.api.query;

import org.mule.runtime.extension.api.annotation.param.display.Summary;

public enum OrderDirection {
    @Summary("Ascending order returns A to Z, 0 to 9, etc.")
    ASCENDING, 
    @Summary("Descending order returns Z to A, 9 to 0, etc.")
    DESCENDING
}
