package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfLanguageInfo complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLanguageInfo", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Contracts",
         propOrder = {"languageInfos"})
public class ArrayOfLanguageInfo
    implements Serializable {

  // Fixed at 1; changing the fields breaks reading older serialized forms.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil LanguageInfo element becomes a null entry in the list,
  // so loops over it must allow nulls. This type names its own namespace, unlike the other lists
  // here, so it must stay in step with that contract.
  @XmlElement(name = "LanguageInfo", nillable = true)
  protected java.util.List<LanguageInfo> languageInfos;

  /**
   * Gets the value of the languageInfos property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the languageInfos property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLanguageInfos().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LanguageInfo }
   * 
   * 
   */
  public java.util.List<LanguageInfo> getLanguageInfos() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (languageInfos == null) {
      languageInfos = new ArrayList<>();
    }
    return this.languageInfos;
  }

}
