package com.garletia.connectors.rosettanet.extension.internal.config.pip;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface in the
 * com.garletia.connectors.rosettanet.extension.internal.config.pip package.
 * <p/>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * The empty namespace URI matches the unqualified types in the schema fragments, such as
   * type="{}actionDetail".
   */
  private final static QName _Pip_QNAME = new QName("", "pip");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
   * com.garletia.connectors.rosettanet.extension.internal.config.pip
   */
  public ObjectFactory() {}

  /**
   * Create an instance of {@link PipDetail }
   */
  public PipDetail createPipDetail() {
    return new PipDetail();
  }

  /**
   * Create an instance of {@link ActionDetail }
   */
  public ActionDetail createActionDetail() {
    return new ActionDetail();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link PipDetail }{@code >}}
   */
  @XmlElementDecl(namespace = "", name = "pip")
  public JAXBElement<PipDetail> createPip(PipDetail value) {
    // Wraps a PipDetail as the root "pip" element; PipDetail carries no root element annotation,
    // so marshalling goes through this wrapper. The scope argument is null, which marks a global
    // element declaration.
    return new JAXBElement<PipDetail>(_Pip_QNAME, PipDetail.class, null, value);
  }
}
