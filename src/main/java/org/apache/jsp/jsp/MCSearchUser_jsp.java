/*
 * Renders the mobile requester-search page. It writes an HTML head whose stylesheet depends on the
 * user agent, then a header bar with a logo and the logged-in name, and a breadcrumb row chosen
 * from the servlet path. After that come a Struts form posting to /SearchUser.do, two table rows
 * for each row of the "model" request attribute, and a first/previous/next/last pager. _jspInit
 * fills the four tag-handler pools and the expression-factory and instance-manager fields.
 * _jspService borrows handlers from those pools for each request and hands them back with reuse,
 * and _jspDestroy releases the pools. A CVTableModel must be in the "model" request attribute
 * before a request reaches this page; "startIndex" and "searchStr" are optional attributes.
 */
package org.apache.jsp.jsp;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.model.table.CVTableModel;
import com.adventnet.servicedesk.server.utils.SDDataManager;
import com.adventnet.servicedesk.utils.DBUtilities;
import com.adventnet.servicedesk.utils.HdServiceDeskUtil;
import com.adventnet.servicedesk.utils.MSPFactory;
import com.adventnet.servicedesk.utils.SDAuthorizationUtil;
import com.adventnet.servicedesk.utils.SDResourceBundle;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;
import com.manageengine.servicedesk.security.XSSEncoder;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Servlet page class; the servlet container calls _jspInit once, _jspService per request and
 * _jspDestroy at shutdown, all through HttpJspBase.
 */
public final class MCSearchUser_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory used to obtain and release the per-request PageContext and to reach the
   * application's expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment path to a Long stamp; getDependants hands it to the JSP container,
   * which uses it to track which fragments this page depends on.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 4 matches the four fragment entries put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(4);
    _jspx_dependants.put("/jsp/MCListViewNavigator.jspf", Long.valueOf(1450126800000L));
    _jspx_dependants.put("/jsp/MCIncludes.jspf", Long.valueOf(1450126800000L));
    _jspx_dependants.put("/jsp/MCLinks.jspf", Long.valueOf(1450126800000L));
    _jspx_dependants.put("/jsp/MCHeader.jspf", Long.valueOf(1450126800000L));
  }

  /**
   * One pool per tag kind and attribute set; _jspService takes a handler with get, configures it,
   * and must give it back with reuse on every exit path, including the SKIP_PAGE returns.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fmsp_005fisMSP;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fmsp_005fisNotMSP;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so all callers see the same four entries.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request, because _jspService and _jspx_meth_html_005ftext_005f0
   * dereference these pools without null checks.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fmsp_005fisMSP = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fmsp_005fisNotMSP = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Releases the handlers held by each of the four pools created in _jspInit.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.release();
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.release();
    _005fjspx_005ftagPool_005fmsp_005fisMSP.release();
    _005fjspx_005ftagPool_005fmsp_005fisNotMSP.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html; charset=UTF-8");
      // Arguments are no error page, a session required, an 8192-byte buffer and auto-flush; the
      // buffer is what lets the sendRedirect below still work after the blank lines above have
      // been written.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write("\n<head>\n");

	// Access check: every page except the login page needs the ViewRequests permission, otherwise
	// the client is redirected to the mobile error page.
	String context = request.getContextPath();

	SDAuthorizationUtil sdpAuthUtil = ServiceDeskUtil.getSDAuthorizationUtil();
	String pageReq = "";
	try{
		pageReq = request.getServletPath();
		// Takes the last path segment, so "/jsp/MCSearchUser.jsp" yields "MCSearchUser.jsp".
		String currentPage = pageReq.substring(pageReq.lastIndexOf("/")+1);

		if(!"MCLogin.jsp".equals(currentPage))
		{
			String fromMCInclude = request.getParameter("fromMCIncludes");
			// The empty branch lets the request continue; the error page itself passes when
			// reached with fromMCIncludes, which the redirect below always adds, so that redirect
			// cannot bounce back to itself.
			if(sdpAuthUtil.isUserPermitted(request,"ViewRequests") || ("MCAuthError.jsp".equals(currentPage) && fromMCInclude != null))
			{}
			else
			{
				response.sendRedirect(context+"/jsp/MCAuthError.jsp?fromMCIncludes=true");
				// Stops rendering right after the redirect; the finally block still releases the
				// page context.
				return;
			}
		}
	}
	catch(Exception e)
	{
            // Any exception in the check is only printed and the page goes on rendering.
            e.printStackTrace();
	}

  String agent = request.getHeader("user-agent");
  String contextPath = request.getContextPath();
  SDResourceBundle bnd = new SDResourceBundle(request);
	XSSEncoder xssEncoder = XSSEncoder.getInstance();
  // The iPhone stylesheet and a fixed 320-pixel viewport are chosen when "iphone" appears in the
  // lower-cased agent after its first character; any other or missing agent gets style_bb.css.
  if(agent!=null&&agent.toLowerCase().indexOf("iphone")>0)
  {
    
      out.write("\n  <meta name=\"viewport\" content=\"width=320,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_iphone.css\" rel=\"stylesheet\" type=\"text/css\" />  <!-- NO OUTPUTENCODING --> \n");

  }
  else
  {
    
      out.write("\n  <link href=\"");
      out.print(contextPath);
      out.write("/style/style_bb.css\" rel=\"stylesheet\" type=\"text/css\" /> <!-- NO OUTPUTENCODING --> \n");

  }

      out.write("\n<title>");
      // Title text comes from the product name the data manager returns for this request.
      out.print(SDDataManager.getInstance().getProductName(request));
      out.write("</title>\n</head>\n\n");
      out.write("\n\n<body>\n<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\t");
      out.write('\n');

  // Determines whether a login name is available for the header; names longer than 15 characters
  // are cut, so a 20-character name shows its first 15 characters followed by "..".
  boolean isUserLoggedIn = false;
  String headerLoginName = null;
  try
  {
    headerLoginName = HdServiceDeskUtil.getInstance().getLoginName();
    if(headerLoginName !=null)
    {
      if(headerLoginName.length() > 15)
        headerLoginName = headerLoginName.substring(0, 15) + ".." ;
      isUserLoggedIn = true;
    }
  }
  catch(Exception e)
  {}
	// Uses the default header logo unless the MOBILELOGO rebrand properties exist and carry a
	// non-null "value", which then replaces the whole URL.
	String logoUrl = contextPath+"/images/me-header-logo.gif";
	if ((SDDataManager.getInstance().getRebrandProperties("MOBILELOGO") != null) && (SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value") != null)) {
		logoUrl = (String) SDDataManager.getInstance().getRebrandProperties("MOBILELOGO").get("value");
	}

      out.write("\n<tr>\n\t\t<td class=\"topHeaderBG\">\n\t\t\t<table width=\"100%\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td><img src=\"");
      out.print(logoUrl);
      out.write("\" border=\"0\" /></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t");
// Logout link and shortened name are only written for a logged-in user; the name is HTML-encoded
// because it is user data.
if(isUserLoggedIn)
{
      out.write("\n\t\t\t\t\t<td width=\"46\" align=\"right\"><a class=\"logout\" href=\"");
      out.print(contextPath);
      out.write("/jsp/MCLogOut.jsp\"><nobr>");
      out.print(bnd.getString("sdp.header.logout"));
      out.write("</nobr></a></td>\t<!-- NO OUTPUTENCODING -->\t\t\t\t\t\n\t\t\t\t\t<td width=\"10\" class=\"homeseparator\">&nbsp;|</td>\t\t\t\t\t\n\t\t\t\t\t<td width=\"70\" class=\"logout\" style=\"color:#000;padding-right:5px;\">");
      out.print(xssEncoder.encodeHTML(headerLoginName));
      out.write("</td>\n\t\t\t\t\t");
}
      out.write("\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n</tr>\n");
      out.write('\n');
      out.write('\t');
      out.write("\n<tr>\n\t");

  // Breadcrumb row: always starts with a Home link, then adds entries chosen by the current file
  // name.
  String conPath = request.getContextPath();
  String servletPath = request.getServletPath();
  String fileName = servletPath.substring(servletPath.lastIndexOf("/")+1);
  // Request id normally comes from the WORKORDERID attribute; two pages read it from their own
  // parameter instead, and a non-numeric value makes new Long throw, which the outer catch passes
  // to handlePageException.
  Long requestId = (Long)request.getAttribute("WORKORDERID");
  if("MCWoMore.jsp".equals(fileName)){
	  requestId = request.getParameter("woID") != null ? new Long(request.getParameter("woID")) : null;
  }
  else if("MCAddWorkLog.jsp".equals(fileName))
  {
	requestId = request.getParameter("workOrderId") != null ? new Long(request.getParameter("workOrderId")) : null;
  }

      out.write("\n\t<td style=\"line-height:20px;\" height=\"20\" class=\"topNav\">\n\t\t<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/jsp/MCDashboard.jsp\">");
      out.print(bnd.getString("sdp.header.home"));
      out.write("</a>\t<!-- NO OUTPUTENCODING --> \n\t\t");

  // The first chain writes the middle crumb; the two later chains add the request id link and the
  // final title.
  if(fileName!=null){
	  if("MCDashBoardDetails.jsp".equals(fileName)){
      
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.common.dashboard"));
      out.write("\n\t\t\t");

	  }else if("MCWorkOrderListView.jsp".equals(fileName)){
	// List-view crumb defaults to the generic requests title and is replaced by a specific title
	// for the three known filter values.
	String lnkTitle = bnd.getString("sdp.header.requests");
	String filter = (String)request.getAttribute("filter"); 
	if(filter != null) {
		if("Overdue_Requester".equals(filter))
			lnkTitle = bnd.getString("sdp.mobileclient.dashboard.overdue.requests");
		else if("Overdue_User".equals(filter))
			lnkTitle = bnd.getString("sdp.home.summary.overDueRequestsTitle");	
		else if("Due_Today_User".equals(filter))
			lnkTitle = bnd.getString("sdp.home.summary.requestsDueTodayTitle");
	}
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(lnkTitle);
      out.write("\t<!-- NO OUTPUTENCODING --> \n\t\t\t");

	  }else if("MCWorkOrder.jsp".equals(fileName) || "MCAssignTech.jsp".equals(fileName) || "MCViewWorkOrder.jsp".equals(fileName) || "MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) 
	  || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) ||  "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)|| "MCSearchUser.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href=\"");
      out.print(conPath);
      out.write("/WOListView.do\">");
      out.print(bnd.getString("sdp.header.requests"));
      out.write("</a>\t\t<!-- NO OUTPUTENCODING --> \n\t\t\t");

	  }
	  // Detail pages also link back to the single request, using the requestId resolved above in
	  // the WorkOrder.do URL.
	  if("MCWoDetails.jsp".equals(fileName) || "MCWoMore.jsp".equals(fileName) || "MCDeleteReq.jsp".equals(fileName) || "MCCloseReq.jsp".equals(fileName) || "MCViewResolution.jsp".equals(fileName) || "MCAddResolution.jsp".equals(fileName) || "MCViewWorkLog.jsp".equals(fileName) || "MCAddWorkLog.jsp".equals(fileName)){

	String reqLink = conPath+"/WorkOrder.do"+"?woID="+requestId+"&mode=viewWO";
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;<a class=\"lnkblue\" href='");
      out.print(reqLink);
      out.write("'>Req Id : ");
      out.print(requestId);
      out.write("</a>\t<!-- NO I18N --> <!-- NO OUTPUTENCODING --> \n\t\t\t");

	  }
	  // Final, unlinked crumb naming the current page; this page matches the last branch and shows
	  // the search-requester title.
	  if("MCWorkOrder.jsp".equals(fileName)){
      
      out.write("\n\t\t\t \t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.addnew"));
      out.write("\n\t\t\t");

	  }else if("MCAssignTech.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.assigntitle"));
      out.write("\n\t\t\t");

	  }else if("MCViewWorkOrder.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

	  }else if("MCWoDetails.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.header2"));
      out.write("\n\t\t\t");

	  }else if("MCDeleteReq.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.deletetitle"));
      out.write("\n\t\t\t");

	  }else if("MCCloseReq.jsp".equals(fileName)){
      
      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewrequest.closerequest"));
      out.write("\n\t\t\t");

	  }else if("MCViewResolution.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewresolution.title"));
      out.write("\n\t\t\t");

	  }else if("MCAddResolution.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addresolution.title"));
      out.write("\n\t\t\t");

	  }else if("MCViewWorkLog.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.viewworklog.title"));
      out.write("\n\t\t\t");

	  }else if("MCAddWorkLog.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.addworklog.title"));
      out.write("\n\t\t\t");

	  }else if("MCSearchUser.jsp".equals(fileName)){

      out.write("\n\t\t\t\t&nbsp;>&nbsp;");
      out.print(bnd.getString("sdp.requests.searchrequester.title"));
      out.write("\n\t\t\t");

	  }
  } 

      out.write("\n\t</td>\n</tr>\n");
      out.write("\n\t<tr>\n\t\t<td style=\"padding:0px 4px;\">\n\t\t\t");
      //  html:form
      org.apache.struts.taglib.html.FormTag _jspx_th_html_005fform_005f0 = (org.apache.struts.taglib.html.FormTag) _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.get(org.apache.struts.taglib.html.FormTag.class);
      _jspx_th_html_005fform_005f0.setPageContext(_jspx_page_context);
      _jspx_th_html_005fform_005f0.setParent(null);
      _jspx_th_html_005fform_005f0.setAction("/SearchUser.do");
      int _jspx_eval_html_005fform_005f0 = _jspx_th_html_005fform_005f0.doStartTag();
      // The body runs unless doStartTag returns SKIP_BODY, and repeats only while doAfterBody asks
      // for EVAL_BODY_AGAIN.
      if (_jspx_eval_html_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n\t\t\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td colspan=\"2\" class=\"gstrip\" valign=\"top\">\n\t\t\t\t\t\t<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td width=\"8%\" class=\"txtblack\"><nobr>");
          out.print(bnd.getString("sdp.leftpanel.search.title"));
          out.write("</nobr></td>\n\t\t\t\t\t\t\t\t<td align=\"center\">\n\t\t\t\t\t\t\t\t\t");
          // A true result means the text tag asked to skip the rest of the page, so the service
          // returns at once.
          if (_jspx_meth_html_005ftext_005f0(_jspx_th_html_005fform_005f0, _jspx_page_context))
            return;
          out.write("\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td width=\"5%\"><input type=\"submit\" name=\"searchUser\" value=\"");
          out.print(bnd.getString("sdp.leftpanel.search.go"));
          out.write("\" class=\"btnsubmit\" style=\"margin-right:1px;\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t");

					// Each model row becomes one listing entry; recordCount is the number of rows
					// on this page, not the full total.
					CVTableModel model = (CVTableModel) request.getAttribute("model");
					int recordCount = model.getRowCount();
					String clasName = "evenRow";
					// Relative link prefix; the user id of each row is appended to it.
					String userDetails = "WorkOrder.do?mode=userSelected&userId=";

					for(int i=0;i<recordCount;i++){
						// Each row is a map from qualified column name to value; the loop below
						// picks out the fields it needs by key.
						HashMap hm = (HashMap)model.getRow(i);
						Iterator it = hm.keySet().iterator();
						String userId = null, userName = null, emailId = null, deptName = null, siteName = null, accountName = null;
						while(it.hasNext()){
							Object key = it.next();
							Object value = hm.get(key);
							System.out.println("key = "+key+"\t value = "+value);
							// Null values become the localised N.A text before matching, so a
							// field whose key is present is never null; a field whose key is
							// absent from the row stays null.
							if(value == null)
							{
							value = bnd.getString("sdp.common.N.A");
							}
							
							if("AaaUser.FIRST_NAME".equals(key.toString()))
							{
								userName = value.toString();
							}
							else if("AaaContactInfo.EMAILID".equals(key.toString()))
							{
								emailId = value.toString();
								// Long addresses are shortened: a 25-character address keeps its
								// first 19 characters plus "..", 21 in all.
								if((emailId != null) && (emailId.length() > 20)) {
									emailId = emailId.substring(0,19)+ "..";
								}
								// An empty address is shown as N.A instead of a blank cell.
								if((emailId != null) && ("".equals(emailId))) {
									emailId = bnd.getString("sdp.common.N.A");
								}
							}
							else if("DepartmentDefinition.DEPTNAME".equals(key.toString()))
							{
								deptName = value.toString();
							}
							else if("AaaUser.USER_ID".equals(key.toString()))
							{
								userId = value.toString();
							}
							else if(ServiceDeskUtil.getInstance().isMSPLicense() && "DepartmentDefinition.DEPTID".equals(key.toString()))
							{
								if(!bnd.getString("sdp.common.N.A").equals(value.toString())) {
									Long siteId = (Long)DBUtilities.getInstance().getResultObject("DepartmentDefinition",new Criteria(Column.getColumn("DepartmentDefinition", "DEPTID"),value.toString(),0),"SITEID");
									accountName = MSPFactory.getAccountUtil().getAccountName(MSPFactory.getAccountUtil().getAccountForSite(siteId));
									siteName = ServiceDeskUtil.getInstance().getSiteName(siteId);
								}
								else
								{
									accountName = "";
									siteName = "";
								}
							}
						}
						// Alternates row styling: even indexes (0, 2, ...) get no class, odd
						// indexes get "evenRow".
						if((i % 2 == 0) ) { 
							clasName = ""; 
						} 
						else { 
	 						clasName = "evenRow"; 
	 					}
	 					
      out.write("\n\t\t\t\t\t\t");
      //  msp:isMSP
      com.adventnet.assetexplorer.msp.taglib.MSPCheckTag _jspx_th_msp_005fisMSP_005f0 = (com.adventnet.assetexplorer.msp.taglib.MSPCheckTag) _005fjspx_005ftagPool_005fmsp_005fisMSP.get(com.adventnet.assetexplorer.msp.taglib.MSPCheckTag.class);
      _jspx_th_msp_005fisMSP_005f0.setPageContext(_jspx_page_context);
      _jspx_th_msp_005fisMSP_005f0.setParent(_jspx_th_html_005fform_005f0);
      int _jspx_eval_msp_005fisMSP_005f0 = _jspx_th_msp_005fisMSP_005f0.doStartTag();
      if (_jspx_eval_msp_005fisMSP_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_msp_005fisMSP_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // When the tag does not include its body directly, output is redirected into a
          // BodyContent for the tag, and popBody below restores the page writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_msp_005fisMSP_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_msp_005fisMSP_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t \t             <tr class=\"");
          out.print(clasName);
          out.write("\">\t\n\t\t\t\t\t \t             <td valign=\"top\"><a href=\"");
          // Link target is the fixed prefix plus this row's user id, for example
          // "WorkOrder.do?mode=userSelected&userId=" followed by the id.
          out.print(userDetails+userId);
          out.write("\" class=\"txtblack\">");
          out.print(xssEncoder.encodeHTML(userName));
          out.write("</a></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t \t\t             <td valign=\"top\" align=\"right\" class=\"txtblack\">");
          out.print(xssEncoder.encodeHTML(accountName));
          out.write("</td>\n\t\t\t\t \t             </tr>\n\t\t\t\t \t             <tr class=\"");
          out.print(clasName);
          out.write("\">\n\t\t\t\t\t \t             <td class=\"txtsmallblack\">");
          out.print(xssEncoder.encodeHTML(emailId));
          out.write("</td>\n\t\t\t\t\t \t             <td valign=\"top\" align=\"right\" class=\"txtsmallblack\" style=\"font-size:15px\">");
          out.print(xssEncoder.encodeHTML(deptName));
          out.write(',');
          out.write(' ');
          out.print(xssEncoder.encodeHTML(siteName));
          out.write("</td>\n\t\t\t\t \t             </tr>\n\t\t\t\t \t     ");
          int evalDoAfterBody = _jspx_th_msp_005fisMSP_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_msp_005fisMSP_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE ends the whole service, but the handler is returned to its pool first.
      if (_jspx_th_msp_005fisMSP_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _005fjspx_005ftagPool_005fmsp_005fisMSP.reuse(_jspx_th_msp_005fisMSP_005f0);
        return;
      }
      _005fjspx_005ftagPool_005fmsp_005fisMSP.reuse(_jspx_th_msp_005fisMSP_005f0);
      out.write("\n\t\t\t\t \t     ");
      //  msp:isNotMSP
      com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag _jspx_th_msp_005fisNotMSP_005f0 = (com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag) _005fjspx_005ftagPool_005fmsp_005fisNotMSP.get(com.adventnet.assetexplorer.msp.taglib.NotMSPCheckTag.class);
      _jspx_th_msp_005fisNotMSP_005f0.setPageContext(_jspx_page_context);
      _jspx_th_msp_005fisNotMSP_005f0.setParent(_jspx_th_html_005fform_005f0);
      int _jspx_eval_msp_005fisNotMSP_005f0 = _jspx_th_msp_005fisNotMSP_005f0.doStartTag();
      if (_jspx_eval_msp_005fisNotMSP_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_msp_005fisNotMSP_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_msp_005fisNotMSP_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_msp_005fisNotMSP_005f0.doInitBody();
        }
        do {
          out.write("\n\t\t\t\t\t\t<tr class=\"");
          out.print(clasName);
          out.write("\">\n\t\t\t\t\t\t\t<td valign=\"top\"><a href=\"");
          out.print(userDetails+userId);
          out.write("\" class=\"txtblack\">");
          out.print(xssEncoder.encodeHTML(userName));
          out.write("</a></td>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtblack\">");
          out.print(xssEncoder.encodeHTML(deptName));
          out.write("</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t<tr class=\"");
          out.print(clasName);
          out.write("\">\t\n\t\t\t\t\t\t\t<td class=\"txtsmallblack\">");
          out.print(xssEncoder.encodeHTML(emailId));
          out.write("</td>\n\t\t\t\t\t\t\t<td></td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_msp_005fisNotMSP_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_msp_005fisNotMSP_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_msp_005fisNotMSP_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _005fjspx_005ftagPool_005fmsp_005fisNotMSP.reuse(_jspx_th_msp_005fisNotMSP_005f0);
        return;
      }
      _005fjspx_005ftagPool_005fmsp_005fisNotMSP.reuse(_jspx_th_msp_005fisNotMSP_005f0);
      out.write("\n\t\t\t\t");
      
					}

					// With no rows on this page, a single "no requesters" message row is written
					// instead of entries.
					if(recordCount == 0)
					{
					
      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t<td align=\"center\" class=\"txtnormal\" style=\"padding:12px 5px\">");
      out.print(bnd.getString("sdp.admin.requester.norequesterschmessage"));
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t");

					}
				
      out.write("\n\t\t\t</table>\n\t\t\t");
          // The form body ends here; the pager that follows sits outside the form.
          int evalDoAfterBody = _jspx_th_html_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_html_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.reuse(_jspx_th_html_005fform_005f0);
        return;
      }
      _005fjspx_005ftagPool_005fhtml_005fform_0026_005faction.reuse(_jspx_th_html_005fform_005f0);
      out.write("\n\t\t</td>\n\t</tr>\n\t<tr>\n\t\t<td>\n\t\t\t");

		// Pager links point back to SearchUser.do; a non-empty search string is appended
		// URL-encoded as woReqName, so paging keeps the current filter.
		String action = "SearchUser.do";
		String searchParam = "";
		if(request.getAttribute("searchStr") != null && request.getAttribute("searchStr") != "") {
			searchParam ="&woReqName="+xssEncoder.encodeURL(String.valueOf(request.getAttribute("searchStr")));
		}
	
      out.write("\n\t\t\t");
      out.write('\n');
      out.write('\n');
 			
	 		// totalRecordCnt stays -1 and the pager is skipped when there is no model; five rows
	 		// per page is assumed for the previous and last links.
	 		int totalRecordCnt = -1; 
	 		int recordPerPage = 5; 
	 		int rowCount = 0;
	 		int startIndex = 1;
	 		// startIndex defaults to 1 and, if set, must be an Integer attribute.
	 		Object startObj = request.getAttribute("startIndex");
	 		if(startObj != null)
	 			startIndex = (Integer) startObj;
	 		int prevStartIndex = 1, nextStartIndex = 0, lastPageIndex = 0;
	 		boolean disableNext = false, disablePrev = false;
	 		
	 		CVTableModel model = (CVTableModel)request.getAttribute("model");
	 		if(model != null)
	 		{ 
		 		totalRecordCnt = (int) model.getTotalRecordsCount(); 
		 		rowCount = model.getRowCount();
		 		// The pager is drawn only when this page shows at least one row.
		 		if(rowCount != 0) {
				 		// Previous start is five back; from start 6 it is 1 and stays enabled,
				 		// from start 1 it is -4 and both first and previous are disabled.
				 		prevStartIndex = startIndex - recordPerPage; 
				 		if(prevStartIndex <= 0) 
				 			disablePrev = true; 
					 	// Next start follows the rows actually shown; start 6 with 5 rows gives
					 	// 11.
					 	nextStartIndex = startIndex + rowCount; 
					 	// Last-page start is the next multiple of five plus one, pulled back when
					 	// past the total: total 12 gives 11, total 10 gives 11, then 10-5+1 = 6.
					 	int quotient = totalRecordCnt/recordPerPage; 
					 	lastPageIndex = (quotient*recordPerPage)+1; 
					 	if(lastPageIndex > totalRecordCnt) 
					 		lastPageIndex = totalRecordCnt - recordPerPage + 1; 
					 	// Next and last are disabled once the next start exceeds the total, for
					 	// example start 6 with 5 rows out of 10.
					 	if(nextStartIndex > totalRecordCnt)
					 		disableNext = true;
						
				
      out.write("\n\t<table width=\"100%\" class=\"navbtnblock\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"3\"></td>\n\t\t\t\t\t\t<td><span class=\"navtxt\">");
      out.print(bnd.getString("sdp.common.navigation.showing"));
      out.write(' ');
      out.print(startIndex);
      out.write(' ');
      out.write('-');
      out.write(' ');
      // Range end is start plus rows shown minus one, so start 6 with 5 rows of 12 reads "6 - 10
      // of 12".
      out.print(startIndex+rowCount-1);
      out.write(' ');
      out.print(bnd.getString("sdp.common.navigation.of"));
      out.write(' ');
      out.print(totalRecordCnt);
      out.write("</span></td> <!-- NO OUTPUTENCODING --> \t\n\t\t\t\t\t\t<td width=\"140\" nowrap=\"nowrap\">\n\t\t\t\t\t\t\t");

								// Enabled first and previous links; disabled state draws greyed
								// images with no links.
								if(!disablePrev) { 
								
      out.write("\n\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(action);
      out.write("?startIndex=1");
      out.print(searchParam);
      out.write("\"><img src=\"images/nav-first-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(action);
      out.write("?startIndex=");
      // Integer plus String concatenates, producing for example "1&woReqName=..." as the rest of
      // the query.
      out.print(prevStartIndex+searchParam);
      out.write("\"><img src=\"images/nav-prev-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>\t<!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t");
 } else { 
								
      out.write("\n\t\t\t\t\t\t\t\t<img src=\"images/nav-first-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-prev-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
 } 
						// Enabled next and last links carry the same search parameter; disabled
						// state draws greyed images.
						if(!disableNext) { 
							
      out.write("\n\t\t\t\t\t\t\t\t<a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(action);
      out.write("?startIndex=");
      out.print(nextStartIndex+searchParam);
      out.write("\"><img src=\"images/nav-next-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a><a href=\"");
      out.print(request.getContextPath());
      out.write('/');
      out.print(action);
      out.write("?startIndex=");
      out.print(lastPageIndex+searchParam);
      out.write("\"><img src=\"images/nav-last-btn.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /></a>   <!-- NO OUTPUTENCODING --> \n\t\t\t\t\t\t\t");
 } else { 
							
      out.write("\n\t\t\t\t\t\t\t\t\t<img src=\"images/nav-next-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" /><img src=\"images/nav-last-btn-off.gif\" border=\"0\" /><img src=\"images/spacer.gif\" width=\"15\" border=\"0\" />\n\t\t\t\t\t\t\t");
 } 
						
      out.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t</table>\n\t");

		}	
	} 
			
      out.write('\n');
      out.write("\n\t\t</td>\n\t</tr>\n\n</table>\n</body>\n</html>\n\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly; any other failure discards unflushed output and
      // is handed to the page context's error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a redirect or SKIP_PAGE.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the search text input inside the form and returns true only when the text tag's
   * doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_html_005ftext_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_html_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  html:text
    org.apache.struts.taglib.html.TextTag _jspx_th_html_005ftext_005f0 = (org.apache.struts.taglib.html.TextTag) _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.get(org.apache.struts.taglib.html.TextTag.class);
    _jspx_th_html_005ftext_005f0.setPageContext(_jspx_page_context);
    _jspx_th_html_005ftext_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_html_005fform_005f0);
    // Binds to woReqName, the same name the pager's searchParam uses, so typed searches and paging
    // links use one parameter.
    _jspx_th_html_005ftext_005f0.setProperty("woReqName");
    _jspx_th_html_005ftext_005f0.setStyleClass("tf");
    _jspx_th_html_005ftext_005f0.setStyle("width:85%;");
    int _jspx_eval_html_005ftext_005f0 = _jspx_th_html_005ftext_005f0.doStartTag();
    // The tag has no body, so only start and end are called; the handler goes back to its pool on
    // both return paths.
    if (_jspx_th_html_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.reuse(_jspx_th_html_005ftext_005f0);
      return true;
    }
    _005fjspx_005ftagPool_005fhtml_005ftext_0026_005fstyleClass_005fstyle_005fproperty_005fnobody.reuse(_jspx_th_html_005ftext_005f0);
    return false;
  }
}
