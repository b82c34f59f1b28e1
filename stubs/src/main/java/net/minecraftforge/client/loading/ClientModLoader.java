// Stand-in for Forge (ClientModLoader): the client start - fires the renderer, layer and geometry-loader events, builds the renderers, runs Jade plugins, and keeps all of it for reading.
package net.minecraftforge.client.loading;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Forge's own ClientModLoader keeps no renderer, skin, geometry-loader or Jade tables and offers
 * no lookups like these. Here every map is static, so a second call to begin adds to what the
 * first left and prints the whole lot again.
 */
public class ClientModLoader {
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BLOCK_ENTITY_RENDERERS = new LinkedHashMap<>();
    private static final Map<String, PlayerRenderer> SKINS = new LinkedHashMap<>();
    private static final Map<ResourceLocation, IGeometryLoader<?>> LOADERS = new LinkedHashMap<>();
    private static final Map<Class<?>, List<IEntityComponentProvider>> JADE = new LinkedHashMap<>();

    // Runs once per mod: modClasses are that mod's classes (its @Mod class names the loaders' namespace).
    public static void begin(IEventBus modBus, List<Class<?>> modClasses, PrintStream out) {
        String modId = modClasses.stream().filter(c -> c.isAnnotationPresent(Mod.class)).map(c -> c.getAnnotation(Mod.class).value()).findFirst().orElse("minecraft");
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        EntityRenderersEvent.RegisterRenderers register = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(register);
        EntityRenderers.PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
        register.blockEntityProviders.forEach((type, provider) -> BLOCK_ENTITY_RENDERERS.put(type, provider.m_173570_(new BlockEntityRendererProvider.Context())));
        SKINS.putIfAbsent("default", new PlayerRenderer(context, false));
        SKINS.putIfAbsent("slim", new PlayerRenderer(context, true));
        modBus.post(new EntityRenderersEvent.AddLayers(SKINS, context));
        modBus.post(new ModelEvent.RegisterGeometryLoaders(LOADERS, modId));
        for (Class<?> c : modClasses) {
            if (!c.isAnnotationPresent(WailaPlugin.class)) continue;
            try {
                ((IWailaPlugin) c.getConstructor().newInstance()).registerClient((provider, type) -> JADE.computeIfAbsent(type, k -> new ArrayList<>()).add(provider));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Jade plugin " + c.getName(), e);
            }
        }
        out.println("[client " + modId + "] entity renderers: " + RENDERERS.size());
        RENDERERS.forEach((type, r) -> out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> " + r.getClass().getSimpleName()));
        out.println("[client " + modId + "] block entity renderers: " + BLOCK_ENTITY_RENDERERS.size());
        BLOCK_ENTITY_RENDERERS.forEach((type, r) -> out.println("  " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type) + " -> " + r.getClass().getSimpleName()));
        SKINS.forEach((skin, r) -> out.println("[client " + modId + "] player skin " + skin + " layers: " + r.layers.stream().map(l -> l.getClass().getSimpleName()).toList()));
        out.println("[client " + modId + "] geometry loaders: " + LOADERS.keySet());
        JADE.forEach((type, ps) -> out.println("[client " + modId + "] Jade " + type.getSimpleName() + ": " + ps.stream().map(IEntityComponentProvider::getUid).toList()));
    }

    public static Map<EntityType<?>, EntityRenderer<?>> getEntityRenderers() { return RENDERERS; }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> getRenderer(EntityType<T> type) { return (EntityRenderer<T>) RENDERERS.get(type); }

    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> getBlockEntityRenderers() { return BLOCK_ENTITY_RENDERERS; }

    public static Map<String, PlayerRenderer> getSkins() { return SKINS; }

    public static Map<ResourceLocation, IGeometryLoader<?>> getGeometryLoaders() { return LOADERS; }

    public static Map<Class<?>, List<IEntityComponentProvider>> getJadeEntityProviders() { return JADE; }

    // The Jade tooltip for an entity: every provider registered for its class or a superclass adds its lines.
    public static List<Component> jadeTooltip(Entity entity) {
        List<Component> lines = new ArrayList<>();
        JADE.forEach((type, ps) -> {
            // Jade gives each provider a plugin config object, but this call passes null as the
            // third argument.
            if (type.isInstance(entity)) ps.forEach(p -> p.appendTooltip(lines::add, () -> entity, null));
        });
        return lines;
    }

    // Bakes assets/<ns>/models/<path>.json from the class path through the geometry loader it names, as the model bakery does.
    // Texture slots come from its own "textures" (#references followed; parents are not read); sprites are named by their texture.
    public static BakedModel bakeModel(ResourceLocation model) throws IOException {
        JsonObject json;
        try (Reader r = new InputStreamReader(ClientModLoader.class.getResourceAsStream("/assets/" + model.m_135827_() + "/models/" + model.m_135815_() + ".json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(r).getAsJsonObject();
        }
        Gson gson = new Gson();
        JsonObject textures = json.has("textures") ? json.getAsJsonObject("textures") : new JsonObject();
        IGeometryBakingContext context = new IGeometryBakingContext() {
            public Material getMaterial(String name) {
                String key = name.replaceFirst("^#", "");
                String texture = textures.has(key) ? textures.get(key).getAsString() : "minecraft:missingno";
                if (texture.startsWith("#")) return getMaterial(texture);
                return new Material(InventoryMenu.f_39692_, new ResourceLocation(texture));
            }

            public boolean hasMaterial(String name) { return !getMaterial(name).m_119203_().m_135815_().equals("missingno"); }
        };
        return LOADERS.get(new ResourceLocation(json.get("loader").getAsString()))
                .read(json, new JsonDeserializationContext() {
                    public <T> T deserialize(JsonElement e, Type type) { return gson.fromJson(e, type); }
                })
                .bake(context, new ModelBaker() {}, m -> new TextureAtlasSprite(m.m_119203_()), new ModelState() {}, ItemOverrides.f_111734_, model);
    }
}
