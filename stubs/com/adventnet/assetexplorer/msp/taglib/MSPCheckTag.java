// Stand-in for the framework's msp:isMSP tag: includes its body only under an MSP licence.
package com.adventnet.assetexplorer.msp.taglib;

import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class MSPCheckTag extends BodyTagSupport {

  public int doStartTag() {
    return show() ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }

  protected boolean show() {
    return ServiceDeskUtil.getInstance().isMSPLicense();
  }
}
