// Stand-in for the framework's query Criteria: one column equal to one value.
// The comparator is always 0 (equal) here, the only one the page uses.
package com.adventnet.ds.query;

public class Criteria {

  private final Column column;
  private final Object value;

  public Criteria(Column column, Object value, int comparator) {
    this.column = column;
    this.value = value;
  }

  public Column getColumn() {
    return column;
  }

  public Object getValue() {
    return value;
  }
}
