// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client.gui;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
public class GuiGraphicsExtractor {
    public record Drawn(String kind, Object what, int x, int y, int width, int height, float u, float v, int color) {
    }
    /**
     * Draw calls only append records here instead of rendering, and the pipeline argument is
     * ignored.
     */
    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public Matrix3x2fStack pose() { return pose; }
    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add(new Drawn("fill", null, x0, y0, x1 - x0, y1 - y0, 0, 0, color));
    }
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Drawn("blit", texture, x, y, width, height, u, v, -1));
    }
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        drawn.add(new Drawn("blit", texture, x, y, width, height, u, v, -1));
    }
    /**
     * The shadow flag is ignored.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0) drawn.add(new Drawn("text", text, x, y, font.width(text), 9, 0, 0, color));
    }
    public void text(Font font, String text, int x, int y, int color) {
        text(font, text, x, y, color, true);
    }
    public void item(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", stack, x, y, 16, 16, 0, 0, -1));
    }
    /**
     * Scissor calls are only recorded; nothing is clipped.
     */
    public void enableScissor(int x0, int y0, int x1, int y1) {
        drawn.add(new Drawn("scissor", null, x0, y0, x1 - x0, y1 - y0, 0, 0, 0));
    }
    public void disableScissor() {
        drawn.add(new Drawn("scissor_end", null, 0, 0, 0, 0, 0, 0, 0));
    }
}
