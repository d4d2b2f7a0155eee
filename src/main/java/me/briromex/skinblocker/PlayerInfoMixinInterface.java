/*
 * Declares getRealSkinTextureUrl; BlockCommand reads it and treats null as the target having no
 * skin.
 */
package me.briromex.skinblocker;

public interface PlayerInfoMixinInterface {
    String getRealSkinTextureUrl();
}
