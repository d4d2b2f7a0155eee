// Stand-in for the game's main: a client that runs the mods' main entrypoints, joins a world, then acts on one console line at a time.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2631;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_8685;
import net.minecraft.class_897;
import net.minecraft.class_9296;

/**
 * Drives the client from standard input rather than opening a game window as the game's own main
 * does. Each line names an action (join, click, drag, scroll, type, render and others) or, when it
 * starts with a slash, a command sent through the local player's network handler; a failing line
 * prints its error and the loop goes on. After every line one start-of-tick event fires and any
 * open screen is redrawn onto a new 640 by 360 frame at the last clicked, dragged or scrolled
 * mouse position, so "screen" prints what the latest redraw produced.
 */
public class Main {
    private static final class_310 client = class_310.method_1551();
    private static final List<class_2631> skulls = new ArrayList<>();
    private static class_332 frame;
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws Exception {
        int gameDir = List.of(args).indexOf("--gameDir");
        if (gameDir >= 0) FabricLoader.gameDir = Path.of(args[gameDir + 1]);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        client.field_1687 = new class_638();
        GameProfile profile = profile("Player");
        join(client.field_1724 = new class_746(profile, new class_634()), profile, null);
        ClientCommandManager.setActiveDispatcher(new CommandDispatcher<>());

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                run(line, line.split(" "));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(client));
            if (client.field_1755 != null) {
                frame = new class_332(640, 360);
                client.field_1755.method_25394(frame, mouseX, mouseY, 0);
            }
        }
    }

    private static void run(String line, String[] words) throws Exception {
        switch (words[0]) {
            case "join" -> {
                GameProfile profile = profile(words[1]);
                join(new class_742(profile), profile, words.length > 2 ? words[2] : null);
            }
            case "tab" -> System.out.println("suggestions: " + String.join(" ", ClientCommandManager.getActiveDispatcher().getCompletionSuggestions(line.substring(4), new FabricClientCommandSource() {}).list()));
            case "look" -> client.field_1692 = client.field_1687.method_18456().stream().filter(player -> words.length > 1 && player.method_5477().getString().equals(words[1])).findFirst().orElse(null);
            case "key" -> KeyBindingHelper.keyBindings.stream().filter(keyBinding -> keyBinding.method_1431().equals(words[1])).forEach(keyBinding -> keyBinding.timesPressed++);
            case "skull" -> skulls.add(new class_2631(new class_9296(profile(words[1]))));
            case "render" -> render();
            case "modmenu" -> {
                client.method_1507(new ModsScreen());
                client.field_1755.method_25402(15, 15, 0);
            }
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                client.field_1755.method_25402(mouseX, mouseY, words.length > 3 ? Integer.parseInt(words[3]) : 0);
            }
            case "drag" -> {
                int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]);
                client.field_1755.method_25403(x, y, 0, x - mouseX, y - mouseY);
                mouseX = x;
                mouseY = y;
            }
            case "scroll" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                client.field_1755.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[3]));
            }
            case "type" -> line.substring(5).chars().forEach(character -> client.field_1755.method_25400((char) character, 0));
            case "esc" -> client.field_1755.method_25419();
            case "screen" -> {
                if (client.field_1755 == null) {
                    System.out.println("screen: none");
                    return;
                }
                System.out.println("screen: " + client.field_1755.field_22785.getString());
                frame.texts.forEach(text -> System.out.println("  " + text));
                if (words.length > 1) ImageIO.write(frame.image, "png", new File(words[1]));
            }
            case "clipboard" -> System.out.println("clipboard: " + client.field_1774.method_1460());
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown input: " + line);
                client.field_1724.field_3944.method_45730(line.substring(1));
            }
        }
    }

    // A frame of the world: the player list (names drawn as Strings), the nametags, the skins and the skulls.
    private static void render() {
        for (class_640 entry : client.method_1562().playerList.values()) {
            client.field_1772.method_27529(entry.method_2966().getName(), 0, 0, -1, false, null, (text, x, y, color) -> System.out.println("list: " + text), class_327.class_6415.field_33993, 0, 0xF000F0, false);
        }
        for (class_742 player : client.field_1687.method_18456()) {
            if (player != client.field_1724) new class_897().method_3926(player.method_5477(), (text, x, y, color) -> System.out.println("nametag: " + text + " at x " + x));
            class_8685 skin = player.method_3123().method_52810();
            System.out.println("skin of " + player.method_5477().getString() + ": " + skin.texture() + " " + skin.comp_1911());
        }
        for (class_2631 skull : skulls) {
            System.out.println("skull: " + (skull.method_11334() == null ? "default head" : skull.method_11334().comp_2413().getName()));
        }
    }

    // An offline player's UUID, as the game makes it from the name.
    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    private static void join(class_742 player, GameProfile profile, String skinUrl) {
        class_2960 texture = class_2960.method_60656(skinUrl == null ? "textures/entity/player/wide/steve.png" : "skins/" + skinUrl.substring(skinUrl.lastIndexOf('/') + 1));
        client.method_1562().playerList.put(profile.getId(), new class_640(profile, new class_8685(texture, skinUrl, null, null, class_8685.class_7920.field_41123, true)));
        client.field_1687.method_18456().add(player);
    }
}
