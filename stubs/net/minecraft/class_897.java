// Stand-in for Minecraft's EntityRenderer (class_897): draws an entity's label centred above it.
package net.minecraft;

public class class_897 {
    public class_327 method_3932() {
        return class_310.method_1551().field_1772;
    }

    public void method_3926(class_2561 text, class_4597 consumers) {
        method_3932().method_27522(text, -method_3932().method_27525(text) / 2f, 0, 0x20FFFFFF, false, null, consumers, class_327.class_6415.field_33993, 0x40000000, 0xF000F0);
    }
}
