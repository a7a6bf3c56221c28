/*
 * Builds the JAXB objects and element wrappers that the query service binding needs for XML Schema
 * content. Three plain factory methods make empty paging and schema objects. Seven @XmlElementDecl
 * methods wrap a value in a JAXBElement that carries its element name, which lets JAXB tell apart
 * elements sharing one Java type. JAXB reads this registry when it builds its context.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The element declarations of the query service's types that are not root elements of their own: the particles of
 * an XML Schema model group and the identity constraints of an element (as found in the schema of a returned DataSet) and the paging kinds.
 */
@XmlRegistry
public class ObjectFactory {

  private final static String XS = "http://www.w3.org/2001/XMLSchema";
  private final static QName _GroupTypeElement_QNAME = new QName(XS, "element");
  private final static QName _GroupTypeGroup_QNAME = new QName(XS, "group");
  private final static QName _All_QNAME = new QName(XS, "all");
  private final static QName _Choice_QNAME = new QName(XS, "choice");
  private final static QName _Sequence_QNAME = new QName(XS, "sequence");
  private final static QName _Key_QNAME = new QName(XS, "key");
  private final static QName _Unique_QNAME = new QName(XS, "unique");

  public ValueBasedPaging createValueBasedPaging() {
    return new ValueBasedPaging();
  }

  public PositionBasedPaging createPositionBasedPaging() {
    return new PositionBasedPaging();
  }

  public Schema createSchema() {
    return new Schema();
  }

  /**
   * The declaration is scoped to GroupType, so it applies only inside a model group; at schema
   * level, element maps to Element through Schema's own list.
   */
  @XmlElementDecl(namespace = XS, name = "element", scope = GroupType.class)
  public JAXBElement<LocalElement> createGroupTypeElement(LocalElement value) {
    return new JAXBElement<LocalElement>(_GroupTypeElement_QNAME, LocalElement.class, GroupType.class, value);
  }

  @XmlElementDecl(namespace = XS, name = "group", scope = GroupType.class)
  public JAXBElement<GroupRef> createGroupTypeGroup(GroupRef value) {
    return new JAXBElement<GroupRef>(_GroupTypeGroup_QNAME, GroupRef.class, GroupType.class, value);
  }

  /**
   * A null scope makes this a global declaration, usable wherever the name all appears.
   */
  @XmlElementDecl(namespace = XS, name = "all")
  public JAXBElement<All> createAll(All value) {
    return new JAXBElement<All>(_All_QNAME, All.class, null, value);
  }

  /**
   * choice and sequence share ExplicitGroup, so only the QName in the wrapper records which one
   * was read or will be written.
   */
  @XmlElementDecl(namespace = XS, name = "choice")
  public JAXBElement<ExplicitGroup> createChoice(ExplicitGroup value) {
    return new JAXBElement<ExplicitGroup>(_Choice_QNAME, ExplicitGroup.class, null, value);
  }

  @XmlElementDecl(namespace = XS, name = "sequence")
  public JAXBElement<ExplicitGroup> createSequence(ExplicitGroup value) {
    return new JAXBElement<ExplicitGroup>(_Sequence_QNAME, ExplicitGroup.class, null, value);
  }

  /**
   * key and unique likewise share Keybase and differ only by the wrapper's QName.
   */
  @XmlElementDecl(namespace = XS, name = "key")
  public JAXBElement<Keybase> createKey(Keybase value) {
    return new JAXBElement<Keybase>(_Key_QNAME, Keybase.class, null, value);
  }

  @XmlElementDecl(namespace = XS, name = "unique")
  public JAXBElement<Keybase> createUnique(Keybase value) {
    return new JAXBElement<Keybase>(_Unique_QNAME, Keybase.class, null, value);
  }
}
