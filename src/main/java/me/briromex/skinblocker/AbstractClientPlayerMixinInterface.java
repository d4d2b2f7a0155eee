/*
 * Declares one accessor, method_3123, whose class_640 result BlockCommand casts to
 * PlayerInfoMixinInterface.
 */
package me.briromex.skinblocker;

import net.minecraft.class_640;

public interface AbstractClientPlayerMixinInterface {
    class_640 method_3123();
}
