// Stand-in for Minecraft (Direction): the six directions.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_122429_() { return x; }

    public int m_122430_() { return y; }

    public int m_122431_() { return z; }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public Direction m_122428_() {
        return switch (this) {
            case NORTH -> WEST;
            case WEST -> SOUTH;
            case SOUTH -> EAST;
            case EAST -> NORTH;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    // Horizontal index: SOUTH 0, WEST 1, NORTH 2, EAST 3.
    public int m_122416_() {
        return switch (this) { case SOUTH -> 0; case WEST -> 1; case NORTH -> 2; case EAST -> 3; default -> -1; };
    }

    public float m_122435_() {
        // For UP and DOWN this gives -90 (index -1 times 90), whereas the real method masks the
        // index with 3 and gives 270.
        return m_122416_() * 90.0F;
    }

    public static Direction m_122407_(int index) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.abs(index % 4)];
    }

    public static Direction m_122364_(double yRot) {
        return m_122407_((int) Math.floor(yRot / 90.0D + 0.5D) & 3);
    }

    public String m_7912_() { return name().toLowerCase(); }

    @Override public String toString() { return m_7912_(); }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists here, whereas the real enum also has VERTICAL.
         */
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final List<Direction> faces;

        Plane(Direction... faces) { this.faces = List.of(faces); }

        public Iterator<Direction> iterator() { return faces.iterator(); }

        public boolean test(Direction d) { return faces.contains(d); }
    }
}
