// Stand-in for the framework's CVTableModel: one page of rows and the total count of matches.
package com.adventnet.model.table;

import java.util.HashMap;
import java.util.List;

public class CVTableModel {

  private final List<HashMap<String, Object>> rows;
  private final long totalRecordsCount;

  public CVTableModel(List<HashMap<String, Object>> rows, long totalRecordsCount) {
    this.rows = rows;
    this.totalRecordsCount = totalRecordsCount;
  }

  public long getTotalRecordsCount() {
    return totalRecordsCount;
  }

  public int getRowCount() {
    return rows.size();
  }

  public Object getRow(int index) {
    return rows.get(index);
  }
}
