// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    final int keyCode;
    int clicks;

    /**
     * Name and category are dropped here, unlike Minecraft, which keeps both.
     */
    public KeyMapping(String name, int keyCode, String category) { this.keyCode = keyCode; }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }
}
