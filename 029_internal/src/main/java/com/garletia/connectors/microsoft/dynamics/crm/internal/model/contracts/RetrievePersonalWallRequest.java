package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for RetrievePersonalWallRequest complex type. The following schema fragment specifies the expected content
 * contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrievePersonalWallRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="CommentsPerPost" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="EndDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="PageNumber" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="PageSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Source" type="{http://schemas.microsoft.com/xrm/2011/Contracts}OptionSetValue" minOccurs="0"/>
 *         &lt;element name="StartDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://schemas.microsoft.com/xrm/2011/Contracts}OptionSetValue" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrievePersonalWallRequest",
         propOrder = { "commentsPerPost", "endDate", "pageNumber", "pageSize", "source", "startDate", "type" })
public class RetrievePersonalWallRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a field change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // Boxed Integer rather than int, so an absent CommentsPerPost stays null and is omitted on
  // output. A primitive would always emit a value, 0 when unset. propOrder fixes the seven
  // elements in schema order, from CommentsPerPost through Type.
  @XmlElement(name = "CommentsPerPost")
  protected Integer commentsPerPost;
  // @XmlSchemaType forces the xs:dateTime lexical form. This element is not nillable, so a null
  // endDate is omitted.
  @XmlElement(name = "EndDate")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar endDate;
  // Boxed so that "not sent" (null) is distinct from page 0.
  @XmlElement(name = "PageNumber")
  protected Integer pageNumber;
  // Boxed for the same reason: null omits PageSize, while 0 would be sent as an explicit zero.
  @XmlElement(name = "PageSize")
  protected Integer pageSize;
  // The option-set elements are nillable, so a null source is written as xsi:nil, whereas the int
  // and date fields are simply left out when null.
  @XmlElement(name = "Source",
              nillable = true)
  protected OptionSetValue source;
  // Marshalled as xs:dateTime. A null startDate omits the element. The code does not check that
  // StartDate comes before EndDate.
  @XmlElement(name = "StartDate")
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar startDate;
  // A null type is sent as a nil Type element.
  @XmlElement(name = "Type",
              nillable = true)
  protected OptionSetValue type;

  /**
   * Gets the value of the commentsPerPost property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getCommentsPerPost() {
    // Returns null when CommentsPerPost was absent. Unboxing it without a null check throws
    // NullPointerException.
    return commentsPerPost;
  }

  /**
   * Sets the value of the commentsPerPost property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setCommentsPerPost(Integer value) {
    // Null is accepted and drops the element.
    this.commentsPerPost = value;
  }

  /**
   * Gets the value of the endDate property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getEndDate() {
    // Returns null when EndDate was absent.
    return endDate;
  }

  /**
   * Sets the value of the endDate property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setEndDate(XMLGregorianCalendar value) {
    // Null drops EndDate from the request.
    this.endDate = value;
  }

  /**
   * Gets the value of the pageNumber property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getPageNumber() {
    // Returns null when PageNumber was absent. Guard against this before unboxing.
    return pageNumber;
  }

  /**
   * Sets the value of the pageNumber property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setPageNumber(Integer value) {
    // Any int is accepted; no range check is made here.
    this.pageNumber = value;
  }

  /**
   * Gets the value of the pageSize property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getPageSize() {
    // Returns null when PageSize was absent. Guard against this before unboxing.
    return pageSize;
  }

  /**
   * Sets the value of the pageSize property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setPageSize(Integer value) {
    // Any int, including zero or a negative value, is passed through unchecked.
    this.pageSize = value;
  }

  /**
   * Gets the value of the source property.
   * 
   * @return possible object is {@link OptionSetValue }
   * 
   */
  public OptionSetValue getSource() {
    // Returns null when Source was absent or nil.
    return source;
  }

  /**
   * Sets the value of the source property.
   * 
   * @param value allowed object is {@link OptionSetValue }
   * 
   */
  public void setSource(OptionSetValue value) {
    // Null is sent as a nil Source element.
    this.source = value;
  }

  /**
   * Gets the value of the startDate property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getStartDate() {
    // Returns null when StartDate was absent.
    return startDate;
  }

  /**
   * Sets the value of the startDate property.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setStartDate(XMLGregorianCalendar value) {
    // Null drops StartDate from the request.
    this.startDate = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return possible object is {@link OptionSetValue }
   * 
   */
  public OptionSetValue getType() {
    // Returns null when Type was absent or nil.
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value allowed object is {@link OptionSetValue }
   * 
   */
  public void setType(OptionSetValue value) {
    // Null is sent as a nil Type element.
    this.type = value;
  }

}
