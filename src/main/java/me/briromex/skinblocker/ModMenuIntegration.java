/*
 * Gives Mod Menu a factory that builds SettingsScreen, passing class_310.method_1551().field_1755
 * as the parent instead of the factory's screen argument.
 */
package me.briromex.skinblocker;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.class_310;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return screen -> new SettingsScreen(class_310.method_1551().field_1755);
    }
}
