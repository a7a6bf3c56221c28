/*
 * Policy assertion builder that answers for the FAIL_POLICY element name with a plain assertion
 * carrying that name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors;

import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import javax.xml.namespace.QName;

import org.apache.cxf.ws.policy.builder.primitive.PrimitiveAssertion;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.builders.AssertionBuilder;
import org.w3c.dom.Element;

public class FailPolicyAssertionBuilder implements AssertionBuilder<Element> {

    @Override
    public Assertion build(Element element, AssertionBuilderFactory bf) {
        // Neither the element's content nor the factory is read. Each call builds a fresh
        // assertion marked optional.
        return new PrimitiveAssertion(DynamicsCrmConstants.FAIL_POLICY, true);
    }

    @Override
    public QName[] getKnownElements() {
        // Listing this name is what lets the policy engine route matching elements to this
        // builder.
        return new QName[] { DynamicsCrmConstants.FAIL_POLICY };
    }

}
