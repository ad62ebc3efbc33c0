/*
 * Exposes the C2D_MESSAGE permission name as a nested-class string constant.
 */
package com.prisanex.rahbari.foratdev;

public final class Manifest {
public static final class permission {
public static final String C2D_MESSAGE = "com.prisanex.rahbari.foratdev.permission.C2D_MESSAGE";
}
}
