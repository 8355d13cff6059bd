/*
 * Escapes text for HTML by turning &, <, >, double quote and single quote into entities. It also
 * encodes text for URLs as UTF-8 form data, where a space becomes +.
 */
package com.manageengine.servicedesk.security;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class XSSEncoder {

  private static final XSSEncoder INSTANCE = new XSSEncoder();

  public static XSSEncoder getInstance() {
    return INSTANCE;
  }

  public String encodeHTML(String text) {
    // For example, "Sales & <Ops>" becomes "Sales &amp; &lt;Ops&gt;"; a null text throws
    // NullPointerException.
    StringBuilder encoded = new StringBuilder(text.length());
    for (char c : text.toCharArray()) {
      switch (c) {
        case '&': encoded.append("&amp;"); break;
        case '<': encoded.append("&lt;"); break;
        case '>': encoded.append("&gt;"); break;
        case '"': encoded.append("&quot;"); break;
        case '\'': encoded.append("&#39;"); break;
        default: encoded.append(c);
      }
    }
    return encoded.toString();
  }

  public String encodeURL(String text) {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }
}
