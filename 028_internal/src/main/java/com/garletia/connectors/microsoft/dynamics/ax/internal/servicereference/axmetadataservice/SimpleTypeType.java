package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour simpleType complex type.
 * 
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="simpleType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}annotated">
 *       &lt;choice>
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}restriction"/>
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}list"/>
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}union"/>
 *       &lt;/choice>
 *       &lt;attribute name="final" type="{http://www.w3.org/2001/XMLSchema}simpleDerivationSet" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
		name = "simpleType",
		namespace = "http://www.w3.org/2001/XMLSchema",
		propOrder = {
				"union",
				"list",
				"restriction"
		})
@XmlSeeAlso({
		// JAXB uses these subclasses when it binds this abstract type, so a new concrete subtype
		// must also be listed here.
		LocalSimpleType.class,
		SimpleType.class
})
public abstract class SimpleTypeType extends Annotated
		implements Serializable {

	private static final long serialVersionUID = 1L;
	// The schema defines a choice between union, list and restriction, so normally at most one of
	// the three fields is set; the setters do not enforce this.
	protected Union union;
	// This List is the generated schema type List from the same package, not java.util.List, which
	// is why the other class in this package writes java.util.List in full.
	protected List list;
	protected Restriction restriction;
	// The leading underscore is needed because "final" is a Java keyword; the XML attribute name
	// stays "final".
	@XmlAttribute(name = "final")
	protected SimpleDerivationSet _final;
	@XmlAttribute(name = "name")
	protected NCName name;

	/**
	 * Obtient la valeur de la propriété union.
	 * 
	 * @return possible object is {@link Union }
	 * 
	 */
	public Union getUnion() {
		return union;
	}

	/**
	 * Définit la valeur de la propriété union.
	 * 
	 * @param value allowed object is {@link Union }
	 * 
	 */
	public void setUnion(Union value) {
		this.union = value;
	}

	/**
	 * Obtient la valeur de la propriété list.
	 * 
	 * @return possible object is {@link List }
	 * 
	 */
	public List getList() {
		return list;
	}

	/**
	 * Définit la valeur de la propriété list.
	 * 
	 * @param value allowed object is {@link List }
	 * 
	 */
	public void setList(List value) {
		this.list = value;
	}

	/**
	 * Obtient la valeur de la propriété restriction.
	 * 
	 * @return possible object is {@link Restriction }
	 * 
	 */
	public Restriction getRestriction() {
		return restriction;
	}

	/**
	 * Définit la valeur de la propriété restriction.
	 * 
	 * @param value allowed object is {@link Restriction }
	 * 
	 */
	public void setRestriction(Restriction value) {
		this.restriction = value;
	}

	/**
	 * Obtient la valeur de la propriété final.
	 * 
	 * @return possible object is {@link SimpleDerivationSet }
	 * 
	 */
	public SimpleDerivationSet getFinal() {
		return _final;
	}

	/**
	 * Définit la valeur de la propriété final.
	 * 
	 * @param value allowed object is {@link SimpleDerivationSet }
	 * 
	 */
	public void setFinal(SimpleDerivationSet value) {
		this._final = value;
	}

	/**
	 * Obtient la valeur de la propriété name.
	 * 
	 * @return possible object is {@link NCName }
	 * 
	 */
	public NCName getName() {
		return name;
	}

	/**
	 * Définit la valeur de la propriété name.
	 * 
	 * @param value allowed object is {@link NCName }
	 * 
	 */
	public void setName(NCName value) {
		this.name = value;
	}

}
