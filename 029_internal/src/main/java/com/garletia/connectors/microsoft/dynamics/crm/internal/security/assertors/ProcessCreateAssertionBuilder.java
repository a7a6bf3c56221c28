/*
 * Policy assertion builder that answers for the CREATE_SERVICE element name with a primitive
 * assertion of that name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors;

import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import javax.xml.namespace.QName;

import org.apache.cxf.ws.policy.builder.primitive.PrimitiveAssertion;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.builders.AssertionBuilder;
import org.w3c.dom.Element;

public class ProcessCreateAssertionBuilder implements AssertionBuilder<Element> {

    @Override
    public Assertion build(Element element, AssertionBuilderFactory bf) {
        // Ignores the element body and the factory, and returns a new assertion flagged optional
        // on every call.
        return new PrimitiveAssertion(DynamicsCrmConstants.CREATE_SERVICE, true);
    }

    @Override
    public QName[] getKnownElements() {
        // The policy engine uses this single name to choose this builder for matching elements.
        return new QName[] { DynamicsCrmConstants.CREATE_SERVICE };
    }

}
