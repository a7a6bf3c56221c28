/*
 * Marks every CRM authentication policy assertion on an incoming message as asserted, covering
 * both the 2011 and 2012 namespace names. It runs in the pre-protocol phase after both WSS4J
 * inbound interceptors, so the security checks are done before these assertions are marked.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors;

import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.ws.policy.AssertionInfo;
import org.apache.cxf.ws.policy.AssertionInfoMap;
import org.apache.cxf.ws.security.wss4j.PolicyBasedWSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;

public class CrmAuthenticationPolicyInInterceptor extends AbstractPhaseInterceptor<Message> {

    public CrmAuthenticationPolicyInInterceptor() {
        super(Phase.PRE_PROTOCOL);
        // run after the interceptors that parse and check security
        addAfter(WSS4JInInterceptor.class.getName());
        addAfter(PolicyBasedWSS4JInInterceptor.class.getName());
    }

    @Override
    public void handleMessage(Message message) {
        // For Asserts in inMessage, we need to intercept the in message and set all the assertions to true
        AssertionInfoMap aim = message.get(AssertionInfoMap.class);
        // Messages without policy assertions are passed through untouched.
        if (aim != null) {
            Collection<AssertionInfo> ais = new ArrayList<>();

            // 2011 Namespace
            Collection<AssertionInfo> ais2011 = aim.get(DynamicsCrmConstants.AUTH_POLICY_2011);
            if (ais2011 != null) {
                ais.addAll(ais2011);
            }

            // 2012 Namespace
            Collection<AssertionInfo> ais2012 = aim.get(DynamicsCrmConstants.AUTH_POLICY_2012);
            if (ais2012 != null) {
                ais.addAll(ais2012);
            }

            // Nothing checks what these assertions contain. Every one gathered under either name
            // is marked as met.
            for (AssertionInfo ai : ais) {
                ai.setAsserted(true);
            }
        }
    }

}
