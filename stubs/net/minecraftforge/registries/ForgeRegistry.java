// Stand-in for Forge's registry: entries under minecraft:<path>, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public <V extends T> V register(String path, V value) {
        entries.put(new ResourceLocation(path), value);
        return value;
    }

    /**
     * An unknown id gives null here, whereas Forge's item and potion registries give their
     * default, air or empty.
     */
    public T getValue(ResourceLocation id) { return entries.get(id); }
    public Iterator<T> iterator() { return entries.values().iterator(); }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }
}
