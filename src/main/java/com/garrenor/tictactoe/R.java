package com.garrenor.tictactoe;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int pop_screen_enter = 2130772004;
        public static int screen_enter = 2130772005;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034304;
        public static int purple_500 = 2131034305;
        public static int purple_700 = 2131034306;
        public static int teal_200 = 2131034320;
        public static int teal_700 = 2131034321;
        public static int theme_main = 2131034324;
        public static int white = 2131034329;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_ai_emoji = 2131165285;
        public static int ic_arrow_back = 2131165286;
        public static int ic_board_size_3 = 2131165287;
        public static int ic_board_size_4 = 2131165288;
        public static int ic_board_size_5 = 2131165289;
        public static int ic_close = 2131165290;
        public static int ic_cross = 2131165297;
        public static int ic_cross_i = 2131165298;
        public static int ic_emoji_i1 = 2131165299;
        public static int ic_emoji_i10 = 2131165300;
        public static int ic_emoji_i11 = 2131165301;
        public static int ic_emoji_i12 = 2131165302;
        public static int ic_emoji_i13 = 2131165303;
        public static int ic_emoji_i14 = 2131165304;
        public static int ic_emoji_i15 = 2131165305;
        public static int ic_emoji_i16 = 2131165306;
        public static int ic_emoji_i17 = 2131165307;
        public static int ic_emoji_i18 = 2131165308;
        public static int ic_emoji_i19 = 2131165309;
        public static int ic_emoji_i2 = 2131165310;
        public static int ic_emoji_i20 = 2131165311;
        public static int ic_emoji_i21 = 2131165312;
        public static int ic_emoji_i22 = 2131165313;
        public static int ic_emoji_i23 = 2131165314;
        public static int ic_emoji_i24 = 2131165315;
        public static int ic_emoji_i25 = 2131165316;
        public static int ic_emoji_i26 = 2131165317;
        public static int ic_emoji_i27 = 2131165318;
        public static int ic_emoji_i28 = 2131165319;
        public static int ic_emoji_i29 = 2131165320;
        public static int ic_emoji_i3 = 2131165321;
        public static int ic_emoji_i30 = 2131165322;
        public static int ic_emoji_i4 = 2131165323;
        public static int ic_emoji_i5 = 2131165324;
        public static int ic_emoji_i6 = 2131165325;
        public static int ic_emoji_i7 = 2131165326;
        public static int ic_emoji_i8 = 2131165327;
        public static int ic_emoji_i9 = 2131165328;
        public static int ic_game_retry = 2131165329;
        public static int ic_language = 2131165331;
        public static int ic_launcher_background = 2131165332;
        public static int ic_launcher_foreground = 2131165333;
        public static int ic_loss = 2131165334;
        public static int ic_music = 2131165339;
        public static int ic_notify = 2131165340;
        public static int ic_pallete = 2131165341;
        public static int ic_right = 2131165342;
        public static int ic_right_arrow = 2131165343;
        public static int ic_settings = 2131165344;
        public static int ic_share = 2131165345;
        public static int ic_star = 2131165346;
        public static int ic_stats = 2131165347;
        public static int ic_tick_i = 2131165348;
        public static int ic_timer = 2131165349;
        public static int ic_trophy = 2131165350;
        public static int ic_username = 2131165351;
        public static int ic_vibrate = 2131165352;
        public static int ic_volume = 2131165353;
        public static int ic_wins = 2131165354;

        private drawable() {
        }
    }

    public static final class font {
        public static int inter_black = 2131230720;
        public static int inter_bold = 2131230721;
        public static int inter_extrabold = 2131230722;
        public static int inter_extralight = 2131230723;
        public static int inter_light = 2131230724;
        public static int inter_medium = 2131230725;
        public static int inter_regular = 2131230726;
        public static int inter_semibold = 2131230727;
        public static int inter_thin = 2131230728;

        private font() {
        }
    }

    public static final class id {
        public static int emojiPickerFragment = 2131296434;
        public static int fragment_container = 2131296452;
        public static int friendFragment = 2131296454;
        public static int gameFragment = 2131296456;
        public static int game_graph = 2131296457;
        public static int homePage = 2131296473;
        public static int onlineModeFragment = 2131296582;
        public static int selectBoard = 2131296635;
        public static int settingContainerFragment = 2131296639;
        public static int settingContainerFragment2 = 2131296640;
        public static int statsFragment = 2131296676;
        public static int userRegistration = 2131296737;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int game_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class raw {
        public static int background_track = 2131755008;
        public static int button_click = 2131755009;
        public static int emoji_select_click = 2131755010;
        public static int piece_click_1 = 2131755011;
        public static int piece_click_2 = 2131755012;
        public static int popup_sound = 2131755013;
        public static int star_active = 2131755014;
        public static int tile_moving = 2131755015;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int hello_blank_fragment = 2131820598;
        public static int internet_not_available = 2131820603;
        public static int share = 2131820675;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_TicTacToe = 2131886549;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
