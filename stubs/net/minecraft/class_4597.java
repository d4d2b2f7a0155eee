// Stand-in for Minecraft's VertexConsumerProvider (class_4597): the sink that receives each run of text drawn.
package net.minecraft;

@FunctionalInterface
public interface class_4597 {
    void text(String text, float x, float y, int color);
}
