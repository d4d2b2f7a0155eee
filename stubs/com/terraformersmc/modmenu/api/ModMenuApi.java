// Stand-in for Mod Menu's ModMenuApi: what a mod offers Mod Menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
