// Stand-in for the server API.
package org.bukkit.util;

public class Vector {
    private final double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a new vector; Bukkit mutates this.
     */
    public Vector multiply(double m) {
        return new Vector(x * m, y * m, z * m);
    }

    public double getX() {
        return x;
    }
}
