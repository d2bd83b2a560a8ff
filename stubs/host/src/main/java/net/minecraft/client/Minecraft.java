// Stand-in for the host (Minecraft, NeoForge, JEI or Curios), written for this project from the mod's callers.
package net.minecraft.client;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    /**
     * The GUI-scaled size is fixed at 427 by 240 here, whereas the game's window follows the real
     * framebuffer and GUI scale.
     */
    private final Window window = new Window(427, 240);
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(itemModelResolver);
    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }
    public Window getWindow() { return window; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    /**
     * This only swaps the screen, sets the grab flag and initialises the new screen; the game also
     * calls removed on the old screen and fires screen events.
     */
    public void setScreen(Screen newScreen) {
        screen = newScreen;
        mouseHandler.mouseGrabbed = newScreen == null;
        if (newScreen != null) newScreen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
    public void setScreenAndShow(Screen newScreen) { setScreen(newScreen); }
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (screen != null) screen.tick();
        gui.tick();
        if (player != null) itemInHandRenderer.tick(player);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
