// Stand-in for Mod Menu's mods screen: a configure button for each mod that offers a settings screen.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    public ModsScreen() {
        super(class_2561.method_43470("Mods"));
    }

    @Override
    protected void method_25426() {
        int y = 10;
        for (ModMenuApi mod : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            method_37063(class_4185.method_46430(class_2561.method_43470("Configure"), button -> field_22787.method_1507(mod.getModConfigScreenFactory().create(this))).method_46434(10, y, 80, 20).method_46431());
            y += 25;
        }
    }
}
