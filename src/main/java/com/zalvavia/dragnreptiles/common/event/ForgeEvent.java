/*
 * Spawns feeder insects when a player breaks blocks in the grassy or woody insect tags, and shows
 * crested and leopard gecko coat details when a player uses the magnifying glass on one. Both
 * static handlers run on the Forge event bus and share no state. The break handler rolls a
 * configured chance, picks one of two species from the size of the matching enum, gives the new
 * insect a random model variant and adds it to the level at the broken block. The glass handler
 * strips each gecko's texture and overlay location strings down to readable upper-case names and
 * sends them to the player in gold.
 */
package com.zalvavia.dragnreptiles.common.event;

import com.zalvavia.dragnlivestock.items.LOItems;
import com.zalvavia.dragnreptiles.entities.RREntityTypes;
import com.zalvavia.dragnreptiles.entities.crested_gecko.CrestedGecko;
import com.zalvavia.dragnreptiles.entities.cricket.Cricket;
import com.zalvavia.dragnreptiles.entities.cricket.CricketModel;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoach;
import com.zalvavia.dragnreptiles.entities.dubia_roach.DubiaRoachModel;
import com.zalvavia.dragnreptiles.entities.hornworm.Hornworm;
import com.zalvavia.dragnreptiles.entities.hornworm.HornwormModel;
import com.zalvavia.dragnreptiles.entities.leopard_gecko.LeopardGecko;
import com.zalvavia.dragnreptiles.entities.mealworm.Mealworm;
import com.zalvavia.dragnreptiles.entities.mealworm.MealwormModel;
import com.zalvavia.dragnreptiles.util.RRTags;
import com.zalvavia.dragnreptiles.util.ReptilesCommonConfig;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvent {

    /**
     * Only the number of constants is read, as the bound for choosing a grassy species; the
     * constants themselves are never compared.
     */
    public enum GrassyInsects {
        CRICKET, HORNWORM
    }

    public enum WoodyInsects {
        DUBIA_ROACH, MEALWORM
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        // A new Random is made on every break event, so no random state carries over between
        // breaks.
        Random random = new Random();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();
        Level level = event.getPlayer().m_9236_();

        // All spawning is skipped when event.getPlayer().m_7500_() returns true, and the event
        // itself is never cancelled or changed.
        if(!event.getPlayer().m_7500_()) {
            // The grassy tag is checked first, and the woody branch is an else-if, so a block
            // carrying both tags only ever spawns grassy insects.
            if (state.m_204336_(RRTags.Blocks.SPAWNS_INSECTS_GRASSY)) {
                // nextDouble() returns a value in [0, 1), so a configured chance of 0.25 lets
                // roughly one qualifying break in four spawn an insect, and a chance of 1.0 spawns
                // on every break.
                if (random.nextDouble() <= ReptilesCommonConfig.GRASS_INSECT_CHANCE.get()) {
                    // With two constants, nextInt(2) == 0 picks a cricket half the time; since the
                    // else covers every other value, a third constant would make crickets 1 in 3
                    // and hornworms 2 in 3.
                    if (random.nextInt(ForgeEvent.GrassyInsects.values().length) == 0) {
                        Cricket entity = new Cricket(RREntityTypes.CRICKET_ENTITY.get(), level);
                        // The variant index ranges from 0 to the number of CricketModel.Variant
                        // constants minus one.
                        entity.setVariant(random.nextInt(CricketModel.Variant.values().length));
                        // The 0.5 offsets on the first and third coordinates place the insect in
                        // the middle of the broken block's column, at the block's own height.
                        entity.m_6027_(pos.m_123341_() + 0.5d, pos.m_123342_(), pos.m_123343_() + 0.5d);
                        level.m_7967_(entity);
                    } else {
                        Hornworm entity = new Hornworm(RREntityTypes.HORNWORM_ENTITY.get(), level);
                        entity.setVariant(random.nextInt(HornwormModel.Variant.values().length));
                        entity.m_6027_(pos.m_123341_() + 0.5d, pos.m_123342_(), pos.m_123343_() + 0.5d);
                        level.m_7967_(entity);
                    }
                }
            } else if (state.m_204336_(RRTags.Blocks.SPAWNS_INSECTS_WOODY)) {
                // This uses its own configured chance, so grassy and woody spawn rates can be
                // tuned separately; a roll in [0, 1) passes when it is at or below the value.
                if (random.nextDouble() <= ReptilesCommonConfig.WOOD_INSECT_CHANCE.get()) {
                    // Same split as the grassy branch: with the two WoodyInsects constants,
                    // roaches and mealworms each come up half the time.
                    if (random.nextInt(ForgeEvent.WoodyInsects.values().length) == 0) {
                        DubiaRoach entity = new DubiaRoach(RREntityTypes.DUBIA_ROACH_ENTITY.get(), level);
                        entity.setVariant(random.nextInt(DubiaRoachModel.Variant.values().length));
                        entity.m_6027_(pos.m_123341_() + 0.5d, pos.m_123342_(), pos.m_123343_() + 0.5d);
                        level.m_7967_(entity);
                    } else {
                        Mealworm entity = new Mealworm(RREntityTypes.MEALWORM_ENTITY.get(), level);
                        entity.setVariant(random.nextInt(MealwormModel.Variant.values().length));
                        entity.m_6027_(pos.m_123341_() + 0.5d, pos.m_123342_(), pos.m_123343_() + 0.5d);
                        level.m_7967_(entity);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMagnifyingGlassUse(PlayerInteractEvent.EntityInteract event) {
        // Only living targets are examined, and the handler neither cancels the interaction nor
        // consumes the item.
        if (event.getTarget() instanceof LivingEntity livingEntity) {
            Player player = event.getEntity();
            ItemStack itemstack = event.getItemStack();

            // Nothing happens unless the held stack is the magnifying glass item from the
            // livestock mod's LOItems registry.
            if(itemstack.m_150930_(LOItems.MAGNIFYING_GLASS.get())) {
                if(livingEntity instanceof CrestedGecko crestedGecko) {
                    String coat = crestedGecko.getTextureLocation().toString();
                    // The greedy .+ removes everything up to the last crested_gecko/, so a
                    // location ending in crested_gecko/dark_red.png becomes dark_red.png, then
                    // dark red, and finally DARK RED; if the string lacks that segment, nothing is
                    // removed and the full location shows.
                    String noFillerTextCoat = coat.replaceAll(".+crested_gecko/", "");
                    String noUnderscoresTextCoat = noFillerTextCoat.replaceAll("_", " ");
                    // replace takes ".png" literally, while the two replaceAll calls above treat
                    // their first argument as a regular expression.
                    String noPNGTextCoat = noUnderscoresTextCoat.replace(".png", "");
                    String coatText = ("Color: " + noPNGTextCoat.toUpperCase());

                    String marking = crestedGecko.getOverlayLocation().toString();
                    // Overlay names are cut after the last overlay/ instead of the species folder,
                    // so the same trim works for both gecko species.
                    String noFillerTextMarking = marking.replaceAll(".+overlay/", "");
                    String noUnderscoresTextMarking = noFillerTextMarking.replaceAll("_", " ");
                    String noPNGTextMarking = noUnderscoresTextMarking.replace(".png", "");
                    String markingText = ("Marking: " + noPNGTextMarking.toUpperCase());

                    // Coat and marking go into one gold message, joined by " | ", and it is passed
                    // to player.m_5661_ together with true.
                    player.m_5661_(Component.m_237115_(coatText + " | " + markingText).m_130940_(ChatFormatting.GOLD), true);

                } else if(livingEntity instanceof LeopardGecko leopardGecko) {
                    String coat = leopardGecko.getTextureLocation().toString();
                    String noFillerTextCoat = coat.replaceAll(".+leopard_gecko/", "");
                    String noUnderscoresTextCoat = noFillerTextCoat.replaceAll("_", " ");
                    String noPNGTextCoat = noUnderscoresTextCoat.replace(".png", "");
                    String coatText = ("Color: " + noPNGTextCoat.toUpperCase());

                    String marking = leopardGecko.getOverlayLocation().toString();
                    String noFillerTextMarking = marking.replaceAll(".+overlay/", "");
                    String noUnderscoresTextMarking = noFillerTextMarking.replaceAll("_", " ");
                    String noPNGTextMarking = noUnderscoresTextMarking.replace(".png", "");
                    String markingText = ("Marking: " + noPNGTextMarking.toUpperCase());

                    player.m_5661_(Component.m_237115_(coatText + " | " + markingText).m_130940_(ChatFormatting.GOLD), true);
                }
            }
        }
    }
}
