package me.briromex.skinblocker;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the game stand-in with the mod as the README does, in its own game directory,
 * plays a script on its standard input and reads what it printed and the config file.
 */
class SkinBlockerTest {
    static final String URL = "http://textures.minecraft.net/texture/a1";
    static final String STEVE = "minecraft:textures/entity/player/wide/steve.png null";
    static final String EMPTY = "{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[]}";

    @TempDir
    Path gameDir;

    String play(String... lines) throws Exception {
        Process game = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp", "target/classes" + File.pathSeparator + "target/lib/*",
                "net.fabricmc.loader.impl.launch.knot.KnotClient", "--gameDir", gameDir.toString()).redirectErrorStream(true).start();
        try (OutputStream input = game.getOutputStream()) {
            input.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    Path config() {
        return gameDir.resolve("config/.skinblocker");
    }

    void writeConfig(String content) throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), content);
    }

    /** Each expected text must appear after the one before it. */
    static void assertInOrder(String output, String... expected) {
        int at = 0;
        for (String part : expected) {
            int found = output.indexOf(part, at);
            assertTrue(found >= 0, "no \"" + part + "\" after position " + at + " in:\n" + output);
            at = found + part.length();
        }
    }

    @Test
    void firstStartCreatesAnEmptyConfig() throws Exception {
        play();
        assertEquals(EMPTY, Files.readString(config()));
    }

    @Test
    void loadConfigDropsNonStringsAndBlanksAndKeepsTheListsOnMissingKeysAndBadJson() throws Exception {
        writeConfig("{\"skinTextures\":[\"" + URL + "\",5,\" \",null,{}],\"skinUuids\":\"none\",\"usernames\":[\"Bob\",true]}");
        play("/sblock Zed username");
        assertEquals("{\"skinTextures\":[\"" + URL + "\"],\"skinUuids\":[],\"usernames\":[\"Bob\",\"Zed\"]}", Files.readString(config()));

        writeConfig("  ");
        play("/sblock Zed username");
        assertEquals("{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[\"Zed\"]}", Files.readString(config()));

        writeConfig("[\"Bob\"]");
        assertInOrder(play("/sblock Zed username"), "Failed to load config; Not a JSON Object");
        assertEquals("{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[\"Zed\"]}", Files.readString(config()));

        writeConfig("{\"usernames\":[\"Bob\"]}");
        play("/sblock Zed username");
        assertEquals("{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[\"Bob\",\"Zed\"]}", Files.readString(config()));

        writeConfig("{\"usernames\":[\"Bob\"");
        assertInOrder(play("/sblock Zed username"), "Failed to load config; ", "Successfully blocked");
    }

    @Test
    void textureBlockTogglesTheSkin() throws Exception {
        String output = play("join Alice " + URL, "/sblock Alice", "render", "/sblock Alice texture", "render");
        assertInOrder(output, "chat: [55ff55]> Successfully blocked " + URL, "skin of Alice: " + STEVE,
                "chat: [ff5555]> Successfully unblocked " + URL, "skin of Alice: minecraft:skins/a1 " + URL);
        assertEquals(EMPTY, Files.readString(config()));
    }

    @Test
    void uuidBlockReplacesTheSkinAndTheSkull() throws Exception {
        String output = play("join Alice " + URL, "skull Alice", "render", "/sblock alice uuid", "render");
        assertInOrder(output, "skin of Alice: minecraft:skins/a1", "skull: Alice",
                "chat: [55ff55]> Successfully blocked 10920508-d5d8-3eed-93d2-92f193afe7d7", "skin of Alice: " + STEVE, "skull: default head");
        assertEquals("{\"skinTextures\":[],\"skinUuids\":[\"10920508-d5d8-3eed-93d2-92f193afe7d7\"],\"usernames\":[]}", Files.readString(config()));
    }

    // "alice".hashCode() is 92903040: the player list draws the name as a String, the nametag and
    // the chat as styled text, and all three show the same number, which unblocks the name.
    @Test
    void usernameBlockShowsOneNumberEverywhereAndThatNumberUnblocksIt() throws Exception {
        String output = play("join Alice", "/sblock Alice username", "render", "/sblock 92903040 username", "render");
        assertInOrder(output, "chat: [55ff55]> Successfully blocked 92903040", "list: 92903040", "nametag: 92903040 at x -24.0",
                "chat: [ff5555]> Successfully unblocked 92903040", "list: Alice", "nametag: Alice at x -15.0");
        assertEquals(EMPTY, Files.readString(config()));
    }

    // "ly" matches twice in "> Successfully blocked ly": each match is replaced in place.
    @Test
    void styledTextReplacesEveryMatch() throws Exception {
        assertInOrder(play("/sblock ly username"), "chat: [55ff55]> Successful3469 blocked 3469\n");
    }

    @Test
    void unknownTargetOrNoSkinLeavesTheConfigUntouched() throws Exception {
        writeConfig("{ \"skinTextures\": [], \"skinUuids\": [], \"usernames\": [] }");
        assertInOrder(play("join Bob", "/sblock Zed", "/sblock Bob uuid"), "chat: [ff5555]> Target not found", "chat: [ff5555]> Target has no skin");
        assertEquals("{ \"skinTextures\": [], \"skinUuids\": [], \"usernames\": [] }", Files.readString(config()));
    }

    @Test
    void tabSuggestsPlayersBlockedNumbersAndTypes() throws Exception {
        String output = play("join Alice", "join alfred", "join Bob", "/sblock Bob username", "tab sblock A", "tab sblock 9", "tab sblock Alice ");
        assertInOrder(output, "suggestions: Alice alfred\n", "suggestions: 97717\n", "suggestions: texture uuid username\n");
    }

    @Test
    void keyBindingsBlockThePlayerUnderTheCrosshair() throws Exception {
        String output = play("join Alice " + URL, "key skinblocker.block_texture", "look Alice",
                "key skinblocker.block_texture", "key skinblocker.block_uuid", "key skinblocker.block_username");
        assertInOrder(output, "chat: [55ff55]> Successfully blocked " + URL, "Successfully blocked 10920508", "Successfully blocked 92903040");
        assertEquals(3, output.split("Successfully").length - 1, output);
    }

    // The settings screen: lists at y 35, 60 and 85 while closed; an open list has its text box at
    // y + 25, its "+" at x 426 and its rows from y + 60 on, 25 apart, with their X at x 426.

    @Test
    void modMenuOpensTheSettingsWithOneListOpenAtATime() throws Exception {
        String output = play("modmenu", "screen", "click 300 40", "screen", "click 300 125", "screen", "click 300 65", "screen");
        assertInOrder(output, "screen: Skinblocker settings", "\"<- Back\"", "\"Save\"", "\" ▶ Blocked skin textures\"", "\" ▶ Blocked skins by UUIDs\"", "\" ▶ Blocked usernames\"",
                "\" ▼ Blocked skin textures (0)\"", "\" ▶ Blocked skin textures\"", "\" ▼ Blocked skins by UUIDs (0)\"", "\" ▶ Blocked skins by UUIDs\"");
        assertFalse(output.substring(output.lastIndexOf("screen:")).contains("▼"), output);
    }

    @Test
    void addTrimsIgnoresBlankAndSaveWritesTheConfig() throws Exception {
        String output = play("modmenu", "click 300 40", "click 300 65", "type   Bob  ", "click 430 65",
                "click 300 65", "type    ", "click 430 65", "screen", "click 20 40", "screen", "click 20 40", "screen");
        assertInOrder(output, "\"Bob\" at 214,95", "(1)", "Successfully saved!", "No changes were made.");
        assertEquals("{\"skinTextures\":[\"Bob\"],\"skinUuids\":[],\"usernames\":[]}", Files.readString(config()));
    }

    @Test
    void rowsShowNewestFirstUsernamesHiddenUntilHoveredAndXDeletes() throws Exception {
        writeConfig("{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[\"Alice\",\"Bob\"]}");
        String output = play("modmenu", "click 300 90", "screen", "click 300 150", "screen", "click 436 145", "click 20 40");
        assertInOrder(output, "\"###\" at 214,145", "\"#####\" at 214,170", "\"Bob\" at 214,145", "\"#####\" at 214,170");
        assertEquals("{\"skinTextures\":[],\"skinUuids\":[],\"usernames\":[\"Alice\"]}", Files.readString(config()));
    }

    @Test
    void backAndEscapeDropUnsavedEdits() throws Exception {
        writeConfig(EMPTY);
        String output = play("modmenu", "click 300 40", "click 300 65", "type Bob", "click 430 65", "click 20 15", "screen",
                "click 15 15", "click 300 40", "screen", "click 300 65", "type Bob", "click 430 65", "esc", "screen", "modmenu", "click 300 40", "screen");
        assertInOrder(output, "screen: Mods", "(0)", "screen: none", "(0)");
        assertEquals(EMPTY, Files.readString(config()));
    }

    @Test
    void longListScrollsWithWheelAndScrollbar() throws Exception {
        writeConfig("{\"skinUuids\":[],\"usernames\":[],\"skinTextures\":[\"u0\",\"u1\",\"u2\",\"u3\",\"u4\",\"u5\",\"u6\",\"u7\",\"u8\",\"u9\",\"u10\",\"u11\",\"u12\",\"u13\",\"u14\",\"u15\",\"u16\",\"u17\",\"u18\",\"u19\"]}");
        String output = play("modmenu", "click 300 40", "screen", "scroll 300 200 -1", "screen", "click 477 90", "drag 477 190", "screen");
        assertInOrder(output, "\"u19\" at 214,95", "\"X\" at 433,96", "\"u18\" at 214,96", "\"X\" at 433,97", "\"u10\" at 214,99", "\"X\" at 433,100");
    }

    @Test
    void rightClickCopiesARowOrOpensItsLink() throws Exception {
        writeConfig("{\"skinTextures\":[\"plain\",\"" + URL + "\"],\"skinUuids\":[],\"usernames\":[]}");
        String output = play("modmenu", "click 300 40", "click 300 125 1", "clipboard", "click 300 100 1", "screen");
        assertInOrder(output, "clipboard: plain", "screen: Open this link?", URL);
    }
}
