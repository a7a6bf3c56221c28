/*
 * Interceptor that marks every policy assertion under a given set of names as asserted on each
 * message, so CXF policy checks do not reject messages for these assertions. It runs in the
 * pre-protocol phase after the policy-based WSS4J in and out interceptors, so those process the
 * message first. The name list comes from the constructor and is kept by reference.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.policies.interceptors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.ws.policy.AssertionInfo;
import org.apache.cxf.ws.policy.AssertionInfoMap;
import org.apache.cxf.ws.security.wss4j.PolicyBasedWSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.PolicyBasedWSS4JOutInterceptor;

public class AssertAllKnownAssertionsInterceptor extends AbstractSoapInterceptor {

    private List<QName> knownAssertions;

    public AssertAllKnownAssertionsInterceptor(List<QName> knownAssertions) {
        super(Phase.PRE_PROTOCOL);
        // Both ordering constraints are added because one instance can sit in inbound and outbound
        // chains.
        this.addAfter(PolicyBasedWSS4JInInterceptor.class.getName());
        this.addAfter(PolicyBasedWSS4JOutInterceptor.class.getName());
        this.knownAssertions = knownAssertions;
    }

    @Override
    public void handleMessage(SoapMessage message) {
        // When the message carries no policy data there is nothing to mark, and the method
        // returns.
        AssertionInfoMap aim = message.get(AssertionInfoMap.class);
        if (aim != null) {
            Collection<AssertionInfo> knownAis = new ArrayList<>();
            for (QName knownAssertion : knownAssertions) {
                Collection<AssertionInfo> ais = aim.get(knownAssertion);
                if (ais != null) {
                    knownAis.addAll(ais);
                }
            }
            if (null == knownAis || knownAis.isEmpty()) {
                return;
            }
            // Each collected AssertionInfo is set asserted whatever the message holds. Names
            // missing from the map were skipped above.
            for (AssertionInfo ai : knownAis) {
                ai.setAsserted(true);
            }
        }
    }
}
