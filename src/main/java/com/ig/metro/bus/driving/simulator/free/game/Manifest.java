/*
 * Holds one permission name as a compile-time string constant, nested by category.
 */
package com.ig.metro.bus.driving.simulator.free.game;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tgs.nativeplugintest.permission.C2D_MESSAGE";
    }
}
