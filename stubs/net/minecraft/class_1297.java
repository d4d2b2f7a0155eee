// Stand-in for Minecraft's Entity (class_1297): a name and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final String name;
    private final UUID uuid;

    public class_1297(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }
}
