package com.synelia.wheelpicker;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int enter_anim = 2130772011;
        public static final int out_anim = 2130772034;

        private anim() {
        }
    }

    public static final class color {
        public static final int picker_confirm = 2131100055;
        public static final int province_line_border = 2131100064;

        private color() {
        }
    }

    public static final class drawable {
        public static final int wheel_bg = 2131232218;
        public static final int wheel_val = 2131232219;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_cancel = 2131361987;
        public static final int btn_confirm = 2131361991;
        public static final int id_city = 2131362310;
        public static final int id_district = 2131362311;
        public static final int id_province = 2131362312;

        private id() {
        }
    }

    public static final class layout {
        public static final int ppw_wheel_picker_view = 2131558971;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820584;
        public static final int btn_cancel = 2131820597;
        public static final int btn_confirm = 2131820598;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation = 2131886088;

        private style() {
        }
    }
}
