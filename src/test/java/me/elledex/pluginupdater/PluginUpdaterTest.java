/*
 * Tests the plugin updater end to end against a local update API that is started once on a free
 * port and reached through the spigot.api system property. Before each test the versions file is
 * rewritten, the config deleted, standard output captured, and a fresh Bukkit instance named Alice
 * started. The run helper dispatches command lines, waits for the background task, and returns the
 * captured output with section signs shown as ampersands.
 */
package me.elledex.pluginupdater;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.net.ServerSocket;
import java.nio.file.*;

import me.elledex.pluginupdater.util.RequestUtil;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;
import org.spigotmc.UpdateApi;

class PluginUpdaterTest {

    static final Path CONFIG = Path.of("plugins/PluginUpdater/config.yml"), VERSIONS = Path.of("versions");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeAll
    static void startApi() throws Exception {
        // Binding port 0 picks a free port, and closing the socket releases it so the API can bind
        // that port.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        UpdateApi.main("" + socket.getLocalPort(), "versions");
        System.setProperty("spigot.api", "http://localhost:" + socket.getLocalPort());
    }

    @BeforeEach
    void startServer() throws Exception {
        // Each line maps a resource id to its latest version, so id 80611 answers 0.9.
        Files.writeString(VERSIONS, "80611=0.9\n2=9\n4=1.0");
        Files.deleteIfExists(CONFIG);
        System.setOut(new PrintStream(out, true));
        new Bukkit("Alice");
        // Clearing the buffer here keeps startup output out of each test's assertions.
        out.reset();
    }

    String run(String... lines) throws Exception {
        for(String line : lines) Bukkit.getServer().dispatch(line);
        // Joining the task ensures asynchronous check messages are in the buffer before it is
        // read.
        Bukkit.task.join();
        return out.toString().replace('\u00a7', '&');
    }

    @Test
    void enableWritesTheConfigOnceAndServesThePlugin() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("80611"));
        assertNotNull(RequestUtil.getPlugin("PluginUpdater"));
        // The config keeps this content after re-enabling, which shows it is written only when
        // absent.
        Files.writeString(CONFIG, "plugins: {}");
        new Bukkit();
        assertEquals("&9| &9|\n&9| &b| &bPluginUpdater &f1.0 by Zorvandel\n&9| &9|\n", run());
        assertEquals("plugins: {}", Files.readString(CONFIG));
    }

    @Test
    void bannerForOthersUsageForAdmins() throws Exception {
        String banner = "&b&lPlugin&9&lUpdater &f1.0 by Zorvandel\n", usage = banner + "&f- /pluginupdater reload\n&f- /pluginupdater check\n";
        // Player Bob gets only the banner, while the console gets usage for both a bare and an
        // unknown subcommand.
        assertEquals("[Bob] " + banner + usage + usage, run("Bob: pluginupdater check", "pluginupdater", "pluginupdater foo"));
    }

    @Test
    void reloadFeedsTheNextCheck() throws Exception {
        Files.writeString(CONFIG, "plugins: {PluginUpdater: {id: 4}}");
        assertEquals("&aConfiguration reloaded!\n[Alice] &bLoading...\n[Alice] &bAll your plugins are updated!\n",
                run("pluginupdater reload", "Alice: pluginupdater check"));
    }

    @Test
    void checkReportsOutdatedPluginsToPlayersOnly() throws Exception {
        Files.writeString(CONFIG, "plugins: {Ghost: {id: 2}, Lost: {id: 3}, PluginUpdater: {id: 80611}}");
        // Only PluginUpdater is reported, at installed version 1.0 against latest 0.9, and a
        // console check gets the player-only message.
        assertEquals("&aConfiguration reloaded!\nThis command only can be executed by player\n[Alice] &bLoading...\n"
                + "[Alice] &f&8- &cPluginUpdater is not updated! &bVersion: 1.0\n &bLasted version: 0.9\n",
                run("pluginupdater reload", "pluginupdater check", "Alice: pluginupdater check"));
        assertNotEquals(Thread.State.NEW, Bukkit.task.getState());
    }

    @Test
    void latestVersionPrintsTheAnswerOrAMarker() throws Exception {
        LatestVersion.main();
        // With the versions file emptied, the second call prints the failure marker instead of a
        // version.
        Files.writeString(VERSIONS, "");
        LatestVersion.main();
        assertEquals("0.9\nAAAa\n", run());
    }
}
