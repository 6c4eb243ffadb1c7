package me.Weldarel.Portable;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.List;
import java.util.concurrent.*;

import org.bukkit.plugin.java.Host;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private Host host(String... permissions) throws Exception {
    return new Host(new File("target/classes"), server.getRoot(), permissions);
  }

  private List<String> run(String line, String... permissions) throws Exception {
    return host(permissions).line(line);
  }

  /**
   * Matches the path the Host gives the plugin, serverFolder/plugins/<name>/config.yml; the
   * folders are made because the temporary root starts empty.
   */
  private Path config(String text) throws IOException {
    Path config = server.getRoot().toPath().resolve("plugins/Portable/config.yml");
    Files.createDirectories(config.getParent());
    return Files.writeString(config, text);
  }

  @Test
  public void enableWritesTheDefaultsAndKeepsSetMessages() throws Exception {
    Path config = config("messages:\n  NoPermission: Not you\n");
    assertEquals(List.of("§c[Portable]§6Not you"), run("/p crafting"));
    // (?s) lets the dot cross newlines, so this checks key order: the set message stays first and
    // the missing defaults follow it.
    assertTrue(Files.readString(config).matches("(?s).*Not you.*ConfigReloaded.*UnknownCommand.*OnlyForPlayers\\(Console\\).*"));
  }

  @Test
  public void commandListDependsOnAdmin() throws Exception {
    assertEquals("/p help    Shows you the score", run("/p").get(3));
    assertEquals("§6/p reload          Reload the Config!", run("/p", "portable.admin").get(4));
  }

  @Test
  public void subcommandsNeedPortablePlayer() throws Exception {
    assertEquals(List.of("player opens a crafting table"), run("/p crafting", "portable.player"));
    assertEquals(List.of("player opens an enchanting table"), run("/p enchant", "portable.player"));
    assertEquals(9, run("/p help", "portable.player").size());
    assertEquals(List.of("§c[Portable]§6 You have no Permission!"), run("/p enchant"));
  }

  @Test
  public void reloadReadsTheFileAgain() throws Exception {
    Host host = host("portable.player", "portable.admin");
    // Written after this Host has enabled the plugin, so only the reload can see it; the quotes
    // keep the leading space.
    config("messages:\n  ConfigReloaded: ' Read again'\n");
    assertEquals(List.of("§c[Portable]§6 Read again"), host.line("/p reload"));
  }

  @Test
  public void unknownCommandsAndTheConsole() throws Exception {
    assertEquals(List.of("§c[Portable]§6 Unknown Command", "/p [crafting|enchant|help|reload]"), run("/p x y"));
    // Without a leading slash the line comes from the console, and Host echoes every message to
    // System.out, which is swapped out to catch it and then put back.
    PrintStream out = System.out;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    System.setOut(new PrintStream(console));
    run("p");
    System.setOut(out);
    assertTrue(console.toString().contains(" This Command is only for Players!"));
  }

  @Test
  public void metricsReportNameAndVersion() throws Exception {
    BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    // Port 0 takes any free port on loopback, and that port is read back below to build the config
    // URL.
    HttpServer metrics = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    metrics.createContext("/", exchange -> {
      reports.add(new String(exchange.getRequestBody().readAllBytes()));
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    });
    metrics.start();
    config("metrics:\n  url: http://127.0.0.1:" + metrics.getAddress().getPort() + "/\n");
    host();
    assertEquals("plugin=Portable&version=1.0", reports.poll(10, TimeUnit.SECONDS));
    metrics.stop(0);
  }
}
