// Stand-in of Minecraft's net.minecraft.nbt.CompoundTag: a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns the value only when it is stored as exactly this type, otherwise the fallback, while
     * Minecraft's numeric getters convert any stored number.
     */
    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public UUID m_128342_(String key) { return get(key, UUID.class, null); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return (Tag) values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public Set<String> m_128431_() { return values.keySet(); }
    public int m_128451_(String key) { return get(key, Integer.class, 0); }
    public double m_128459_(String key) { return get(key, Double.class, 0.0); }
    public String m_128461_(String key) { return get(key, String.class, ""); }
    public CompoundTag m_128469_(String key) { return get(key, CompoundTag.class, new CompoundTag()); }
    public boolean m_128471_(String key) { return get(key, Boolean.class, false); }
    public void m_128473_(String key) { values.remove(key); }

    @Override
    public String toString() {
        // Minecraft prints SNBT instead, with no spaces after colons or commas and typed number
        // suffixes.
        StringBuilder text = new StringBuilder("{");
        values.forEach((key, value) -> text.append(text.length() > 1 ? ", " : "").append(key).append(": ").append(value));
        return text.append("}").toString();
    }
}
