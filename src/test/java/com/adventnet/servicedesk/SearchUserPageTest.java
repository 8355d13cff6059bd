/*
 * Runs the whole app against a PostgreSQL test database. start points the database URL, users file
 * and port at test values before calling Launcher.start. Each test then reseeds the tables and
 * sends HTTP requests with Basic credentials and an optional User-Agent, checking status codes and
 * page text. The properties must be set first, because Launcher reads the port and users file once
 * at start and the schema is created through the test URL.
 */
package com.adventnet.servicedesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.servicedesk.utils.AccountUtil;
import com.adventnet.servicedesk.utils.DBUtilities;
import com.adventnet.servicedesk.utils.MSPFactory;
import com.adventnet.servicedesk.utils.ServiceDeskUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Base64;
import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SearchUserPageTest {

  /**
   * Every table that seed empties before each test; rows in any other table would carry over
   * between tests.
   */
  private static final String[] TABLES = {"AaaUser", "AaaContactInfo", "DepartmentDefinition",
      "SiteDefinition", "AccountDefinition", "RebrandSettings"};
  private static Tomcat tomcat;

  @BeforeClass
  public static void start() throws Exception {
    System.setProperty("sdp.db.url", "jdbc:postgresql://localhost:5432/test?user=postgres");
    System.setProperty("sdp.users", "src/test/resources/tomcat-users.xml");
    // Port 0 makes the OS choose a free port, which get reads back from the connector.
    System.setProperty("sdp.port", "0");
    tomcat = Launcher.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    tomcat.stop();
    tomcat.destroy();
  }

  @Before
  public void seed() throws Exception {
    try (Connection con = DBUtilities.getConnection()) {
      for (String table : TABLES) {
        con.createStatement().execute("DELETE FROM " + table);
      }
    }
    insert("AccountDefinition", 1L, "Acme");
    insert("SiteDefinition", 100L, "HQ", 1L);
    // The department name holds HTML characters so the page's escaping can be checked.
    insert("DepartmentDefinition", 10L, "Sales & <Ops>", 100L);
    insert("AaaUser", 1L, "Anna Smith", 10L);
    insert("AaaUser", 2L, "Bob <b>", null);
    // joANNa matches "ann" only because both sides are lowercased before STRPOS.
    insert("AaaUser", 3L, "joANNa", null);
    insert("AaaContactInfo", 1L, "anna.smith.long.address@example.com");
    insert("AaaContactInfo", 2L, "");
  }

  @Test
  public void signInAndPermission() throws Exception {
    // No credentials gives 401, guest signs in but is redirected to the auth error page, and
    // requests.manager gets the page.
    assertEquals(401, get(null, "/SearchUser.do", "").statusCode());
    HttpResponse<String> guest = get("guest", "/SearchUser.do", "");
    assertEquals(302, guest.statusCode());
    assertEquals("/jsp/MCAuthError.jsp?fromMCIncludes=true", guest.headers().firstValue("Location").get());
    assertEquals(200, get("requests.manager", "/SearchUser.do", "").statusCode());
  }

  @Test
  public void header() throws Exception {
    // An iPhone User-Agent selects the iPhone stylesheet, while the Linux agent below gets the bb
    // one.
    String page = get("requests.manager", "/SearchUser.do", "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0)").body();
    assertTrue(page.contains("<title>Help Desk</title>"));
    assertTrue(page.contains("/style/style_iphone.css"));
    assertTrue(page.contains("/images/me-header-logo.gif"));
    assertTrue(page.contains("/jsp/MCLogOut.jsp\"><nobr>Log out</nobr>"));
    // The 16-character login name requests.manager is shown as its first 15 characters followed by
    // two dots.
    assertTrue(page.contains(">requests.manage..</td>"));
    assertTrue(page.matches("(?s).*>Home</a>.*>Requests</a>.*&nbsp;>&nbsp;Search Requester.*"));

    // Once a MOBILELOGO rebrand row exists, its value replaces the default header logo.
    insert("RebrandSettings", "MOBILELOGO", "/images/our-logo.png");
    page = get("requests.manager", "/SearchUser.do", "Mozilla/5.0 (X11; Linux)").body();
    assertTrue(page.contains("/style/style_bb.css"));
    assertTrue(page.contains("<img src=\"/images/our-logo.png\""));
  }

  @Test
  public void search() throws Exception {
    // "ann" matches Anna Smith (id 1) and joANNa (id 3) but not Bob.
    String page = get("requests.manager", "/SearchUser.do?woReqName=ann", "").body();
    assertTrue(page.contains("name=\"woReqName\" value=\"ann\""));
    assertTrue(page.contains("<a href=\"WorkOrder.do?mode=userSelected&userId=1\" class=\"txtblack\">Anna Smith</a>"));
    assertTrue(page.contains(">Sales &amp; &lt;Ops&gt;</td>"));
    assertTrue(page.contains(">anna.smith.long.add..</td>"));
    // joANNa has no department, so N/A fills the department cell.
    assertTrue(page.contains("userId=3\" class=\"txtblack\">joANNa</a></td>\t<!-- NO OUTPUTENCODING --> \n"
        + "\t\t\t\t\t\t\t<td valign=\"top\" align=\"right\" class=\"txtblack\">N/A</td>"));
    assertFalse(page.contains("Bob"));

    // %3Cb%3E decodes to <b>, which Bob's name contains literally; the link text shows it escaped.
    page = get("requests.manager", "/SearchUser.do?woReqName=%3Cb%3E", "").body();
    assertTrue(page.contains(">Bob &lt;b&gt;</a>"));
    // Bob's contact row holds an empty email, shown as N/A.
    assertTrue(page.contains("<td class=\"txtsmallblack\">N/A</td>"));

    // %25 decodes to %, which STRPOS treats as a plain character, so no first name matches.
    page = get("requests.manager", "/SearchUser.do?woReqName=%25", "").body();
    assertTrue(page.contains("No requesters match your search."));
  }

  @Test
  public void paging() throws Exception {
    // Seven more users, Requester 11 to 17, all match "req": five rows fit on the first page and
    // the remaining two on the second.
    for (long id = 11; id <= 17; id++) {
      insert("AaaUser", id, "Requester " + id, 10L);
    }
    String page = get("requests.manager", "/SearchUser.do?woReqName=req", "").body();
    assertTrue(page.contains("Showing 1 - 5 of 7"));
    assertTrue(page.contains("Requester 15") && !page.contains("Requester 16"));
    assertTrue(page.contains("nav-first-btn-off.gif") && page.contains("nav-prev-btn-off.gif"));
    // With only two pages, next and last both point to startIndex 6.
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=6&woReqName=req\"><img src=\"images/nav-next-btn.gif\""));
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=6&woReqName=req\"><img src=\"images/nav-last-btn.gif\""));

    page = get("requests.manager", "/SearchUser.do?startIndex=6&woReqName=req", "").body();
    assertTrue(page.contains("Showing 6 - 7 of 7"));
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=1&woReqName=req\"><img src=\"images/nav-first-btn.gif\""));
    assertTrue(page.contains("<a href=\"/SearchUser.do?startIndex=1&woReqName=req\"><img src=\"images/nav-prev-btn.gif\""));
    assertTrue(page.contains("nav-next-btn-off.gif"));

    // No search text matches all 10 users: the 3 seeded plus the 7 added.
    assertTrue(get("requests.manager", "/SearchUser.do", "").body().contains("Showing 1 - 5 of 10"));
  }

  @Test
  public void mspEdition() throws Exception {
    assertFalse(ServiceDeskUtil.getInstance().isMSPLicense());
    String page = get("requests.manager", "/SearchUser.do?woReqName=anna", "").body();
    assertTrue(page.contains(">Sales &amp; &lt;Ops&gt;</td>"));
    // Without an MSP licence, the site and account names stay off the page even though department
    // 10 belongs to site 100.
    assertFalse(page.contains("HQ") || page.contains("Acme"));

    // DEPTID is passed as the String "10" and still matches, because of the stringtype setting in
    // DBUtilities; the chain then goes department to site 100 to account Acme.
    Long siteId = (Long) DBUtilities.getInstance().getResultObject("DepartmentDefinition",
        new Criteria(Column.getColumn("DepartmentDefinition", "DEPTID"), "10", 0), "SITEID");
    assertEquals(Long.valueOf(100), siteId);
    AccountUtil accounts = MSPFactory.getAccountUtil();
    assertEquals("Acme", accounts.getAccountName(accounts.getAccountForSite(siteId)));
    assertEquals("HQ", ServiceDeskUtil.getInstance().getSiteName(siteId));
  }

  private static void insert(String table, Object... values) throws Exception {
    // Builds one placeholder per value: 3 values give "?" plus ", ?" twice, that is "?, ?, ?".
    String marks = "?" + ", ?".repeat(values.length - 1);
    try (Connection con = DBUtilities.getConnection();
        PreparedStatement ps = con.prepareStatement("INSERT INTO " + table + " VALUES (" + marks + ")")) {
      for (int i = 0; i < values.length; i++) {
        ps.setObject(i + 1, values[i]);
      }
      ps.executeUpdate();
    }
  }

  private static HttpResponse<String> get(String user, String path, String agent) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder(
        URI.create("http://localhost:" + tomcat.getConnector().getLocalPort() + path));
    if (user != null) {
      // Every user is sent with the password secret, Base64-encoded as the Basic scheme requires.
      String credentials = user + ":secret";
      request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }
    // An empty agent leaves the header unset, so the client's default User-Agent is sent.
    if (!agent.isEmpty()) {
      request.header("User-Agent", agent);
    }
    return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
  }
}
