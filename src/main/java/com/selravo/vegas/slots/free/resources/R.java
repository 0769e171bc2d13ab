package com.selravo.vegas.slots.free.resources;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_launcher = 2131099814; // 0x7f0600a6
        private drawable() {}
    }
}
