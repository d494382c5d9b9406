// Stand-in of Minecraft's net.minecraft.locale.Language: en_us.json texts from the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /**
     * Only namespaces passed to this method get texts, while Minecraft loads every namespace's
     * language file itself.
     */
    public static void load(String namespace) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        Map<String, String> texts = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        TEXTS.putAll(texts);
    }

    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
