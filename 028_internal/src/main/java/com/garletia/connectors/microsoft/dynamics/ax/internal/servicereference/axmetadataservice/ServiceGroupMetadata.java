/*
 * Binds the service group contract type by name and namespace, and adds nothing to the fields it
 * inherits from MetadataBase.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ServiceGroupMetadata type: an AIF service group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceGroupMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10")
public class ServiceGroupMetadata extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
}
