/*
 * Turns an authentication policy element into an XrmAuthenticationTypeAssertion. The assertion
 * wraps the whole element and records the text of the element's Authentication child, which it
 * exposes through getAuthenticationType.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors;

import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.helpers.DOMUtils;
import org.apache.neethi.Assertion;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.builders.AssertionBuilder;
import org.w3c.dom.Element;

public class XrmAuthenticationPolicyBuilder implements AssertionBuilder<Element> {

    @Override
    public Assertion build(Element element, AssertionBuilderFactory factory) {
        XrmAuthenticationTypeAssertion authenticationPolicy = new XrmAuthenticationTypeAssertion(element);
        // Walks only direct child elements. The first child whose local name matches
        // Authentication in any case wins, and the loop stops there. With no such child the type
        // stays null.
        for (Element el = DOMUtils.getFirstElement(element); el != null; el = DOMUtils.getNextElement(el)) {
            String ln = el.getLocalName();
            if (StringUtils.equalsIgnoreCase("Authentication", ln)) {
                String authenticationType = DOMUtils.getContent(el);
                authenticationPolicy.setAuthenticationType(authenticationType);
                break;
            }
        }
        return authenticationPolicy;
    }

    public QName[] getKnownElements() {
        // Both constant names map to this same builder, so either form of the policy element is
        // parsed the same way.
        return new QName[] { DynamicsCrmConstants.AUTH_POLICY_2011, DynamicsCrmConstants.AUTH_POLICY_2012 };
    }

}
