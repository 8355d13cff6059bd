/*
 * Shared entry point for site lookups and the licence check. getSiteName reads SITENAME from
 * SiteDefinition by SITEID through DBUtilities, returning null when there is no such site.
 * getSDAuthorizationUtil returns one authorization helper for all callers.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;

import java.sql.SQLException;

public class ServiceDeskUtil {

  private static final ServiceDeskUtil INSTANCE = new ServiceDeskUtil();
  private static final SDAuthorizationUtil AUTHORIZATION_UTIL = new SDAuthorizationUtil();

  public static SDAuthorizationUtil getSDAuthorizationUtil() {
    return AUTHORIZATION_UTIL;
  }

  public static ServiceDeskUtil getInstance() {
    return INSTANCE;
  }

  public String getSiteName(Long siteId) throws SQLException {
    return (String) DBUtilities.getInstance().getResultObject("SiteDefinition",
        new Criteria(Column.getColumn("SiteDefinition", "SITEID"), siteId, 0), "SITENAME");
  }

  // No MSP licence is installed.
  public boolean isMSPLicense() {
    return false;
  }
}
