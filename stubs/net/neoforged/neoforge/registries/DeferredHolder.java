// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> {
    private final ResourceKey<R> key;
    private R value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }
    void bind(R value) { this.value = value; }
    public ResourceKey<R> getKey() { return key; }

    @SuppressWarnings("unchecked")
    public T get() {
        // Returns only what bind stored; NeoForge looks the registry up.
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + key.location());
        }
        return (T) value;
    }
}
