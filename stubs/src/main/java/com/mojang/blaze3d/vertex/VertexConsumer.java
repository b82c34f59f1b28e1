// Stand-in for Blaze3D (VertexConsumer): a vertex buffer; nothing is written to it here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
