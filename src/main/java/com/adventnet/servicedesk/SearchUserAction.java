/*
 * Serves the requester search. It first counts users whose first name contains the search text,
 * ignoring case. It then fetches one page of five of them with email and department. Both results
 * go to the view as a CVTableModel, along with the start index and search text. The count and the
 * page share the MATCHING clause, so they agree on which users match.
 */
package com.adventnet.servicedesk;

import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.utils.DBUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class SearchUserAction extends Action {

  private static final int RECORDS_PER_PAGE = 5;
  private static final String[] COLUMNS = {"AaaUser.USER_ID", "AaaUser.FIRST_NAME",
      "AaaContactInfo.EMAILID", "DepartmentDefinition.DEPTNAME", "DepartmentDefinition.DEPTID"};
  /**
   * STRPOS matches the text literally, so % and _ are not wildcards, and an empty search matches
   * every user with a first name. The LEFT JOINs keep users with no contact or department, whose
   * values come back null.
   */
  private static final String MATCHING = " FROM AaaUser"
      + " LEFT JOIN AaaContactInfo ON AaaContactInfo.USER_ID = AaaUser.USER_ID"
      + " LEFT JOIN DepartmentDefinition ON DepartmentDefinition.DEPTID = AaaUser.DEPTID"
      + " WHERE STRPOS(LOWER(AaaUser.FIRST_NAME), LOWER(?)) > 0";

  public ActionForward execute(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String searchStr = (String) ((DynaActionForm) form).get("woReqName");
    if (searchStr == null) {
      searchStr = "";
    }
    String startParam = request.getParameter("startIndex");
    // startIndex is 1-based and defaults to the first page, and a non-numeric value throws
    // NumberFormatException.
    int startIndex = startParam == null ? 1 : Integer.parseInt(startParam);

    long total;
    List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
    // Ordering by name and then USER_ID gives every user a fixed place, so equal names cannot swap
    // between pages.
    try (Connection con = DBUtilities.getConnection();
        PreparedStatement count = con.prepareStatement("SELECT COUNT(*)" + MATCHING);
        PreparedStatement page = con.prepareStatement("SELECT " + String.join(", ", COLUMNS) + MATCHING
            + " ORDER BY AaaUser.FIRST_NAME, AaaUser.USER_ID LIMIT ? OFFSET ?")) {
      count.setString(1, searchStr);
      try (ResultSet rs = count.executeQuery()) {
        rs.next();
        total = rs.getLong(1);
      }
      page.setString(1, searchStr);
      page.setInt(2, RECORDS_PER_PAGE);
      // OFFSET counts from zero, so startIndex 6 skips 5 rows and returns matches 6 to 10.
      page.setInt(3, startIndex - 1);
      try (ResultSet rs = page.executeQuery()) {
        while (rs.next()) {
          HashMap<String, Object> row = new HashMap<String, Object>();
          for (int i = 0; i < COLUMNS.length; i++) {
            // Result column i+1 is COLUMNS[i] because the SELECT lists them in that order, and
            // each row is keyed by the qualified column name.
            row.put(COLUMNS[i], rs.getObject(i + 1));
          }
          rows.add(row);
        }
      }
    }
    request.setAttribute("model", new CVTableModel(rows, total));
    request.setAttribute("startIndex", Integer.valueOf(startIndex));
    request.setAttribute("searchStr", searchStr);
    return mapping.findForward("success");
  }
}
