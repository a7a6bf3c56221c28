package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding; every element below is listed in propOrder, and adding a field without
 * listing it there makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListPageMetadata",
		propOrder = { "actionPaneControl", "applyExternalContext", "caption", "customFilterGroupControl", "fields",
				"interactionClassName", "isAutoQueryDateRange", "multiSelectionEnabled", "name", "partReferences",
				"queryName", "rowsToDisplayInListPage", "workflowDatasource", "workflowEnabled", "workflowType" })
public class ListPageMetadata extends MetadataBase implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlElement(name = "ActionPaneControl", nillable = true)
	protected ActionPaneControlMetadata actionPaneControl;
	// Boolean flags use the wrapper type so an element missing from the response stays null rather
	// than defaulting to false; callers must null-check before unboxing.
	@XmlElement(name = "ApplyExternalContext")
	protected Boolean applyExternalContext;
	@XmlElement(name = "Caption", nillable = true)
	protected String caption;
	@XmlElement(name = "CustomFilterGroupControl", nillable = true)
	protected CustomFilterGroupMetadata customFilterGroupControl;
	// Collection-valued elements are wrapper objects, not lists, and may be null when the service
	// sends nil or omits them.
	@XmlElement(name = "Fields", nillable = true)
	protected ArrayOfFieldControlMetadata fields;
	@XmlElement(name = "InteractionClassName", nillable = true)
	protected String interactionClassName;
	@XmlElement(name = "IsAutoQueryDateRange")
	protected Boolean isAutoQueryDateRange;
	@XmlElement(name = "MultiSelectionEnabled")
	protected Boolean multiSelectionEnabled;
	@XmlElement(name = "Name", nillable = true)
	protected String name;
	@XmlElement(name = "PartReferences", nillable = true)
	protected ArrayOfPartReferenceMetadata partReferences;
	@XmlElement(name = "QueryName", nillable = true)
	protected String queryName;
	// Integer wrapper keeps "not sent" as null; unboxing an absent value throws
	// NullPointerException.
	@XmlElement(name = "RowsToDisplayInListPage")
	protected Integer rowsToDisplayInListPage;
	@XmlElement(name = "WorkflowDatasource", nillable = true)
	protected String workflowDatasource;
	@XmlElement(name = "WorkflowEnabled")
	protected Boolean workflowEnabled;
	@XmlElement(name = "WorkflowType", nillable = true)
	protected String workflowType;

	/**
	 * Gets the value of the actionPaneControl property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ActionPaneControlMetadata }
	 *     
	 */
	public ActionPaneControlMetadata getActionPaneControl() {
		return actionPaneControl;
	}

	/**
	 * Sets the value of the actionPaneControl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ActionPaneControlMetadata }
	 *     
	 */
	public void setActionPaneControl(ActionPaneControlMetadata value) {
		this.actionPaneControl = value;
	}

	/**
	 * Gets the value of the applyExternalContext property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isApplyExternalContext() {
		return applyExternalContext;
	}

	/**
	 * Sets the value of the applyExternalContext property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setApplyExternalContext(Boolean value) {
		this.applyExternalContext = value;
	}

	/**
	 * Gets the value of the caption property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Sets the value of the caption property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCaption(String value) {
		this.caption = value;
	}

	/**
	 * Gets the value of the customFilterGroupControl property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CustomFilterGroupMetadata }
	 *     
	 */
	public CustomFilterGroupMetadata getCustomFilterGroupControl() {
		return customFilterGroupControl;
	}

	/**
	 * Sets the value of the customFilterGroupControl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CustomFilterGroupMetadata }
	 *     
	 */
	public void setCustomFilterGroupControl(CustomFilterGroupMetadata value) {
		this.customFilterGroupControl = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfFieldControlMetadata }
	 *     
	 */
	public ArrayOfFieldControlMetadata getFields() {
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfFieldControlMetadata }
	 *     
	 */
	public void setFields(ArrayOfFieldControlMetadata value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the interactionClassName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getInteractionClassName() {
		return interactionClassName;
	}

	/**
	 * Sets the value of the interactionClassName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setInteractionClassName(String value) {
		this.interactionClassName = value;
	}

	/**
	 * Gets the value of the isAutoQueryDateRange property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isIsAutoQueryDateRange() {
		return isAutoQueryDateRange;
	}

	/**
	 * Sets the value of the isAutoQueryDateRange property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setIsAutoQueryDateRange(Boolean value) {
		this.isAutoQueryDateRange = value;
	}

	/**
	 * Gets the value of the multiSelectionEnabled property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isMultiSelectionEnabled() {
		return multiSelectionEnabled;
	}

	/**
	 * Sets the value of the multiSelectionEnabled property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setMultiSelectionEnabled(Boolean value) {
		this.multiSelectionEnabled = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the partReferences property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ArrayOfPartReferenceMetadata }
	 *     
	 */
	public ArrayOfPartReferenceMetadata getPartReferences() {
		return partReferences;
	}

	/**
	 * Sets the value of the partReferences property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfPartReferenceMetadata }
	 *     
	 */
	public void setPartReferences(ArrayOfPartReferenceMetadata value) {
		this.partReferences = value;
	}

	/**
	 * Gets the value of the queryName property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getQueryName() {
		return queryName;
	}

	/**
	 * Sets the value of the queryName property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setQueryName(String value) {
		this.queryName = value;
	}

	/**
	 * Gets the value of the rowsToDisplayInListPage property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getRowsToDisplayInListPage() {
		return rowsToDisplayInListPage;
	}

	/**
	 * Sets the value of the rowsToDisplayInListPage property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setRowsToDisplayInListPage(Integer value) {
		this.rowsToDisplayInListPage = value;
	}

	/**
	 * Gets the value of the workflowDatasource property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getWorkflowDatasource() {
		return workflowDatasource;
	}

	/**
	 * Sets the value of the workflowDatasource property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkflowDatasource(String value) {
		this.workflowDatasource = value;
	}

	/**
	 * Gets the value of the workflowEnabled property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isWorkflowEnabled() {
		return workflowEnabled;
	}

	/**
	 * Sets the value of the workflowEnabled property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setWorkflowEnabled(Boolean value) {
		this.workflowEnabled = value;
	}

	/**
	 * Gets the value of the workflowType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getWorkflowType() {
		return workflowType;
	}

	/**
	 * Sets the value of the workflowType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkflowType(String value) {
		this.workflowType = value;
	}

}
