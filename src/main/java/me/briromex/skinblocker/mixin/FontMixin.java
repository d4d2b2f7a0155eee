/*
 * Hooks the string and class_5481 draw paths so blocked names are hashed just before drawing,
 * except while field_1755 is non-null and its method_25421 returns true. For class_5481 the text
 * is split into one styled component per code point, names are matched on the plain text, and each
 * match collapses into one component holding the hash with the style of the match's first
 * character. The components are then joined into a single class_5481.
 */
package me.briromex.skinblocker.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.briromex.skinblocker.SkinBlocker;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_327.class)
public class FontMixin {
	@ModifyArg(
			method = "method_27529(Ljava/lang/String;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;IIZ)I",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_327;method_1724(Ljava/lang/String;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;IIZ)F",
					ordinal = 0
			)
	)
	private String injected(String string) {
		return class_310.method_1551().field_1755 != null && class_310.method_1551().field_1755.method_25421() ? string : SkinBlocker.hashBlockedNames(string);
	}

	@ModifyArg(
			method = "method_1723(Lnet/minecraft/class_5481;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;IIZ)I",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_327;method_27530(Lnet/minecraft/class_5481;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;IIZ)F",
					ordinal = 0
			)
	)
	private class_5481 injected(class_5481 text) {
		return class_310.method_1551().field_1755 != null && class_310.method_1551().field_1755.method_25421() ? text : hashBlockedNames(text);
	}

	@Unique
	private static class_5481 hashBlockedNames(class_5481 text) {
		if (SkinBlocker.blockedUsernames.isEmpty()) {
			return text;
		}

		StringBuilder builder = new StringBuilder();
		List<class_2561> components = new ArrayList<>();

		// Builds the plain text for matching alongside one component per visited code point, each
		// keeping its own style.
		text.accept((index, style, codePoint) -> {
			builder.appendCodePoint(codePoint);
			components.addLast(class_2561.method_43470(Character.toString(codePoint)).method_27696(style));
			return true;
		});

		Pattern pattern = Pattern.compile(String.join("|", SkinBlocker.blockedUsernames), Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(builder.toString());

		if (matcher.find()) {
			matcher.reset();

			// Components already removed for earlier matches shift the later match positions
			int removed = 0;

			while (matcher.find()) {
				// When the names hold no capture groups, groupCount() is 0 and these are the whole
				// match's bounds. For xxBobyy with blocked bob, the match is 2 to 5: components 3
				// and 4 are removed, component 2 becomes the hash in B's style, and removed
				// becomes 2, so a later match at 9 maps to index 7.
				int index = matcher.start(matcher.groupCount()) - removed;
				int endIndex = matcher.end(matcher.groupCount()) - removed;

				// A one-character match needs no removal, only the replacement below.
				if (endIndex > index + 1 && index >= 0) {
					components.subList(index + 1, endIndex).clear();
					removed += endIndex - (index + 1);
				}

				components.set(index, class_2561.method_43470(String.valueOf(matcher.group().toLowerCase().hashCode())).method_27696(components.get(index).method_10866()));
				matcher.appendReplacement(builder, " ");
			}
		}

		return componentsToCharSequence(components);
	}

	@Unique
	private static class_5481 componentsToCharSequence(List<class_2561> components) {
		List<class_5481> sequences = new ArrayList<>();

		for (class_2561 component : components) {
			// Each component's string and style become one class_5481, and method_30755 joins them
			// in order.
			sequences.addLast(class_5481.method_30747(component.getString(), component.method_10866()));
		}

		return class_5481.method_30755(sequences);
	}
}
