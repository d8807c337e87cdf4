// Host part of the stand-in: the mod loader.
package net.neoforged.fml;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static synchronized void load(Dist side, Class<?>... modClasses) throws Exception {
        // Any later call returns at once, even with another side or class list, so one process
        // loads only one setup.
        if (!MODS.isEmpty()) {
            return;
        }
        MethodHandles.lookup().ensureInitialized(Items.class);
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> modClass : modClasses) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (Arrays.asList(mod.dist()).contains(side)) {
                ModContainer container = MODS.computeIfAbsent(mod.value(), ModContainer::new);
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        for (String modId : MODS.keySet()) {
            try (Reader lang = new InputStreamReader(ModLoader.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(lang).getAsJsonObject().entrySet().forEach(e -> Language.STRINGS.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new RegisterPayloadHandlersEvent());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            modBus.post(new BuildCreativeModeTabContentsEvent(new ResourceKey<>(Registries.CREATIVE_MODE_TAB.location(), BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab)), tab));
        }
        if (side == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
        }
    }
}
