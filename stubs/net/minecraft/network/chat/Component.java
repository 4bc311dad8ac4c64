// Stand-in for Minecraft's Component: a translatable text, read from the loaded mod's lang file.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public record Component(String key, Object... args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    /** Reads assets/<modId>/lang/en_us.json from the class path, as the game does for a loaded mod. */
    @SuppressWarnings("unchecked")
    public static void loadLanguage(String modId) throws IOException {
        try (var reader = new InputStreamReader(Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"))) {
            LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    public static Component m_237115_(String key) { return new Component(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    /** An unknown key shows as itself. */
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
