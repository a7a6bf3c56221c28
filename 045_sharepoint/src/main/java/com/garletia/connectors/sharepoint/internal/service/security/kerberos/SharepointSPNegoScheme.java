/*
 * Plugs the Negotiate scheme into SharepointGGSSchemeBase: generateToken asks the base class's
 * generateGSSToken for a token under the SPNEGO mechanism OID for the given server, and the scheme
 * reports no realm and no parameters.
 */
package com.garletia.connectors.sharepoint.internal.service.security.kerberos;

import org.apache.http.auth.Credentials;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/** The Negotiate (SPNEGO) scheme on SharepointGGSSchemeBase. */
public class SharepointSPNegoScheme extends SharepointGGSSchemeBase {

  private static final String SPNEGO_OID = "1.3.6.1.5.5.2";

  public SharepointSPNegoScheme(String spn) {
    super(spn);
  }

  @Override
  protected byte[] generateToken(Credentials credentials, String authServer) throws GSSException {
    return generateGSSToken(credentials, new Oid(SPNEGO_OID), authServer);
  }

  @Override
  public String getSchemeName() {
    return "Negotiate";
  }

  @Override
  public String getParameter(String name) {
    return null;
  }

  @Override
  public String getRealm() {
    return null;
  }

  @Override
  public boolean isConnectionBased() {
    // Connection-based, so the negotiated authentication holds for one connection only.
    return true;
  }
}
