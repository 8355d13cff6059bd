// Stand-in for the framework's msp:isNotMSP tag: includes its body only without an MSP licence.
package com.adventnet.assetexplorer.msp.taglib;

import com.adventnet.servicedesk.utils.ServiceDeskUtil;

public class NotMSPCheckTag extends MSPCheckTag {

  protected boolean show() {
    return !ServiceDeskUtil.getInstance().isMSPLicense();
  }
}
