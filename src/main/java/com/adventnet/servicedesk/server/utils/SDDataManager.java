/*
 * Supplies branding values through one shared instance: a fixed product name, and rebrand settings
 * looked up by NAME in RebrandSettings through DBUtilities.
 */
package com.adventnet.servicedesk.server.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.servicedesk.utils.DBUtilities;

import java.sql.SQLException;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;

public class SDDataManager {

  private static final SDDataManager INSTANCE = new SDDataManager();

  public static SDDataManager getInstance() {
    return INSTANCE;
  }

  public String getProductName(HttpServletRequest request) {
    return "Help Desk";
  }

  public HashMap<String, Object> getRebrandProperties(String name) throws SQLException {
    Object value = DBUtilities.getInstance().getResultObject("RebrandSettings",
        new Criteria(Column.getColumn("RebrandSettings", "NAME"), name, 0), "VALUE");
    // A missing row gives null rather than an empty map, so callers can tell an unset setting from
    // a set one.
    if (value == null) {
      return null;
    }
    HashMap<String, Object> properties = new HashMap<String, Object>();
    properties.put("value", value);
    return properties;
  }
}
