// Stand-in for the Mule SOAP client API: WssGlobalOutgoingSecurityStrategy.
package org.mule.soap.api.security;

/** Settings for all outgoing WS-Security processing: the actor and whether a mustUnderstand flag is set. */
public class WssGlobalOutgoingSecurityStrategy implements SecurityStrategy {
  private final String actor;
  private final boolean mustUnderstand;

  public WssGlobalOutgoingSecurityStrategy(String actor, boolean mustUnderstand) {
    this.actor = actor;
    this.mustUnderstand = mustUnderstand;
  }

  public String getActor() {
    return actor;
  }

  public boolean isMustUnderstand() {
    return mustUnderstand;
  }
}
