// Stand-in for Minecraft's SkullBlockEntity (class_2631): a placed player head.
package net.minecraft;

public class class_2631 {
    private final class_9296 owner;

    public class_2631(class_9296 owner) {
        this.owner = owner;
    }

    public class_9296 method_11334() {
        return owner;
    }
}
