/*
 * Checks what players see from items: the magnifying glass reports a gecko's coat and marking
 * names as a gold action-bar message, and the diet items' tooltips list the species they feed. use
 * puts a fresh stack in the main hand and interacts with the target, then returns every message
 * the player has collected so far. tooltip renders each tooltip line as its colour plus its text,
 * translated through the mod's English language file when the text is a key in it.
 */
package com.zalvavia.dragnreptiles;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGecko;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoMarkingLayer;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGeckoModel;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGecko;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGeckoMarkingLayer;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGeckoModel;
import com.zalvavia.dragnreptiles.items.RRItems;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class ItemTest {

    // Uses the item on the entity as the player would; returns the messages shown.
    private static List<String> use(Item item, Entity target, ServerPlayer player) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_36157_(target, InteractionHand.MAIN_HAND);
        // Returns all messages on the player, not only this call's, so a test that uses several
        // items clears the list between them.
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void theMagnifyingGlassShowsACrestedGeckosColorAndMarkingInGold() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        CrestedGecko gecko = new CrestedGecko(RREntityTypes.CRESTED_GECKO_ENTITY.get(), level);
        gecko.setVariant(CrestedGeckoModel.Variant.GOLD_RED.ordinal());
        // Looks are set by enum ordinal; the message shows the constant's name with underscores as
        // spaces, so GOLD_RED reads "GOLD RED".
        gecko.setOverlayVariant(CrestedGeckoMarkingLayer.Overlay.PORTHOLE_DALMATIAN.ordinal());
        assertEquals(List.of("Color: GOLD RED | Marking: PORTHOLE DALMATIAN"), use(LOItems.MAGNIFYING_GLASS.get(), gecko, player));
        // The one message carries a single style, gold.
        assertEquals(List.of(ChatFormatting.GOLD), ((MutableComponent) player.messages.get(0)).styles);
        // One flag per message; true marks it as shown on the action bar.
        assertEquals(List.of(true), player.actionBar);
    }

    @Test
    void theGlassReadsLeopardGeckosTooAndNothingElseShows() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        LeopardGecko leopard = new LeopardGecko(RREntityTypes.LEOPARD_GECKO_ENTITY.get(), level);
        leopard.setVariant(LeopardGeckoModel.Variant.BLACK.ordinal());
        leopard.setOverlayVariant(LeopardGeckoMarkingLayer.Overlay.BLACK_FEW_SPOT.ordinal());
        assertEquals(List.of("Color: BLACK | Marking: BLACK FEW SPOT"), use(LOItems.MAGNIFYING_GLASS.get(), leopard, player));
        // Cleared so the next assertion sees only what the three uses below add.
        player.messages.clear();
        // Neither geckos with the other item nor a chameleon with the glass may add a message.
        use(Items.f_42398_, leopard, player);
        use(Items.f_42398_, new CrestedGecko(RREntityTypes.CRESTED_GECKO_ENTITY.get(), level), player);
        use(LOItems.MAGNIFYING_GLASS.get(), RREntityTypes.CHAMELEON_ENTITY.get().m_20615_(level), player);
        assertEquals(List.of(), player.messages);
    }

    @Test
    void dietTooltipsNameTheSpeciesTheyFeed() throws Exception {
        JsonObject lang;
        // The language file is read from the classpath so tooltip keys can be turned into the text
        // players read.
        try (var r = new InputStreamReader(ItemTest.class.getResourceAsStream("/assets/dragnreptiles/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(r).getAsJsonObject();
        }
        assertEquals(List.of("GRAY A fruit diet for:", "AQUA Crested Gecko"), tooltip(RRItems.FRUIT_DIET.get(), lang));
        assertEquals(List.of("GRAY A salad diet for:", "AQUA Box Turtle", "AQUA Painted Turtle", "AQUA Red-Eared Slider"),
                tooltip(RRItems.SALAD_DIET.get(), lang));
    }

    // The item's tooltip lines as the game shows them: colour and translated text.
    private static List<String> tooltip(Item item, JsonObject lang) {
        List<Component> lines = new ArrayList<>();
        // Gets the tooltip lines with no level and the flag TooltipFlag.f_256752_.
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(c -> (MutableComponent) c)
                .map(c -> c.styles.get(0) + " " + (lang.has(c.text) ? lang.get(c.text).getAsString() : c.text)).toList();
    }
}
