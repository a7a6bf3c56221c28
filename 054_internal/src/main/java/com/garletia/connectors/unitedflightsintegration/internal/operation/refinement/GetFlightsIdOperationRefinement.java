/*
 * Empty pass-through layer over the operation base: both constructors only forward to the matching
 * parent constructor, and no operation logic is added here.
 */
package com.garletia.connectors.unitedflightsintegration.internal.operation.refinement;

import com.garletia.connectors.unitedflightsintegration.internal.operation.base.GetFlightsIdOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

public class GetFlightsIdOperationRefinement
        extends GetFlightsIdOperationBase {

    public GetFlightsIdOperationRefinement() {
        super();
    }

    public GetFlightsIdOperationRefinement(final ExpressionLanguage expressionLanguage) {
        super(expressionLanguage);
    }

}
