// Stand-in for Minecraft's CommandSource (class_2172).
package net.minecraft;

import java.util.Collection;

public interface class_2172 {
    Collection<String> method_9262();
}
