/*
 * Looks up account data with one equality query each through DBUtilities: a site's ACCOUNTID from
 * SiteDefinition, and an account's name from AccountDefinition. Each returns null when no row
 * matches.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;

import java.sql.SQLException;

public class AccountUtil {

  public Long getAccountForSite(Long siteId) throws SQLException {
    return (Long) DBUtilities.getInstance().getResultObject("SiteDefinition",
        new Criteria(Column.getColumn("SiteDefinition", "SITEID"), siteId, 0), "ACCOUNTID");
  }

  public String getAccountName(Long accountId) throws SQLException {
    return (String) DBUtilities.getInstance().getResultObject("AccountDefinition",
        new Criteria(Column.getColumn("AccountDefinition", "ACCOUNTID"), accountId, 0), "ACCOUNTNAME");
  }
}
