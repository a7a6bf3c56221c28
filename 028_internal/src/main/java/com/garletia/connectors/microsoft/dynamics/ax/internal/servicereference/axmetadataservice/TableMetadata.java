package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour TableMetadata complex type.
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="TableMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}MetadataBase">
 *       &lt;sequence>
 *         &lt;element name="AosAuthorization" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}AOSAuthorization" minOccurs="0"/>
 *         &lt;element name="AutoIdentification" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}FieldGroupMetadata" minOccurs="0"/>
 *         &lt;element name="CalculatedFields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfCalculatedFieldMetadata" minOccurs="0"/>
 *         &lt;element name="ClusterIndex" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}IndexMetadata" minOccurs="0"/>
 *         &lt;element name="ConfigurationKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DefaultLookupFields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfFieldMetadata" minOccurs="0"/>
 *         &lt;element name="DefaultUniqueIndex" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}IndexMetadata" minOccurs="0"/>
 *         &lt;element name="DirectDescendants" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfint" minOccurs="0"/>
 *         &lt;element name="FieldGroups" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfFieldGroupMetadata" minOccurs="0"/>
 *         &lt;element name="Fields" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfDataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="FormRef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="HasCompanySpecificData" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="HasPartitionSpecificData" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="HasRecIdIndex" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Id" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Indices" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfIndexMetadata" minOccurs="0"/>
 *         &lt;element name="IsAbstract" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsDateEffective" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsPolymorphic" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsTemp" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsTempDb" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="IsView" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="LabelId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ListPageRef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MaxAccessMode" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Enums}AccessType" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OccEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Parent" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="PrimaryIndex" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}IndexMetadata" minOccurs="0"/>
 *         &lt;element name="Query" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ReplacementKey" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}IndexMetadata" minOccurs="0"/>
 *         &lt;element name="SecurityKeyId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="TableRelationships" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}ArrayOfTableRelationshipMetadata" minOccurs="0"/>
 *         &lt;element name="TitleField1" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}DataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="TitleField2" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}DataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="TypeDiscriminatorField" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}DataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="TypeDiscriminatorValue" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ValidFromField" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}DataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="ValidTimeStateKey" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}IndexMetadata" minOccurs="0"/>
 *         &lt;element name="ValidToField" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.MetadataTypes}DataFieldMetadata" minOccurs="0"/>
 *         &lt;element name="Visible" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableMetadata",
		propOrder = {
				"aosAuthorization",
				"autoIdentification",
				"calculatedFields",
				"clusterIndex",
				"configurationKeyId",
				"defaultLookupFields",
				"defaultUniqueIndex",
				"directDescendants",
				"fieldGroups",
				"fields",
				"formRef",
				"hasCompanySpecificData",
				"hasPartitionSpecificData",
				"hasRecIdIndex",
				"id",
				"indices",
				"isAbstract",
				"isDateEffective",
				"isPolymorphic",
				"isTemp",
				"isTempDb",
				"isView",
				"labelId",
				"listPageRef",
				"maxAccessMode",
				"name",
				"occEnabled",
				"parent",
				"primaryIndex",
				"query",
				"replacementKey",
				"securityKeyId",
				"tableRelationships",
				"titleField1",
				"titleField2",
				"typeDiscriminatorField",
				"typeDiscriminatorValue",
				"validFromField",
				"validTimeStateKey",
				"validToField",
				"visible"
		})
public class TableMetadata extends MetadataBase implements Serializable {

	// Changing this breaks Java deserialization of instances that were serialized with the current
	// class layout.
	private final static long serialVersionUID = 1L;
	// Field order here does not matter for XML output, because propOrder on the class fixes the
	// element sequence; a new field must also be added to propOrder.
	@XmlElement(name = "AosAuthorization")
	protected AOSAuthorization aosAuthorization;
	@XmlElement(name = "AutoIdentification", nillable = true)
	protected FieldGroupMetadata autoIdentification;
	@XmlElement(name = "CalculatedFields", nillable = true)
	protected ArrayOfCalculatedFieldMetadata calculatedFields;
	@XmlElement(name = "ClusterIndex", nillable = true)
	protected IndexMetadata clusterIndex;
	// The numeric and Boolean fields are boxed, so null means the element was absent and is kept
	// distinct from 0 or false.
	@XmlElement(name = "ConfigurationKeyId")
	protected Integer configurationKeyId;
	@XmlElement(name = "DefaultLookupFields", nillable = true)
	protected ArrayOfFieldMetadata defaultLookupFields;
	@XmlElement(name = "DefaultUniqueIndex", nillable = true)
	protected IndexMetadata defaultUniqueIndex;
	// The element is nillable, so a null value is written as nil; a missing DirectDescendants and
	// an empty wrapper are different things on the wire.
	@XmlElement(name = "DirectDescendants", nillable = true)
	protected ArrayOfint directDescendants;
	@XmlElement(name = "FieldGroups", nillable = true)
	protected ArrayOfFieldGroupMetadata fieldGroups;
	@XmlElement(name = "Fields", nillable = true)
	protected ArrayOfDataFieldMetadata fields;
	@XmlElement(name = "FormRef", nillable = true)
	protected String formRef;
	// This field is not nillable, so a null value leaves the element out of the output instead of
	// writing nil.
	@XmlElement(name = "HasCompanySpecificData")
	protected Boolean hasCompanySpecificData;
	@XmlElement(name = "HasPartitionSpecificData")
	protected Boolean hasPartitionSpecificData;
	@XmlElement(name = "HasRecIdIndex")
	protected Boolean hasRecIdIndex;
	@XmlElement(name = "Id")
	protected Integer id;
	@XmlElement(name = "Indices", nillable = true)
	protected ArrayOfIndexMetadata indices;
	@XmlElement(name = "IsAbstract")
	protected Boolean isAbstract;
	@XmlElement(name = "IsDateEffective")
	protected Boolean isDateEffective;
	@XmlElement(name = "IsPolymorphic")
	protected Boolean isPolymorphic;
	@XmlElement(name = "IsTemp")
	protected Boolean isTemp;
	@XmlElement(name = "IsTempDb")
	protected Boolean isTempDb;
	@XmlElement(name = "IsView")
	protected Boolean isView;
	@XmlElement(name = "LabelId", nillable = true)
	protected String labelId;
	@XmlElement(name = "ListPageRef", nillable = true)
	protected String listPageRef;
	@XmlElement(name = "MaxAccessMode")
	protected AccessType maxAccessMode;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "OccEnabled")
	protected Boolean occEnabled;
	@XmlElement(name = "Parent")
	protected Integer parent;
	@XmlElement(name = "PrimaryIndex", nillable = true)
	protected IndexMetadata primaryIndex;
	@XmlElement(name = "Query", nillable = true)
	protected String query;
	@XmlElement(name = "ReplacementKey", nillable = true)
	protected IndexMetadata replacementKey;
	@XmlElement(name = "SecurityKeyId")
	protected Integer securityKeyId;
	@XmlElement(name = "TableRelationships", nillable = true)
	protected ArrayOfTableRelationshipMetadata tableRelationships;
	@XmlElement(name = "TitleField1", nillable = true)
	protected DataFieldMetadata titleField1;
	@XmlElement(name = "TitleField2", nillable = true)
	protected DataFieldMetadata titleField2;
	@XmlElement(name = "TypeDiscriminatorField", nillable = true)
	protected DataFieldMetadata typeDiscriminatorField;
	// The boxed Long stays null when the element is absent, which keeps that case distinct from a
	// discriminator value of zero.
	@XmlElement(name = "TypeDiscriminatorValue")
	protected Long typeDiscriminatorValue;
	@XmlElement(name = "ValidFromField", nillable = true)
	protected DataFieldMetadata validFromField;
	@XmlElement(name = "ValidTimeStateKey", nillable = true)
	protected IndexMetadata validTimeStateKey;
	@XmlElement(name = "ValidToField", nillable = true)
	protected DataFieldMetadata validToField;
	@XmlElement(name = "Visible")
	protected Boolean visible;

	/**
	 * Obtient la valeur de la propriété aosAuthorization.
	 * 
	 * @return possible object is {@link AOSAuthorization }
	 * 
	 */
	public AOSAuthorization getAosAuthorization() {
		return aosAuthorization;
	}

	/**
	 * Définit la valeur de la propriété aosAuthorization.
	 * 
	 * @param value allowed object is {@link AOSAuthorization }
	 * 
	 */
	public void setAosAuthorization(AOSAuthorization value) {
		this.aosAuthorization = value;
	}

	/**
	 * Obtient la valeur de la propriété autoIdentification.
	 * 
	 * @return possible object is {@link FieldGroupMetadata }
	 * 
	 */
	public FieldGroupMetadata getAutoIdentification() {
		return autoIdentification;
	}

	/**
	 * Définit la valeur de la propriété autoIdentification.
	 * 
	 * @param value allowed object is {@link FieldGroupMetadata }
	 * 
	 */
	public void setAutoIdentification(FieldGroupMetadata value) {
		this.autoIdentification = value;
	}

	/**
	 * Obtient la valeur de la propriété calculatedFields.
	 * 
	 * @return possible object is {@link ArrayOfCalculatedFieldMetadata }
	 * 
	 */
	public ArrayOfCalculatedFieldMetadata getCalculatedFields() {
		return calculatedFields;
	}

	/**
	 * Définit la valeur de la propriété calculatedFields.
	 * 
	 * @param value allowed object is {@link ArrayOfCalculatedFieldMetadata }
	 * 
	 */
	public void setCalculatedFields(ArrayOfCalculatedFieldMetadata value) {
		this.calculatedFields = value;
	}

	/**
	 * Obtient la valeur de la propriété clusterIndex.
	 * 
	 * @return possible object is {@link IndexMetadata }
	 * 
	 */
	public IndexMetadata getClusterIndex() {
		return clusterIndex;
	}

	/**
	 * Définit la valeur de la propriété clusterIndex.
	 * 
	 * @param value allowed object is {@link IndexMetadata }
	 * 
	 */
	public void setClusterIndex(IndexMetadata value) {
		this.clusterIndex = value;
	}

	/**
	 * Obtient la valeur de la propriété configurationKeyId.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getConfigurationKeyId() {
		return configurationKeyId;
	}

	/**
	 * Définit la valeur de la propriété configurationKeyId.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setConfigurationKeyId(Integer value) {
		this.configurationKeyId = value;
	}

	/**
	 * Obtient la valeur de la propriété defaultLookupFields.
	 * 
	 * @return possible object is {@link ArrayOfFieldMetadata }
	 * 
	 */
	public ArrayOfFieldMetadata getDefaultLookupFields() {
		return defaultLookupFields;
	}

	/**
	 * Définit la valeur de la propriété defaultLookupFields.
	 * 
	 * @param value allowed object is {@link ArrayOfFieldMetadata }
	 * 
	 */
	public void setDefaultLookupFields(ArrayOfFieldMetadata value) {
		this.defaultLookupFields = value;
	}

	/**
	 * Obtient la valeur de la propriété defaultUniqueIndex.
	 * 
	 * @return possible object is {@link IndexMetadata }
	 * 
	 */
	public IndexMetadata getDefaultUniqueIndex() {
		return defaultUniqueIndex;
	}

	/**
	 * Définit la valeur de la propriété defaultUniqueIndex.
	 * 
	 * @param value allowed object is {@link IndexMetadata }
	 * 
	 */
	public void setDefaultUniqueIndex(IndexMetadata value) {
		this.defaultUniqueIndex = value;
	}

	/**
	 * Obtient la valeur de la propriété directDescendants.
	 * 
	 * @return possible object is {@link ArrayOfint }
	 * 
	 */
	public ArrayOfint getDirectDescendants() {
		return directDescendants;
	}

	/**
	 * Définit la valeur de la propriété directDescendants.
	 * 
	 * @param value allowed object is {@link ArrayOfint }
	 * 
	 */
	public void setDirectDescendants(ArrayOfint value) {
		this.directDescendants = value;
	}

	/**
	 * Obtient la valeur de la propriété fieldGroups.
	 * 
	 * @return possible object is {@link ArrayOfFieldGroupMetadata }
	 * 
	 */
	public ArrayOfFieldGroupMetadata getFieldGroups() {
		return fieldGroups;
	}

	/**
	 * Définit la valeur de la propriété fieldGroups.
	 * 
	 * @param value allowed object is {@link ArrayOfFieldGroupMetadata }
	 * 
	 */
	public void setFieldGroups(ArrayOfFieldGroupMetadata value) {
		this.fieldGroups = value;
	}

	/**
	 * Obtient la valeur de la propriété fields.
	 * 
	 * @return possible object is {@link ArrayOfDataFieldMetadata }
	 * 
	 */
	public ArrayOfDataFieldMetadata getFields() {
		return fields;
	}

	/**
	 * Définit la valeur de la propriété fields.
	 * 
	 * @param value allowed object is {@link ArrayOfDataFieldMetadata }
	 * 
	 */
	public void setFields(ArrayOfDataFieldMetadata value) {
		this.fields = value;
	}

	/**
	 * Obtient la valeur de la propriété formRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormRef() {
		return formRef;
	}

	/**
	 * Définit la valeur de la propriété formRef.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFormRef(String value) {
		this.formRef = value;
	}

	/**
	 * Obtient la valeur de la propriété hasCompanySpecificData.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHasCompanySpecificData() {
		// Boolean getters in this class use the "is" prefix and return null when the element was
		// absent, so unboxing the result directly can throw a NullPointerException.
		return hasCompanySpecificData;
	}

	/**
	 * Définit la valeur de la propriété hasCompanySpecificData.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setHasCompanySpecificData(Boolean value) {
		this.hasCompanySpecificData = value;
	}

	/**
	 * Obtient la valeur de la propriété hasPartitionSpecificData.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHasPartitionSpecificData() {
		return hasPartitionSpecificData;
	}

	/**
	 * Définit la valeur de la propriété hasPartitionSpecificData.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setHasPartitionSpecificData(Boolean value) {
		this.hasPartitionSpecificData = value;
	}

	/**
	 * Obtient la valeur de la propriété hasRecIdIndex.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHasRecIdIndex() {
		return hasRecIdIndex;
	}

	/**
	 * Définit la valeur de la propriété hasRecIdIndex.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setHasRecIdIndex(Boolean value) {
		this.hasRecIdIndex = value;
	}

	/**
	 * Obtient la valeur de la propriété id.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getId() {
		// Returns null when Id was absent, so comparing the result with == or auto-unboxing it is
		// unsafe.
		return id;
	}

	/**
	 * Définit la valeur de la propriété id.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setId(Integer value) {
		this.id = value;
	}

	/**
	 * Obtient la valeur de la propriété indices.
	 * 
	 * @return possible object is {@link ArrayOfIndexMetadata }
	 * 
	 */
	public ArrayOfIndexMetadata getIndices() {
		return indices;
	}

	/**
	 * Définit la valeur de la propriété indices.
	 * 
	 * @param value allowed object is {@link ArrayOfIndexMetadata }
	 * 
	 */
	public void setIndices(ArrayOfIndexMetadata value) {
		this.indices = value;
	}

	/**
	 * Obtient la valeur de la propriété isAbstract.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsAbstract() {
		return isAbstract;
	}

	/**
	 * Définit la valeur de la propriété isAbstract.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsAbstract(Boolean value) {
		this.isAbstract = value;
	}

	/**
	 * Obtient la valeur de la propriété isDateEffective.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsDateEffective() {
		return isDateEffective;
	}

	/**
	 * Définit la valeur de la propriété isDateEffective.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsDateEffective(Boolean value) {
		this.isDateEffective = value;
	}

	/**
	 * Obtient la valeur de la propriété isPolymorphic.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsPolymorphic() {
		return isPolymorphic;
	}

	/**
	 * Définit la valeur de la propriété isPolymorphic.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsPolymorphic(Boolean value) {
		this.isPolymorphic = value;
	}

	/**
	 * Obtient la valeur de la propriété isTemp.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsTemp() {
		return isTemp;
	}

	/**
	 * Définit la valeur de la propriété isTemp.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsTemp(Boolean value) {
		this.isTemp = value;
	}

	/**
	 * Obtient la valeur de la propriété isTempDb.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsTempDb() {
		return isTempDb;
	}

	/**
	 * Définit la valeur de la propriété isTempDb.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsTempDb(Boolean value) {
		this.isTempDb = value;
	}

	/**
	 * Obtient la valeur de la propriété isView.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIsView() {
		return isView;
	}

	/**
	 * Définit la valeur de la propriété isView.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setIsView(Boolean value) {
		this.isView = value;
	}

	/**
	 * Obtient la valeur de la propriété labelId.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabelId() {
		return labelId;
	}

	/**
	 * Définit la valeur de la propriété labelId.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setLabelId(String value) {
		this.labelId = value;
	}

	/**
	 * Obtient la valeur de la propriété listPageRef.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListPageRef() {
		return listPageRef;
	}

	/**
	 * Définit la valeur de la propriété listPageRef.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setListPageRef(String value) {
		this.listPageRef = value;
	}

	/**
	 * Obtient la valeur de la propriété maxAccessMode.
	 * 
	 * @return possible object is {@link AccessType }
	 * 
	 */
	public AccessType getMaxAccessMode() {
		return maxAccessMode;
	}

	/**
	 * Définit la valeur de la propriété maxAccessMode.
	 * 
	 * @param value allowed object is {@link AccessType }
	 * 
	 */
	public void setMaxAccessMode(AccessType value) {
		this.maxAccessMode = value;
	}

	/**
	 * Obtient la valeur de la propriété name.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Définit la valeur de la propriété name.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Obtient la valeur de la propriété occEnabled.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isOccEnabled() {
		return occEnabled;
	}

	/**
	 * Définit la valeur de la propriété occEnabled.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setOccEnabled(Boolean value) {
		this.occEnabled = value;
	}

	/**
	 * Obtient la valeur de la propriété parent.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getParent() {
		return parent;
	}

	/**
	 * Définit la valeur de la propriété parent.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setParent(Integer value) {
		this.parent = value;
	}

	/**
	 * Obtient la valeur de la propriété primaryIndex.
	 * 
	 * @return possible object is {@link IndexMetadata }
	 * 
	 */
	public IndexMetadata getPrimaryIndex() {
		return primaryIndex;
	}

	/**
	 * Définit la valeur de la propriété primaryIndex.
	 * 
	 * @param value allowed object is {@link IndexMetadata }
	 * 
	 */
	public void setPrimaryIndex(IndexMetadata value) {
		this.primaryIndex = value;
	}

	/**
	 * Obtient la valeur de la propriété query.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Définit la valeur de la propriété query.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setQuery(String value) {
		this.query = value;
	}

	/**
	 * Obtient la valeur de la propriété replacementKey.
	 * 
	 * @return possible object is {@link IndexMetadata }
	 * 
	 */
	public IndexMetadata getReplacementKey() {
		return replacementKey;
	}

	/**
	 * Définit la valeur de la propriété replacementKey.
	 * 
	 * @param value allowed object is {@link IndexMetadata }
	 * 
	 */
	public void setReplacementKey(IndexMetadata value) {
		this.replacementKey = value;
	}

	/**
	 * Obtient la valeur de la propriété securityKeyId.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSecurityKeyId() {
		return securityKeyId;
	}

	/**
	 * Définit la valeur de la propriété securityKeyId.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setSecurityKeyId(Integer value) {
		this.securityKeyId = value;
	}

	/**
	 * Obtient la valeur de la propriété tableRelationships.
	 * 
	 * @return possible object is {@link ArrayOfTableRelationshipMetadata }
	 * 
	 */
	public ArrayOfTableRelationshipMetadata getTableRelationships() {
		return tableRelationships;
	}

	/**
	 * Définit la valeur de la propriété tableRelationships.
	 * 
	 * @param value allowed object is {@link ArrayOfTableRelationshipMetadata }
	 * 
	 */
	public void setTableRelationships(ArrayOfTableRelationshipMetadata value) {
		this.tableRelationships = value;
	}

	/**
	 * Obtient la valeur de la propriété titleField1.
	 * 
	 * @return possible object is {@link DataFieldMetadata }
	 * 
	 */
	public DataFieldMetadata getTitleField1() {
		return titleField1;
	}

	/**
	 * Définit la valeur de la propriété titleField1.
	 * 
	 * @param value allowed object is {@link DataFieldMetadata }
	 * 
	 */
	public void setTitleField1(DataFieldMetadata value) {
		this.titleField1 = value;
	}

	/**
	 * Obtient la valeur de la propriété titleField2.
	 * 
	 * @return possible object is {@link DataFieldMetadata }
	 * 
	 */
	public DataFieldMetadata getTitleField2() {
		return titleField2;
	}

	/**
	 * Définit la valeur de la propriété titleField2.
	 * 
	 * @param value allowed object is {@link DataFieldMetadata }
	 * 
	 */
	public void setTitleField2(DataFieldMetadata value) {
		this.titleField2 = value;
	}

	/**
	 * Obtient la valeur de la propriété typeDiscriminatorField.
	 * 
	 * @return possible object is {@link DataFieldMetadata }
	 * 
	 */
	public DataFieldMetadata getTypeDiscriminatorField() {
		return typeDiscriminatorField;
	}

	/**
	 * Définit la valeur de la propriété typeDiscriminatorField.
	 * 
	 * @param value allowed object is {@link DataFieldMetadata }
	 * 
	 */
	public void setTypeDiscriminatorField(DataFieldMetadata value) {
		this.typeDiscriminatorField = value;
	}

	/**
	 * Obtient la valeur de la propriété typeDiscriminatorValue.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getTypeDiscriminatorValue() {
		return typeDiscriminatorValue;
	}

	/**
	 * Définit la valeur de la propriété typeDiscriminatorValue.
	 * 
	 * @param value allowed object is {@link Long }
	 * 
	 */
	public void setTypeDiscriminatorValue(Long value) {
		this.typeDiscriminatorValue = value;
	}

	/**
	 * Obtient la valeur de la propriété validFromField.
	 * 
	 * @return possible object is {@link DataFieldMetadata }
	 * 
	 */
	public DataFieldMetadata getValidFromField() {
		return validFromField;
	}

	/**
	 * Définit la valeur de la propriété validFromField.
	 * 
	 * @param value allowed object is {@link DataFieldMetadata }
	 * 
	 */
	public void setValidFromField(DataFieldMetadata value) {
		this.validFromField = value;
	}

	/**
	 * Obtient la valeur de la propriété validTimeStateKey.
	 * 
	 * @return possible object is {@link IndexMetadata }
	 * 
	 */
	public IndexMetadata getValidTimeStateKey() {
		return validTimeStateKey;
	}

	/**
	 * Définit la valeur de la propriété validTimeStateKey.
	 * 
	 * @param value allowed object is {@link IndexMetadata }
	 * 
	 */
	public void setValidTimeStateKey(IndexMetadata value) {
		this.validTimeStateKey = value;
	}

	/**
	 * Obtient la valeur de la propriété validToField.
	 * 
	 * @return possible object is {@link DataFieldMetadata }
	 * 
	 */
	public DataFieldMetadata getValidToField() {
		return validToField;
	}

	/**
	 * Définit la valeur de la propriété validToField.
	 * 
	 * @param value allowed object is {@link DataFieldMetadata }
	 * 
	 */
	public void setValidToField(DataFieldMetadata value) {
		this.validToField = value;
	}

	/**
	 * Obtient la valeur de la propriété visible.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isVisible() {
		return visible;
	}

	/**
	 * Définit la valeur de la propriété visible.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setVisible(Boolean value) {
		this.visible = value;
	}

}
