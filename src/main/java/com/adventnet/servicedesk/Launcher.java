/*
 * Creates the database tables from the schema.sql resource first, then starts an embedded Tomcat
 * serving the web application at the root path. The webapp is guarded by a MemoryRealm loaded from
 * a users XML file. The sdp.port and sdp.users system properties override the port and users file,
 * so tests can ask for a free port and their own users.
 */
package com.adventnet.servicedesk;

import com.adventnet.servicedesk.utils.DBUtilities;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import org.apache.catalina.Context;
import org.apache.catalina.realm.MemoryRealm;
import org.apache.catalina.startup.Tomcat;

// Starts embedded Tomcat with the web application in src/main/webapp.
public class Launcher {

  public static void main(String[] args) throws Exception {
    // await blocks the main thread until the server is told to shut down.
    start().getServer().await();
  }

  public static Tomcat start() throws Exception {
    createTables();
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
    tomcat.setPort(Integer.getInteger("sdp.port", 8080));
    // Called for its side effect of creating the default HTTP connector on the chosen port, so the
    // server has something to listen on.
    tomcat.getConnector();
    Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
    // Lets the webapp load classes from the launcher's class path.
    context.setParentClassLoader(Launcher.class.getClassLoader());
    MemoryRealm realm = new MemoryRealm();
    realm.setPathname(new File(System.getProperty("sdp.users", "conf/tomcat-users.xml")).getAbsolutePath());
    context.setRealm(realm);
    tomcat.start();
    return tomcat;
  }

  private static void createTables() throws Exception {
    try (InputStream in = Launcher.class.getResourceAsStream("/schema.sql");
        Connection con = DBUtilities.getConnection(); Statement st = con.createStatement()) {
      st.execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }
}
