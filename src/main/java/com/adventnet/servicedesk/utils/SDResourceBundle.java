/*
 * Reads text from the ServiceDeskResources bundle chosen for the request's locale; a missing key
 * makes ResourceBundle throw MissingResourceException.
 */
package com.adventnet.servicedesk.utils;

import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

public class SDResourceBundle {

  private final ResourceBundle bundle;

  public SDResourceBundle(HttpServletRequest request) {
    bundle = ResourceBundle.getBundle("ServiceDeskResources", request.getLocale());
  }

  public String getString(String key) {
    return bundle.getString(key);
  }
}
