/*
 * Holds the current user's login name separately for each thread, behind one shared instance;
 * LoginNameFilter sets it per request and clears it afterwards.
 */
package com.adventnet.servicedesk.utils;

public class HdServiceDeskUtil {

  private static final HdServiceDeskUtil INSTANCE = new HdServiceDeskUtil();
  private static final ThreadLocal<String> LOGIN_NAME = new ThreadLocal<String>();

  public static HdServiceDeskUtil getInstance() {
    return INSTANCE;
  }

  public void setLoginName(String loginName) {
    LOGIN_NAME.set(loginName);
  }

  public String getLoginName() {
    return LOGIN_NAME.get();
  }
}
