// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    protected Inventory inventory = new Inventory();
    public boolean spectator;
    public Component lastMessage;

    protected Player(Level level) { super(level, 0.6f, 1.8f); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
    public ItemStack getItemInHand(InteractionHand hand) { return getMainHandItem(); }
    public boolean isSpectator() { return spectator; }
    public void displayClientMessage(Component message, boolean overlay) { lastMessage = message; }
}
