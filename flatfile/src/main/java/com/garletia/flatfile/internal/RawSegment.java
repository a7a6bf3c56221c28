// Own code: one segment as read from the data: tag and values (element -> repetitions -> components).
package com.garletia.flatfile.internal;

import java.util.ArrayList;
import java.util.List;

public final class RawSegment {
  public final String tag;
  /** Ordinal of the segment in the whole input, from 1. */
  public final int number;
  /** Values by element position (index 0 = first element); each a list of repetitions of component lists. */
  public final List<List<List<String>>> elements = new ArrayList<>();
  /** Whether the value at an element position was written as a composite (held a component separator). */
  public final List<Boolean> composite = new ArrayList<>();

  public RawSegment(String tag, int number) {
    this.tag = tag;
    this.number = number;
  }

  /** First repetition, first component of the element at a 1-based position, or "" when absent. */
  public String simple(int position) {
    // Positions past the last element read as "", since trailing elements are often left out of
    // the data.
    if (position > elements.size()) return "";
    List<List<String>> reps = elements.get(position - 1);
    if (reps.isEmpty() || reps.get(0).isEmpty()) return "";
    return reps.get(0).get(0);
  }

  /** Makes sure the element, repetition and component slots exist, and returns the component list. */
  public List<String> slot(int element, int repetition) {
    // Grows elements and composite together so both lists always have the same length; new
    // elements start as non-composite. For example, slot(3, 2) on an empty segment adds three
    // elements and two repetitions to the third.
    while (elements.size() < element) {
      elements.add(new ArrayList<>());
      composite.add(Boolean.FALSE);
    }
    List<List<String>> reps = elements.get(element - 1);
    while (reps.size() < repetition) reps.add(new ArrayList<>());
    // A new component list is empty; the caller fills it.
    return reps.get(repetition - 1);
  }

  @Override
  public String toString() {
    return tag + elements;
  }
}
