/*
 * Checks a permission by asking the request whether its user holds a container role of that name.
 */
package com.adventnet.servicedesk.utils;

import javax.servlet.http.HttpServletRequest;

public class SDAuthorizationUtil {

  public boolean isUserPermitted(HttpServletRequest request, String permission) {
    return request.isUserInRole(permission);
  }
}
