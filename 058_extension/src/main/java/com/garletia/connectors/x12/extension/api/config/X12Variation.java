package com.garletia.connectors.x12.extension.api.config;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.x12.HIPAAForm$;
import com.garletia.flatfile.schema.x12.X12Form$;

/**
 * Supported X12 EDI variations
 */
public enum X12Variation {
    X12(X12Form$.MODULE$),        // X12-Basic
    HIPAA_SNIP1(HIPAAForm$.MODULE$),    // HIPAA SNIP type 1
    /**
     * Both SNIP levels share HIPAAForm, so code comparing ediForm cannot tell them apart.
     */
    HIPAA_SNIP2(HIPAAForm$.MODULE$);    // HIPAA SNIP type 2

    /**
     * Compared by reference against schema forms in X12Config, relying on the Scala singleton
     * MODULE$.
     */
    public final EdiForm ediForm;

    /**
     * @param form EDI form of the variation
     */
    X12Variation(EdiForm form) {
        ediForm = form;
    }
}
