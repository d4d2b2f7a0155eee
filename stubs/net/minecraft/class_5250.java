// Stand-in for Minecraft's MutableText (class_5250): a literal with a style and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27696(new class_2583(formatting.color));
    }

    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_2583 method_10866() {
        return style;
    }

    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    // Each part keeps its own colour; a part without one takes this text's.
    public class_5481 method_30937() {
        List<class_5481> parts = new ArrayList<>(List.of(class_5481.method_30747(text, style)));
        for (class_2561 sibling : siblings) {
            parts.add(visitor -> sibling.method_30937().accept((index, partStyle, codePoint) -> visitor.accept(index, partStyle.color() == null ? style : partStyle, codePoint)));
        }
        return class_5481.method_30755(parts);
    }
}
