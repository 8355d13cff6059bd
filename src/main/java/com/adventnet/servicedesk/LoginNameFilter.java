/*
 * Stores the container-authenticated user name in HdServiceDeskUtil's per-thread slot before the
 * rest of the chain runs, and clears it once the chain returns.
 */
package com.adventnet.servicedesk;

import com.adventnet.servicedesk.utils.HdServiceDeskUtil;

import java.io.IOException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

// Hands the signed-in user's name to HdServiceDeskUtil for the request's thread.
public class LoginNameFilter implements Filter {

  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
      throws IOException, ServletException {
    HdServiceDeskUtil.getInstance().setLoginName(((HttpServletRequest) request).getRemoteUser());
    try {
      chain.doFilter(request, response);
    } finally {
      // Done in finally, even if the chain throws, so a reused thread never carries this user's
      // name into another request.
      HdServiceDeskUtil.getInstance().setLoginName(null);
    }
  }
}
