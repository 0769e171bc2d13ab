/*
 * Holds this app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.selravo.vegas.slots.free;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE="com.selravo.vegas.slots.free.permission.C2D_MESSAGE";
    }
}
