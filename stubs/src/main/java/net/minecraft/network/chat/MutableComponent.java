// Stand-in for Minecraft (MutableComponent): a text with its styles kept readable.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text;
    public final boolean translatable;
    public final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting f) {
        styles.add(f);
        return this;
    }

    /**
     * Returns a translation key unresolved; Minecraft's getString translates it.
     */
    public String getString() { return text; }

    @Override public String toString() { return text; }
}
