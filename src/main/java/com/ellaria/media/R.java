package com.ellaria.media;

public final class R {

    public static final class string {
        public static final int app_name = 2131100033;

        public string() {
        }
    }
}
