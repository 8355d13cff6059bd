/*
 * Opens a new JDBC connection on every call, using the sdp.db.url property with a local PostgreSQL
 * default. getResultObject selects one column from a table where the criteria's column equals its
 * value, with the value bound as a parameter.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DBUtilities {

  private static final DBUtilities INSTANCE = new DBUtilities();

  public static DBUtilities getInstance() {
    return INSTANCE;
  }

  public static Connection getConnection() throws SQLException {
    Properties props = new Properties();
    // lets a value given as a String, such as a DEPTID, match a BIGINT column
    props.setProperty("stringtype", "unspecified");
    return DriverManager.getConnection(System.getProperty("sdp.db.url", "jdbc:postgresql://localhost:5432/postgres?user=postgres"), props);
  }

  public Object getResultObject(String tableName, Criteria criteria, String columnName) throws SQLException {
    Column column = criteria.getColumn();
    // Only the value is bound; the table and column names go straight into the SQL text.
    String sql = "SELECT " + columnName + " FROM " + tableName
        + " WHERE " + column.getTableName() + "." + column.getColumnName() + " = ?";
    try (Connection con = getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
      ps.setObject(1, criteria.getValue());
      try (ResultSet rs = ps.executeQuery()) {
        // If several rows match, only the first one the database returns is used, and no match
        // gives null.
        return rs.next() ? rs.getObject(1) : null;
      }
    }
  }
}
