/*
 * Loads the block lists from a JSON config file at startup, creating an empty one on first run,
 * and holds them in static lists that the mixins read when they draw names and pick skins. It
 * registers the client command sblock with a username and an optional block type. It also
 * registers three key bindings; each press sends that command for the class_1657 entity in
 * field_1692, with the type taken from the binding's key string. hashBlockedNames turns blocked
 * names in a string into number strings and is shared with the render mixins.
 */
package me.briromex.skinblocker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkinBlocker implements ModInitializer {
	public static final String MOD_ID = "skinblocker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Resolved against the game directory, so the file is config/.skinblocker inside it.
	 */
	public static final Path configFilePath = FabricLoader.getInstance().getGameDir().resolve("config/.skinblocker");
	public static final Gson gson = new Gson();

	/**
	 * The three lists are public and static; loadConfig replaces a list object wholesale rather
	 * than editing it, so callers should read the field each time instead of keeping a reference.
	 */
	public static List<String> blockedSkinTextures = new ArrayList<>();
	public static List<String> blockedSkinUuids = new ArrayList<>();
	public static List<String> blockedUsernames = new ArrayList<>();

	private static final List<class_304> keyBindings = new ArrayList<>();

	@Override
	public void onInitialize() {
		try {
			// On first run the lists stay empty and the file gets three empty arrays; only an
			// existing file is read.
			if (!Files.exists(configFilePath)) {
				if (!Files.exists(configFilePath.getParent())) {
					Files.createDirectories(configFilePath.getParent());
				}

				Files.writeString(configFilePath, generateConfigObject(null, null, null).toString());
				LOGGER.info("Created config file: {}", configFilePath);
			} else {
				loadConfig();
			}
		} catch (IOException e) {
			LOGGER.info("Failed to create config file; an I/O error occurred or the parent directory does not exist");
			// Wrapping in Error stops initialization, so nothing below is registered when the
			// config cannot be created.
			throw new Error(e);
		}

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) -> {
			// Without the type argument the command runs as type texture; given a type, the string
			// is passed through as typed.
			var mainCommand = ClientCommandManager.literal("sblock")
					.then(ClientCommandManager.argument("targetUsername", StringArgumentType.string())
							.suggests(new PlayerSuggestionProvider())
							.executes(context -> BlockCommand.execute(context, "texture"))
							.then(ClientCommandManager.argument("type", StringArgumentType.string())
									.suggests(new BlockTypeSuggestionProvider())
									.executes(context -> BlockCommand.execute(context, StringArgumentType.getString(context, "type")))));

			dispatcher.register(mainCommand);
		});

		// Only the first binding has a default key (48); the other two use -1. The list order is
		// the order the tick loop checks them.
		keyBindings.add(KeyBindingHelper.registerKeyBinding(new class_304("skinblocker.block_texture", class_3675.class_307.field_1668, 48, "Skin Blocker")));
		keyBindings.add(KeyBindingHelper.registerKeyBinding(new class_304("skinblocker.block_uuid", class_3675.class_307.field_1668, -1, "Skin Blocker")));
		keyBindings.add(KeyBindingHelper.registerKeyBinding(new class_304("skinblocker.block_username", class_3675.class_307.field_1668, -1, "Skin Blocker")));

		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			for (var keyBinding : keyBindings) {
				// Each binding is checked on every tick, so several bindings can send commands in
				// the same tick.
				if (keyBinding.method_1436()) {
					// A command is sent only when field_1724 is non-null, field_1692 is a
					// class_1657 and method_1562 is non-null; otherwise the press does nothing.
					if (client.field_1724 != null && client.field_1692 instanceof class_1657) {
						if (client.method_1562() != null) {
							var targetEntity = client.field_1692;

							// The type is the part of the binding's key string after the first
							// underscore: for skinblocker.block_uuid, split("_")[1] is uuid. A key
							// string containing no underscore would make index 1 throw.
							client.field_1724.field_3944.method_45730(String.format("sblock %s %s", targetEntity.method_5477().getString(), keyBinding.method_1431().split("_")[1]));
						}
					}
				}
			}
		});

		LOGGER.info("SkinBlocker loaded!");
	}

	/**
	 * A null list becomes an empty JSON array, so the object always has all three keys;
	 * generateConfigObject(null, null, null) gives three empty arrays.
	 */
	public static JsonObject generateConfigObject(List<String> skinTextures, List<String> skinUuids, List<String> usernames) {
		JsonObject newObject = new JsonObject();

		newObject.add("skinTextures", skinTextures != null ? gson.toJsonTree(skinTextures) : gson.toJsonTree(new ArrayList<>()));
		newObject.add("skinUuids", skinUuids != null ? gson.toJsonTree(skinUuids) : gson.toJsonTree(new ArrayList<>()));
		newObject.add("usernames", usernames != null ? gson.toJsonTree(usernames) : gson.toJsonTree(new ArrayList<>()));

		return newObject;
	}

	/**
	 * Each list is replaced only when its key holds an array, and only the non-blank strings are
	 * kept, in order. For ["abc", 5, "", null] the list becomes ["abc"]. A read failure is logged
	 * and leaves all three lists untouched.
	 */
	public static void loadConfig() {
		try {
			String configFileContent = Files.readString(configFilePath);
			// A blank file counts as an empty config. Malformed JSON throws JsonParseException and
			// JSON that is not an object throws IllegalStateException; both are caught below, and
			// the lists keep their earlier contents.
			JsonObject configObject = configFileContent.isBlank() ? generateConfigObject(null, null, null) : JsonParser.parseString(configFileContent).getAsJsonObject();

			JsonElement configTextures = configObject.get("skinTextures");
			JsonElement configUuids = configObject.get("skinUuids");
			JsonElement configUsernames = configObject.get("usernames");

			// A missing key, or a value that is not an array, leaves that list as it was.
			if (configTextures != null && configTextures.isJsonArray()) {
				List<JsonElement> list = configTextures.getAsJsonArray().asList();
				list.removeIf(texture -> !texture.isJsonPrimitive() || !texture.getAsJsonPrimitive().isString() || texture.getAsJsonPrimitive().getAsString().isBlank());
				blockedSkinTextures = list.stream().map(texture -> texture.getAsJsonPrimitive().getAsString()).collect(Collectors.toList());
			}

			if (configUuids != null && configUuids.isJsonArray()) {
				List<JsonElement> list = configUuids.getAsJsonArray().asList();
				list.removeIf(uuid -> !uuid.isJsonPrimitive() || !uuid.getAsJsonPrimitive().isString() || uuid.getAsJsonPrimitive().getAsString().isBlank());
				blockedSkinUuids = list.stream().map(uuid -> uuid.getAsJsonPrimitive().getAsString()).collect(Collectors.toList());
			}

			if (configUsernames != null && configUsernames.isJsonArray()) {
				List<JsonElement> list = configUsernames.getAsJsonArray().asList();
				list.removeIf(username -> !username.isJsonPrimitive() || !username.getAsJsonPrimitive().isString() || username.getAsJsonPrimitive().getAsString().isBlank());
				blockedUsernames = list.stream().map(username -> username.getAsJsonPrimitive().getAsString()).collect(Collectors.toList());
			}
		} catch (IOException e) {
			LOGGER.error("Failed to load config; an I/O error occurred or the parent directory does not exist");
		} catch (IllegalStateException | JsonParseException e) {
			LOGGER.error("Failed to load config; {}", e.getMessage());
		}
	}

	/**
	 * Replaces each case-insensitive match of any blocked name with the decimal hashCode of the
	 * lower-cased match, so "ab" and "AB" both become 3105.
	 */
	public static String hashBlockedNames(String text) {
		if (blockedUsernames.isEmpty()) {
			return text;
		}

		// Every blocked name becomes one alternative of a single case-insensitive pattern; at each
		// position the alternatives are tried in list order.
		Pattern pattern = Pattern.compile(String.join("|", blockedUsernames), Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(text);

		StringBuilder builder = new StringBuilder();
		// With no match the original string is returned as is; after a first hit, reset makes the
		// loop rescan from the start so the first match is also replaced.
		if (matcher.find()) {
			matcher.reset();

			while (matcher.find()) {
				// The replacement holds only digits and possibly a leading minus sign, so
				// appendReplacement finds no group references in it.
				matcher.appendReplacement(builder, String.valueOf(matcher.group().toLowerCase().hashCode()));
			}

			// Copies the text after the last match, which appendReplacement does not add.
			matcher.appendTail(builder);
			return builder.toString();
		}

		return text;
	}
}
