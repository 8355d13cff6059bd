/*
 * Hands out one AccountUtil that is created when the class loads.
 */
package com.adventnet.servicedesk.utils;

public class MSPFactory {

  private static final AccountUtil ACCOUNT_UTIL = new AccountUtil();

  public static AccountUtil getAccountUtil() {
    return ACCOUNT_UTIL;
  }
}
