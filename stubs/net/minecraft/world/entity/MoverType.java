// Stand-in for Minecraft's MoverType, which can't be had here.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
