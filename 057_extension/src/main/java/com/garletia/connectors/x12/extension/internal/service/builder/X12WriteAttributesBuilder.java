/*
 * Turns a nested map describing transaction sets into an X12WriteAttributes that lists
 * interchange, group and set control numbers. build hands the "TransactionSets" entry to
 * getTransactions, which recurses through maps and lists. Each map holding Group, Interchange or
 * SetHeader goes to getTransaction, which flattens it into a TransactionNumbers record. build then
 * keeps only the records that share the first record's interchange number and merges them into
 * functional groups.
 */
package com.garletia.connectors.x12.extension.internal.service.builder;

import com.garletia.connectors.x12.extension.api.FunctionalGroup;
import com.garletia.connectors.x12.extension.api.X12WriteAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

public class X12WriteAttributesBuilder {

  public X12WriteAttributes build(Map<String, Object> data) {
    // If there is no TransactionSets entry, or no transaction maps are found under it, the empty
    // X12WriteAttributes at the end is returned.
    if (data.containsKey("TransactionSets")) {
      Map<String, Object> transactionSets = (Map<String, Object>) data.getOrDefault("TransactionSets", new HashMap<>());
      List<TransactionNumbers> transactionNumbers = getTransactions(transactionSets, new ArrayList<>(), "");
      if (transactionNumbers != null && !transactionNumbers.isEmpty()) {
        TransactionNumbersResultBuilder resultBuilder = new TransactionNumbersResultBuilder();
        // Example: the records (ISA13 "1", GS06 "5", key "850", ST02 "0001"), ("1", "5", "850",
        // "0002") and ("2", "7", "810", "0001") give interchange "1" with one group 5/"850" whose
        // sets are [0001, 0002]; the third record is dropped.
        resultBuilder.withInterchangeControlNumber(transactionNumbers.get(0).interchangeNumber);
        resultBuilder.withFunctionGroups(new ArrayList<>());
        for (TransactionNumbers numbers : transactionNumbers) {
          // String.valueOf turns a missing number into the text "null" rather than null, so this
          // equals never throws, and records that lack ISA13 still match one another.
          if (numbers.interchangeNumber.equals(resultBuilder.getInterchangeControlNumber())) {
            // Groups are matched on both GS06 and the enclosing map key, so the same group number
            // under two keys gives two groups; the group code comes from the first record only.
            Optional<FunctionalGroup> group = resultBuilder.getFunctionGroups().stream()
                .filter(functionalGroup -> functionalGroup.getGroupControlNumber().equals(numbers.groupNumber) && functionalGroup
                    .getId().equals(numbers.id))
                .findFirst();
            if(group.isPresent()){
              group.get().getSets().add(numbers.setNumber);
            } else {
              FunctionalGroup groupItem = new FunctionalGroupBuilder().withGroupCode(numbers.groupCode)
                  .withGroupControlNumber(numbers.groupNumber)
                  .withId(numbers.id)
                  .withSets(new ArrayList<>(Arrays.asList(numbers.setNumber)))
                  .build();
              resultBuilder.getFunctionGroups().add(groupItem);
            }
          }
        }
        return new X12WriteAttributes(resultBuilder.build());
      }
    }
    return new X12WriteAttributes();
  }

  /**
   * Fills the passed list and also returns it. key is the nearest enclosing map key, and list
   * items inherit it, so the top call's empty key only reaches items that sit under no map entry.
   */
  private List<TransactionNumbers> getTransactions(Object data, List<TransactionNumbers> numbers, String key) {
    if (data instanceof Map<?, ?>) {
      Map<String, Object> map = (Map<String, Object>) data;
      // Any one of these three keys marks a transaction map, and its contents are not searched
      // further, so transactions nested inside it are not collected.
      if (map.containsKey("Group") || map.containsKey("Interchange") || map.containsKey("SetHeader")) {
        TransactionNumbers trans = getTransaction(map, key);
        numbers.add(trans);
      } else {
        for (Entry<String, Object> kv : map.entrySet()) {
          getTransactions(kv.getValue(), numbers, kv.getKey());
        }
      }
    } else if (data instanceof List<?>) {
      List<Object> list = (List<Object>) data;
      for (Object item : list) {
        getTransactions(item, numbers, key);
      }
    }
    return numbers;
  }

  private TransactionNumbers getTransaction(Map<String, Object> data, String key) {
    TransactionNumbers result = new TransactionNumbers();
    result.id = key;
    // A missing section becomes an empty map and its numbers read "null"; a section that is
    // present but not a map throws ClassCastException.
    Map<String, Object> group = (Map<String, Object>) data.getOrDefault("Group", new HashMap<>());
    result.groupNumber = String.valueOf(group.getOrDefault("GS06", null));
    result.groupCode = String.valueOf(group.getOrDefault("GS01", null));
    Map<String, Object> interchange = (Map<String, Object>) data.getOrDefault("Interchange", new HashMap<>());
    result.interchangeNumber = String.valueOf(interchange.getOrDefault("ISA13", null));
    Map<String, Object> setHeader = (Map<String, Object>) data.getOrDefault("SetHeader", new HashMap<>());
    result.setNumber = String.valueOf(setHeader.getOrDefault("ST02", null));
    return result;
  }

  static class TransactionNumbers {
    public String groupCode, groupNumber, interchangeNumber, setNumber, id;
  }
}
