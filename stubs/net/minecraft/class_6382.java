// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): nothing is narrated.
package net.minecraft;

public interface class_6382 {
}
