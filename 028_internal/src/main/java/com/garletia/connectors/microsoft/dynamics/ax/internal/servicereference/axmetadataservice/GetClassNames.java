/*
 * Root element for the GetClassNames request; it has no fields, so it marshals as an empty element
 * and the call takes no arguments.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetClassNames", namespace = "http://tempuri.org/")
public class GetClassNames
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
