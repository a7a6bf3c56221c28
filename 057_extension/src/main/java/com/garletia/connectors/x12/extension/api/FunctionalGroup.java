package com.garletia.connectors.x12.extension.api;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/*
 * Functional Groups. A Functional Group consists of Transaction Sets
 * in the same Functional Group syntax; Functional Group is
 * bounded by a header (GS) and a trailer (GE) segment. 
 * 
 * When a Functional Group is used, the header (GS) and trailer (GE) segments
 * function as envelopes.
 */
public class FunctionalGroup implements Serializable {
  
  private static final long serialVersionUID = -7876400735207273027L;

  @Parameter
	private String groupCode;
	@Parameter
	private String groupControlNumber;
	@Parameter
	private String id;
	@Parameter
	private List<String> sets;
  
  public String getGroupCode() {
		return groupCode;
	}

	public String getGroupControlNumber() {
		return groupControlNumber;
	}

	public String getId() {
		return id;
	}

	public List<String> getSets() {
		// The list is returned as stored, so callers share it with this group and with equals and
		// hashCode.
		return sets;
	}

	public FunctionalGroup() {
  }
	
	/**
	 * No argument is checked or copied; null fields are allowed and compare equal to other nulls.
	 */
	public FunctionalGroup(String groupCode, String groupControlNumber, String id, List<String> sets) {
    this.groupCode = groupCode;
    this.groupControlNumber = groupControlNumber;
    this.id = id;
    this.sets = sets;
  }

	/**
	 * Equality needs the same concrete class and equal code, control number, id and set list in
	 * order.
	 */
	@Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FunctionalGroup that = (FunctionalGroup) o;
    return Objects.equals(groupCode, that.groupCode) &&
      Objects.equals(groupControlNumber, that.groupControlNumber) &&
      Objects.equals(id, that.id) &&
      Objects.equals(sets, that.sets);
  }

  /**
   * Uses the same four fields as equals, so equal groups always hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(groupCode, groupControlNumber, id, sets);
  }
}
