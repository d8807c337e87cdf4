// Stand-in for Minecraft's Language: the translations read from the lang files.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    public static final Map<String, String> STRINGS = new HashMap<>();
}
