/*
 * Builds the tank's block model in code rather than from JSON elements. read makes an empty
 * Geometry, whose bake fetches the model's "glass" texture and hands it to Baked. Baked turns
 * CORNERS into six quads once, in its constructor, and getQuads then picks among them on every
 * call, using the connected-sides bits the tank's tile supplies as model data.
 */
package com.zalvavia.dragnreptiles.blocks.tank;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.IDynamicBakedModel;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.geometry.IGeometryBakingContext;
import net.minecraftforge.client.model.geometry.IGeometryLoader;
import net.minecraftforge.client.model.geometry.IUnbakedGeometry;

/**
 * The tank model (loader "dragnreptiles:tank_loader"): an open-topped box of the "glass" texture
 * that leaves out the sides facing a connected tank, read from TankTile.CONNECTED.
 */
public class TankLoader implements IGeometryLoader<TankLoader.Geometry> {
    public static final TankLoader INSTANCE = new TankLoader();

    // Corners of each face (x y z digits), by Direction ordinal, from its top left counter-clockwise.
    private static final String[] CORNERS = {"001000100101", "010011111110", "110100000010", "011001101111", "010000001011", "111101100110"};

    /**
     * The JSON body is ignored; every setting comes from the textures the baking context resolves
     * later.
     */
    @Override
    public Geometry read(JsonObject json, JsonDeserializationContext context) {
        return new Geometry();
    }

    public static class Geometry implements IUnbakedGeometry<Geometry> {
        @Override
        public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter,
                               ModelState modelState, ItemOverrides overrides, ResourceLocation modelLocation) {
            // The model must name a texture "glass"; its sprite is the only one the baked model
            // uses, on every face.
            return new Baked(spriteGetter.apply(context.getMaterial("glass")), overrides);
        }
    }

    public static class Baked implements IDynamicBakedModel {
        private final TextureAtlasSprite glass;
        private final ItemOverrides overrides;
        /**
         * Indexed by Direction ordinal and filled once, so getQuads only looks up and wraps a
         * prebuilt quad.
         */
        private final BakedQuad[] faces = new BakedQuad[6];

        public Baked(TextureAtlasSprite glass, ItemOverrides overrides) {
            this.glass = glass;
            this.overrides = overrides;
            for (Direction side : Direction.values()) {
                // 8 ints a vertex: position, colour, texture u and v, light, normal.
                int[] vertices = new int[32];
                for (int i = 0; i < 4; i++) {
                    for (int axis = 0; axis < 3; axis++) {
                        // Subtracting '0' turns a digit char into its number, which is stored as
                        // raw float bits in ints 0 to 2 of the vertex.
                        vertices[i * 8 + axis] = Float.floatToRawIntBits(CORNERS[side.ordinal()].charAt(i * 3 + axis) - '0');
                    }
                    // -1 sets every bit of the packed colour, so no channel darkens the texture.
                    vertices[i * 8 + 3] = -1;
                    // u is 0 for the first two corners and 16 for the last two, and v is 0 for the
                    // first and fourth. Corners 0 to 3 therefore get (0,0), (0,16), (16,16) and
                    // (16,0), which spans the whole sprite.
                    vertices[i * 8 + 4] = Float.floatToRawIntBits(glass.m_118367_(i < 2 ? 0 : 16));
                    vertices[i * 8 + 5] = Float.floatToRawIntBits(glass.m_118393_(i == 0 || i == 3 ? 0 : 16));
                }
                // Tint index -1 leaves the quad untinted. The light and normal ints stay 0 from
                // the new array.
                faces[side.ordinal()] = new BakedQuad(vertices, -1, side, glass, true);
            }
        }

        @Override
        public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData data, @Nullable RenderType renderType) {
            Integer connected = data.get(TankTile.CONNECTED);
            // A null side asks for quads not tied to a face, and this model has none. UP is never
            // drawn, which gives the open top. Without model data (connected null), all five walls
            // are drawn. Example: connected 4 is bit 2, NORTH's ordinal, so the north wall is
            // dropped and the other four sides each return their quad.
            if (side == null || side == Direction.UP || connected != null && (connected & 1 << side.ordinal()) != 0) {
                return List.of();
            }
            return List.of(faces[side.ordinal()]);
        }

        @Override
        public boolean m_7541_() {
            return true;
        }

        @Override
        public boolean m_7539_() {
            return true;
        }

        @Override
        public boolean m_7547_() {
            return true;
        }

        @Override
        public boolean m_7521_() {
            return false;
        }

        /**
         * The same glass sprite that the faces are built with.
         */
        @Override
        public TextureAtlasSprite m_6160_() {
            return glass;
        }

        @Override
        public ItemOverrides m_7343_() {
            return overrides;
        }
    }
}
