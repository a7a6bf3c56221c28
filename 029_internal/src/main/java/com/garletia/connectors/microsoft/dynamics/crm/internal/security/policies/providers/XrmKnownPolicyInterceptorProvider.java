/*
 * Policy interceptor provider that declares two fixed assertion names. It attaches one
 * AssertAllKnownAssertionsInterceptor for those names to both the inbound and outbound chains.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.security.policies.providers;

import com.garletia.connectors.microsoft.dynamics.crm.internal.security.policies.interceptors.AssertAllKnownAssertionsInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.cxf.ws.policy.AbstractPolicyInterceptorProvider;

public class XrmKnownPolicyInterceptorProvider extends AbstractPolicyInterceptorProvider {

    private static final long serialVersionUID = 1L;
    /**
     * A fixed-size list from Arrays.asList, handed both to the base provider and to the
     * interceptor.
     */
    protected static final List<QName> knownAssertions = Arrays.asList(new QName[] { DynamicsCrmConstants.POLICY_WSP,
            DynamicsCrmConstants.AUTH_HTTPBASIC });

    public XrmKnownPolicyInterceptorProvider() {
        super(knownAssertions);
        AssertAllKnownAssertionsInterceptor interceptor = new AssertAllKnownAssertionsInterceptor(knownAssertions);
        // The same interceptor instance goes into both chains. It holds only the name list, so it
        // keeps no per-message state.
        this.getInInterceptors().add(interceptor);
        this.getOutInterceptors().add(interceptor);
    }
}
