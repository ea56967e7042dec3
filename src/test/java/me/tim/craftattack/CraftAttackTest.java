/*
 * Runs JUnit tests that drive the CraftAttack plug-in through a Server built over a temporary
 * plugins folder. Events are passed to the plug-in manager and commands go through Player.chat,
 * and the assertions read the messages, names, flags and config file these leave behind. A fresh
 * Server is built before each test. restart shuts the plug-in down and builds another Server over
 * the same folder, so config.yml and whatever else the plug-in keeps on disk carry over, while
 * Player objects and world state do not.
 */
package me.tim.craftattack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.hanging.HangingPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each feature through the plug-in as the stand-in server loads it from plugin.yml. */
class CraftAttackTest {
    /**
     * JUnit gives each test its own empty directory, so no config or saved state leaks from one
     * test into the next.
     */
    @TempDir
    File plugins;
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
    }

    /**
     * onDisable runs before the new Server loads, so anything the plug-in writes on disable is on
     * disk for the next start; the new Server also becomes the one Bukkit returns.
     */
    private void restart() throws Exception {
        server.shutdown();
        server = new Server(plugins);
    }

    /**
     * Returns the same event, so a test can check isCancelled or isBuildable right after every
     * listener has run.
     */
    private <T extends Event> T fire(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Throws if the player was never told anything, since index -1 is out of range.
     */
    private static String last(Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    /**
     * Searches every message, joined by newlines, so the match need not be the last message and
     * may even run across two.
     */
    private static boolean told(Player player, String text) {
        return String.join("\n", player.messages).contains(text);
    }

    private static PluginCommand command(String name) {
        return JavaPlugin.getPlugin(CraftAttack.class).getCommand(name);
    }

    /**
     * Reads what is saved on disk rather than the plug-in's in-memory config, so only values that
     * were actually saved show up.
     */
    private String config() throws Exception {
        return Files.readString(new File(plugins, "CraftAttack/config.yml").toPath());
    }

    @Test
    void enableWritesConfigAndJoinsEveryCommand() throws Exception {
        // The default config is already on disk after enable, before any player joins; the 2 is
        // also the boost factor the glide test expects.
        assertTrue(config().contains("boostStrength: 2"));
        // The name is the assertion message, so a failure shows which command lacks an executor.
        for (String name : List.of("nick", "status", "colorlist", "spawnSystem", "info", "sleepingPlayers"))
            assertNotNull(command(name).getExecutor(), name);
    }

    @Test
    void falseOrMissingEnableKeyLeavesCommandWithoutExecutor() throws Exception {
        // The file now holds only this one key, so every other setting is missing when the next
        // start reads it.
        Files.writeString(new File(plugins, "CraftAttack/config.yml").toPath(), "enableTagCommand: false\n");
        restart();
        Player steve = server.join("Steve");
        steve.chat("/status AFK");
        // Only the usage line comes back, so no executor handled /status or /nick.
        assertEquals("/status <Status|reset|help>", last(steve));
        steve.chat("/nick Bob");
        assertEquals("/nick <Name|reset>", last(steve));
    }

    @Test
    void nickIsAppliedAgainOnJoinAndReset() {
        // This Player is replaced by the next join, which builds a new object under the same name,
        // so the nick seen below must have been stored and applied again on join.
        server.join("Steve").chat("/nick Bob");
        Player steve = server.join("Steve");
        assertEquals("Bob", steve.getDisplayName());
        assertEquals("Bob", steve.getPlayerListName());
        steve.chat("/nick reset");
        assertEquals("Steve", steve.getDisplayName());
        steve.chat("/nick");
        assertEquals("§cKein Nickname festgelegt", last(steve));
        // For an empty first argument, the only completion offered is reset.
        assertEquals(List.of("reset"), command("nick").tabComplete(steve, "nick", new String[] {""}));
    }

    @Test
    void nickWaitsForStatusResetAndYieldsToTagOnJoin() {
        Player steve = server.join("Steve");
        steve.chat("/nick Bob");
        steve.chat("/status AFK");
        // While a status is set, both changing and resetting the nick are refused.
        for (String nick : List.of("/nick Max", "/nick reset")) {
            steve.chat(nick);
            assertEquals("§cSetze bitte zuerst deinen Status zurück!", last(steve));
        }
        // A fresh join combines both: the status in brackets with a reset code after it, then the
        // nick in place of the account name.
        assertEquals("[AFK§r] Bob", server.join("Steve").getDisplayName());
    }

    @Test
    void statusIsRestoredAfterRestartAndReset() throws Exception {
        // The &c typed in the status appears as §c in the names, and the status survives the
        // restart.
        server.join("Steve").chat("/status &cAFK");
        restart();
        Player steve = server.join("Steve");
        assertEquals("[§cAFK§r] Steve", steve.getDisplayName());
        assertEquals("[§cAFK§r] Steve", steve.getPlayerListName());
        steve.chat("/status reset");
        assertEquals("Steve", steve.getDisplayName());
        assertEquals("Steve", steve.getPlayerListName());
        // A second restart shows that the reset was stored as well.
        restart();
        steve = server.join("Steve");
        assertEquals("Steve", steve.getDisplayName());
        // A status made only of symbols still resets back to the plain name.
        steve.chat("/status :]");
        steve.chat("/status reset");
        assertEquals("Steve", steve.getDisplayName());
    }

    @Test
    void statusRefusesSecondTagAndAnswersHelpAndNoArgument() {
        Player steve = server.join("Steve");
        steve.chat("/status AFK");
        // A second status while one is set is refused, and the first tag stays in the display
        // name.
        steve.chat("/status Busy");
        assertTrue(last(steve).startsWith("§cBereits ein Status festgelegt"));
        assertEquals("[AFK§r] Steve", steve.getDisplayName());
        steve.chat("/status help");
        assertTrue(last(steve).contains("/status <dein gewünschter Status>"));
        steve.chat("/status");
        assertEquals("§cKein Status festgelegt", last(steve));
        // Completions come in this order: reset, then help.
        assertEquals(List.of("reset", "help"), command("status").tabComplete(steve, "status", new String[] {""}));
    }

    @Test
    void colorlistListsCodes() {
        Player steve = server.join("Steve");
        steve.chat("/colorlist");
        // Each entry shows the code as typed and then rendered in its own colour.
        assertTrue(told(steve, "&c = §cRot"));
    }

    @Test
    void infoAndSpawnSystemShowOperatorsMore() {
        Player steve = server.join("Steve");
        Player op = server.join("Alex");
        op.setOp(true);
        // Both players send the same two commands; the checks compare what each was told, and the
        // operator gets extra command and config hints.
        for (Player player : List.of(steve, op)) {
            player.chat("/info");
            player.chat("/spawnsystem");
        }
        assertTrue(told(steve, "Schilder mit einem Rechts-Klick"));
        assertTrue(told(steve, "Mit §fkey.swapOffhand"));
        assertFalse(told(steve, "/sleepingPlayers"));
        assertFalse(told(steve, "config.yml"));
        assertTrue(told(op, "/sleepingPlayers"));
        assertTrue(told(op, "Den Großteil dieser Funktionen kannst du in der config.yml einstellen"));
        assertTrue(told(op, "den SpawnRadius verändern!"));
    }

    @Test
    void infoCommandsFromConsoleSendNothing() {
        // This console fails the test on any message and reports itself as an operator, so
        // operator-only text would also trip it.
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                throw new AssertionError(message);
            }

            public boolean isOp() {
                return true;
            }
        };
        // A false return would first send the usage line to this sender and fail, so each command
        // must answer true with no message.
        for (String name : List.of("info", "colorlist", "spawnSystem"))
            assertTrue(server.dispatchCommand(console, name));
    }

    @Test
    void sleepingPlayersStoresValueThatTheNextStartUses() throws Exception {
        Player op = server.join("Steve");
        op.setOp(true);
        // A non-operator's attempt is refused and leaves the file unchanged.
        server.join("Alex").chat("/sleepingPlayers 3");
        // A non-number from the operator changes nothing either, so the file still holds the
        // default 2.
        op.chat("/sleepingPlayers drei");
        assertTrue(config().contains("sleepingPlayerPercentage: 2"));
        op.chat("/sleepingPlayers 3");
        assertTrue(config().contains("sleepingPlayerPercentage: 3"));
        // With the stored 3 and three players online, a single sleeper already turns the time from
        // the starting 6000 to 0. The default 2 needs a second sleeper, as the next test shows.
        restart();
        Player sleeper = server.join("Steve");
        server.join("Alex");
        server.join("Max");
        fire(new PlayerBedEnterEvent(sleeper));
        assertEquals(0, sleeper.getWorld().getTime());
    }

    @Test
    void sleepCountsUntilEnoughSleepThenMakesMorning() {
        Player steve = server.join("Steve");
        Player alex = server.join("Alex");
        Player max = server.join("Max");
        World world = steve.getWorld();
        world.setStorm(true);
        world.setThundering(true);
        // Tim sleeps in another world and is not counted: Max is told 1 of 2, with 3 players in
        // this world.
        Player elsewhere = server.join("Tim");
        elsewhere.teleport(new World("world_other").getSpawnLocation());
        fire(new PlayerBedEnterEvent(elsewhere));
        fire(new PlayerBedEnterEvent(steve));
        assertTrue(told(max, "§aAktuell liegen §c1§a / §c2§a Spieler im Bett! \n(3 Spieler auf der Welt)"));
        // Leaving the bed takes Steve out of the count, so Alex alone is again one of two, and the
        // time stays at the starting 6000.
        fire(new PlayerBedLeaveEvent(steve));
        fire(new PlayerBedEnterEvent(alex));
        assertEquals(6000, world.getTime());
        // The second sleeper completes the count: the time jumps to 0, and the storm and thunder
        // set earlier are cleared.
        fire(new PlayerBedEnterEvent(max));
        assertEquals(0, world.getTime());
        assertFalse(world.isThundering());
        assertFalse(world.hasStorm());
    }

    @Test
    void chatShowsNameAndColours() {
        Player alex = server.join("Alex");
        server.join("Steve").chat("hello &cworld");
        // The chat format shows the display name, a colon, then the text with & codes turned into
        // § codes, and Alex receives it as well.
        assertEquals("Steve: hello §cworld", last(alex));
    }

    @Test
    void doubleJumpAtSpawnGlidesBoostsOnceAndLands() {
        Player steve = server.join("Steve");
        // Yaw 90 looks along -x, so a boost of strength 2 gives an x velocity of -2 × 1 = -2.
        steve.teleport(new Location(steve.getWorld(), 0, 64, 0, 90, 0));
        // The first move near spawn allows flight, so the double jump can arrive as a
        // toggle-flight event.
        fire(new PlayerMoveEvent(steve));
        assertTrue(steve.getAllowFlight());
        assertTrue(fire(new PlayerToggleFlightEvent(steve)).isCancelled());
        assertTrue(steve.isGliding());
        // The server's attempt to end the glide is cancelled while the player is tracked as
        // gliding.
        assertTrue(fire(new EntityToggleGlideEvent(steve, false)).isCancelled());
        assertTrue(fire(new PlayerSwapHandItemsEvent(steve)).isCancelled());
        assertEquals(-2, steve.getVelocity().getX(), 1e-9);
        // Only the first swap-offhand of a glide counts as a boost; the second passes through
        // uncancelled.
        assertFalse(fire(new PlayerSwapHandItemsEvent(steve)).isCancelled());
        // Ground contact is set by hand, and the next move ends the glide.
        steve.setOnGround(true);
        fire(new PlayerMoveEvent(steve));
        assertFalse(steve.isGliding());
    }

    @Test
    void spawnSystemIgnoresPlayersAwayFromSpawnOrNotInSurvival() {
        Player steve = server.join("Steve");
        // The first move at spawn grants flight; moving 100 blocks away and moving again takes it
        // back, because the player is not gliding.
        fire(new PlayerMoveEvent(steve));
        steve.teleport(new Location(steve.getWorld(), 100, 64, 0));
        fire(new PlayerMoveEvent(steve));
        assertFalse(steve.getAllowFlight());
        assertFalse(fire(new PlayerToggleFlightEvent(steve)).isCancelled());
        assertFalse(steve.isGliding());
        Player creative = server.join("Alex");
        // A creative player is skipped, so this system never grants them flight.
        creative.setGameMode(GameMode.CREATIVE);
        fire(new PlayerMoveEvent(creative));
        assertFalse(creative.getAllowFlight());
    }

    @Test
    void rightClickOnSignOpensEditor() {
        Player steve = server.join("Steve");
        Sign sign = new Sign();
        Block signBlock = new Block(steve.getLocation(), sign);
        // A left click on the sign and a right click on a non-sign block both leave the editor
        // closed; only the right click on the sign opens it, with the very sign object the block
        // holds.
        fire(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, signBlock));
        fire(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(steve.getLocation(), new BlockState())));
        assertNull(steve.openedSign);
        fire(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, signBlock));
        assertSame(sign, steve.openedSign);
    }

    @Test
    void spawnProtectionStopsNonOperatorsNearSpawn() {
        Player steve = server.join("Steve");
        Player op = server.join("Alex");
        op.setOp(true);
        // Both players stand 10 blocks from spawn: the non-operator cannot break, build or ignite
        // there, while the operator can break and build.
        steve.teleport(new Location(steve.getWorld(), 10, 64, 0));
        op.teleport(steve.getLocation());
        assertTrue(fire(new BlockBreakEvent(steve)).isCancelled());
        assertFalse(fire(new BlockCanBuildEvent(steve, true)).isBuildable());
        assertTrue(fire(new BlockIgniteEvent(steve)).isCancelled());
        assertFalse(fire(new BlockBreakEvent(op)).isCancelled());
        assertTrue(fire(new BlockCanBuildEvent(op, true)).isBuildable());
    }

    @Test
    void spawnProtectionCoversOnlyNearSpawnOfWorldAndAlwaysStopsBurning() {
        Player steve = server.join("Steve");
        steve.teleport(new Location(steve.getWorld(), 100, 64, 0));
        Player nether = server.join("Alex");
        // At the spawn of another world, breaking is allowed, as it is 100 blocks out in the main
        // world.
        nether.teleport(new World("world_nether").getSpawnLocation());
        assertFalse(fire(new BlockBreakEvent(steve)).isCancelled());
        assertFalse(fire(new BlockBreakEvent(nether)).isCancelled());
        // Ignite and build events that have no player are let through.
        assertFalse(fire(new BlockIgniteEvent(null)).isCancelled());
        assertTrue(fire(new BlockCanBuildEvent(null, true)).isBuildable());
        Block nearSpawn = new Block(new Location(steve.getWorld(), 10, 64, 0), new BlockState());
        // Burning is stopped 10 blocks from spawn even with no player involved, but not 100 blocks
        // out.
        assertTrue(fire(new BlockBurnEvent(nearSpawn)).isCancelled());
        assertFalse(fire(new BlockBurnEvent(new Block(steve.getLocation(), new BlockState()))).isCancelled());
    }

    @Test
    void placedItemFrameBecomesInvisible() {
        // A newly placed frame ends up invisible through the place event.
        ItemFrame frame = new ItemFrame();
        fire(new HangingPlaceEvent(frame));
        assertFalse(frame.isVisible());
    }
}
