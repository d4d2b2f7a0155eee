// Stand-in for Minecraft's OrderedText (class_5481): styled code points handed to a visitor.
package net.minecraft;

import java.util.List;

/**
 * Feeds styled code points to a visitor; a false return stops the walk.
 */
@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    static class_5481 method_30747(String string, class_2583 style) {
        return visitor -> {
            for (int index = 0; index < string.length(); index += Character.charCount(string.codePointAt(index))) {
                if (!visitor.accept(index, style, string.codePointAt(index))) return false;
            }
            return true;
        };
    }

    static class_5481 method_30755(List<class_5481> texts) {
        return visitor -> texts.stream().allMatch(text -> text.accept(visitor));
    }
}
