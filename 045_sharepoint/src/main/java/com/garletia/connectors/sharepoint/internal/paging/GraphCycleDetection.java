/*
 * Keeps a directed weighted graph as an adjacency map and checks each new edge with a depth-first
 * search from its target; if that search reaches the source, the edge is refused.
 */
package com.garletia.connectors.sharepoint.internal.paging;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A directed graph refusing (IllegalArgumentException) any edge that would close a cycle. */
public class GraphCycleDetection<T> {

  /**
   * Nodes in insertion order, each mapped to its successors and edge weights.
   */
  private final Map<T, Map<T, Double>> edges = new LinkedHashMap<>();

  public void addNode(T node) {
    edges.computeIfAbsent(node, n -> new HashMap<>());
  }

  public void addEdge(T from, T to, double weight) {
    addNode(from);
    addNode(to);
    // Example: with a→b and b→c, adding c→a searches from a, reaches c and throws; both endpoints
    // stay added even then. Re-adding an existing edge passes and replaces its weight.
    if (from.equals(to) || reaches(to, from)) {
      throw new IllegalArgumentException("Edge " + from + " -> " + to + " would close a cycle");
    }
    edges.get(from).put(to, weight);
  }

  private boolean reaches(T start, T target) {
    Set<T> seen = new HashSet<>();
    Deque<T> todo = new ArrayDeque<>();
    todo.push(start);
    while (!todo.isEmpty()) {
      T node = todo.pop();
      if (node.equals(target)) {
        return true;
      }
      if (seen.add(node)) {
        todo.addAll(edges.getOrDefault(node, Map.of()).keySet());
      }
    }
    return false;
  }
}
