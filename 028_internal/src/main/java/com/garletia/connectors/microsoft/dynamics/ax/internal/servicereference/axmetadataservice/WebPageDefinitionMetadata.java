package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WebPageDefinitionMetadata complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="WebPageDefinitionMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="HelpTextLabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="ImageResource" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="MOSSOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="PageRelativeAddress" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="PageTitleLabelId" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="ParentPage" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="Public" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="UseContext" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="WSSHelpTopic" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *         &lt;element name="WebModulePath" type="{http://schemas.microsoft.com/2003/10/Serialization/}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "WebPageDefinitionMetadata",
    propOrder = {"helpTextLabelId", "imageResource", "mossOnly", "name", "pageRelativeAddress", "pageTitleLabelId",
        "parentPage", "_public", "useContext", "wssHelpTopic", "webModulePath"})
public class WebPageDefinitionMetadata extends MetadataBase implements Serializable {

  // serialVersionUID is fixed at 1.
  private static final long serialVersionUID = 1L;
  @XmlElement(name = "HelpTextLabelId", nillable = true)
  protected String helpTextLabelId;
  @XmlElement(name = "ImageResource", nillable = true)
  protected String imageResource;
  // The Java field mossOnly maps to the element MOSSOnly; the annotation name, not the field name,
  // controls the XML.
  @XmlElement(name = "MOSSOnly")
  protected Boolean mossOnly;
  @XmlElement(name = "Name", nillable = true)
  protected String name;
  @XmlElement(name = "PageRelativeAddress", nillable = true)
  protected String pageRelativeAddress;
  @XmlElement(name = "PageTitleLabelId", nillable = true)
  protected String pageTitleLabelId;
  @XmlElement(name = "ParentPage", nillable = true)
  protected String parentPage;
  // The field is _public because public is a Java keyword; propOrder must use "_public" to match
  // it.
  @XmlElement(name = "Public")
  protected Boolean _public;
  @XmlElement(name = "UseContext")
  protected Boolean useContext;
  // wssHelpTopic maps to element WSSHelpTopic; its accessors keep the upper-case form.
  @XmlElement(name = "WSSHelpTopic", nillable = true)
  protected String wssHelpTopic;
  @XmlElement(name = "WebModulePath", nillable = true)
  protected String webModulePath;

  /**
   * Gets the value of the helpTextLabelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getHelpTextLabelId() {
    return helpTextLabelId;
  }

  /**
   * Sets the value of the helpTextLabelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setHelpTextLabelId(String value) {
    this.helpTextLabelId = value;
  }

  /**
   * Gets the value of the imageResource property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getImageResource() {
    return imageResource;
  }

  /**
   * Sets the value of the imageResource property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setImageResource(String value) {
    this.imageResource = value;
  }

  /**
   * Gets the value of the mossOnly property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isMOSSOnly() {
    return mossOnly;
  }

  /**
   * Sets the value of the mossOnly property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setMOSSOnly(Boolean value) {
    this.mossOnly = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the pageRelativeAddress property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPageRelativeAddress() {
    return pageRelativeAddress;
  }

  /**
   * Sets the value of the pageRelativeAddress property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPageRelativeAddress(String value) {
    this.pageRelativeAddress = value;
  }

  /**
   * Gets the value of the pageTitleLabelId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPageTitleLabelId() {
    return pageTitleLabelId;
  }

  /**
   * Sets the value of the pageTitleLabelId property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setPageTitleLabelId(String value) {
    this.pageTitleLabelId = value;
  }

  /**
   * Gets the value of the parentPage property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getParentPage() {
    return parentPage;
  }

  /**
   * Sets the value of the parentPage property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setParentPage(String value) {
    this.parentPage = value;
  }

  /**
   * Gets the value of the public property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isPublic() {
    // isPublic reads the _public field; null when Public was absent.
    return _public;
  }

  /**
   * Sets the value of the public property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setPublic(Boolean value) {
    this._public = value;
  }

  /**
   * Gets the value of the useContext property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isUseContext() {
    return useContext;
  }

  /**
   * Sets the value of the useContext property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setUseContext(Boolean value) {
    this.useContext = value;
  }

  /**
   * Gets the value of the wssHelpTopic property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWSSHelpTopic() {
    return wssHelpTopic;
  }

  /**
   * Sets the value of the wssHelpTopic property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setWSSHelpTopic(String value) {
    this.wssHelpTopic = value;
  }

  /**
   * Gets the value of the webModulePath property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getWebModulePath() {
    return webModulePath;
  }

  /**
   * Sets the value of the webModulePath property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setWebModulePath(String value) {
    this.webModulePath = value;
  }

}
