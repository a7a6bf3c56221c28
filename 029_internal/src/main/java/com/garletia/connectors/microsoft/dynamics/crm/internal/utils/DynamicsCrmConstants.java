/*
 * Builds QName constants from two private namespace URIs, one for the 2011 contract services and
 * one for the 2012 contract services, plus a WS-Policy namespace and an HTTP policy namespace.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import javax.xml.namespace.QName;

/**
 * Names of the policy assertions found in the Organization Service WSDL.
 */
public final class DynamicsCrmConstants {

  private static final String XRM_2011 = "http://schemas.microsoft.com/xrm/2011/Contracts/Services";
  private static final String XRM_2012 = "http://schemas.microsoft.com/xrm/2012/Contracts/Services";

  /**
   * QName equality compares the namespace URI and the local part, so these two
   * AuthenticationPolicy names differ only in their namespace and do not equal each other.
   */
  public static final QName AUTH_POLICY_2011 = new QName(XRM_2011, "AuthenticationPolicy");
  public static final QName AUTH_POLICY_2012 = new QName(XRM_2012, "AuthenticationPolicy");
  public static final QName ORGANIZATION_SERVICE = new QName(XRM_2011, "OrganizationService");
  public static final QName CREATE_SERVICE = new QName(XRM_2011, "CreateService");
  public static final QName FAIL_POLICY = new QName(XRM_2011, "FailPolicy");
  public static final QName POLICY_WSP = new QName("http://schemas.xmlsoap.org/ws/2004/09/policy", "Policy");
  public static final QName AUTH_HTTPBASIC = new QName("http://schemas.microsoft.com/ws/06/2004/policy/http", "BasicAuthentication");

  private DynamicsCrmConstants() {}
}
