package com.datadog.reactnative.sessionreplay;

public final class R {
    private R() {
    }

    public static final class id {
        public static int datadog_hidden = 2131362136;
        public static int datadog_image_privacy = 2131362137;
        public static int datadog_text_and_input_privacy = 2131362138;
        public static int datadog_touch_privacy = 2131362139;

        private id() {
        }
    }
}
