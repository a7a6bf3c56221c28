/*
 * Policy assertion that keeps its DOM element and adds an authentication type string, which is set
 * after construction.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors;

import org.apache.neethi.builders.xml.XmlPrimitiveAssertion;
import org.w3c.dom.Element;

public class XrmAuthenticationTypeAssertion extends XmlPrimitiveAssertion {

    /**
     * Null until setAuthenticationType is called. It stays null when the builder finds no
     * Authentication child.
     */
    private String authenticationType;

    public XrmAuthenticationTypeAssertion(Element element) {
        super(element);
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }
}
