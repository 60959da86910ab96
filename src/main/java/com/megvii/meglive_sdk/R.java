package com.megvii.meglive_sdk;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] CoverView = {2130969021};
        public static final int CoverView_progress_width = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static final int DarkActionBar_Slide = 2131820746;
        public static final int DarkActionBar_Slide_Animation = 2131820747;
        public static final int mProgress_circle = 2131821081;
        public static final int sdkTheme = 2131821088;

        private style() {
        }
    }

    public static final class string {
        public static final int agree_link_text = 2131755067;
        public static final int agree_toast_text = 2131755068;
        public static final int agreement_title = 2131755069;
        public static final int back = 2131755193;
        public static final int face_screen_tips = 2131755305;
        public static final int grant_title = 2131755312;
        public static final int key_agreement_image_center = 2131755330;
        public static final int key_eye_close = 2131755331;
        public static final int key_eye_open = 2131755332;
        public static final int key_livenessHomePromptVerticalText = 2131755333;
        public static final int key_liveness_detect_button_highlight_bg_color = 2131755334;
        public static final int key_liveness_detect_button_normal_bg_color = 2131755335;
        public static final int key_liveness_detect_button_selected_bg_color = 2131755336;
        public static final int key_liveness_detect_button_text_color = 2131755337;
        public static final int key_liveness_exit_leftPrompt_color = 2131755338;
        public static final int key_liveness_exit_leftPrompt_size = 2131755339;
        public static final int key_liveness_exit_leftPrompt_text = 2131755340;
        public static final int key_liveness_exit_rightPrompt_color = 2131755341;
        public static final int key_liveness_exit_rightPrompt_size = 2131755342;
        public static final int key_liveness_exit_rightPrompt_text = 2131755343;
        public static final int key_liveness_exit_titlePrompt_color = 2131755344;
        public static final int key_liveness_exit_titlePrompt_size = 2131755345;
        public static final int key_liveness_exit_titlePrompt_text = 2131755346;
        public static final int key_liveness_guide_read_color = 2131755347;
        public static final int key_liveness_guide_remindtext_color = 2131755348;
        public static final int key_liveness_home_background_color = 2131755349;
        public static final int key_liveness_home_brand_material = 2131755350;
        public static final int key_liveness_home_closeIcon_material = 2131755351;
        public static final int key_liveness_home_loadingIcon_material = 2131755352;
        public static final int key_liveness_home_processBar_color = 2131755353;
        public static final int key_liveness_home_promptBlink_text = 2131755354;
        public static final int key_liveness_home_promptBrighter_text = 2131755355;
        public static final int key_liveness_home_promptCloser_text = 2131755356;
        public static final int key_liveness_home_promptDarker_text = 2131755357;
        public static final int key_liveness_home_promptFaceErea_text = 2131755358;
        public static final int key_liveness_home_promptFrontalFaceInBoundingBox_text = 2131755359;
        public static final int key_liveness_home_promptFrontalFace_text = 2131755360;
        public static final int key_liveness_home_promptFurther_text = 2131755361;
        public static final int key_liveness_home_promptNoBacklighting_text = 2131755362;
        public static final int key_liveness_home_promptNoEyesOcclusion_text = 2131755363;
        public static final int key_liveness_home_promptNoMouthOcclusion_text = 2131755364;
        public static final int key_liveness_home_promptNod_text = 2131755365;
        public static final int key_liveness_home_promptOpenMouth_text = 2131755366;
        public static final int key_liveness_home_promptShakeHead_text = 2131755367;
        public static final int key_liveness_home_promptStayStill_text = 2131755368;
        public static final int key_liveness_home_promptWait_text = 2131755369;
        public static final int key_liveness_home_prompt_color = 2131755370;
        public static final int key_liveness_home_prompt_size = 2131755371;
        public static final int key_liveness_home_ring_color = 2131755372;
        public static final int key_liveness_home_validationFailProcessBar_color = 2131755373;
        public static final int key_liveness_retry_leftPrompt_color = 2131755374;
        public static final int key_liveness_retry_leftPrompt_size = 2131755375;
        public static final int key_liveness_retry_leftPrompt_text = 2131755376;
        public static final int key_liveness_retry_rightPrompt_color = 2131755377;
        public static final int key_liveness_retry_rightPrompt_size = 2131755378;
        public static final int key_liveness_retry_rightPrompt_text = 2131755379;
        public static final int key_liveness_retry_titlePrompt_color = 2131755380;
        public static final int key_liveness_retry_titlePrompt_size = 2131755381;
        public static final int key_meglive_eye_blink_m4a = 2131755382;
        public static final int key_meglive_mouth_open_m4a = 2131755383;
        public static final int key_meglive_pitch_down_m4a = 2131755384;
        public static final int key_meglive_well_done_m4a = 2131755385;
        public static final int key_meglive_yaw_m4a = 2131755386;
        public static final int key_mouth_close = 2131755387;
        public static final int key_mouth_open = 2131755388;
        public static final int key_nod_down = 2131755389;
        public static final int key_nod_up = 2131755390;
        public static final int key_shakehead_left = 2131755391;
        public static final int key_shakehead_right = 2131755392;
        public static final int start_detect = 2131755777;
        public static final int title_source = 2131755796;
        public static final int verification_failed = 2131755813;
        public static final int verification_timeout = 2131755814;

        private string() {
        }
    }

    public static final class raw {
        public static final int meg_action = 2131689477;
        public static final int meg_facelandmark = 2131689478;
        public static final int meg_facerect = 2131689479;

        private raw() {
        }
    }

    public static final class mipmap {
        public static final int checked = 2131623957;
        public static final int ic_close = 2131624000;
        public static final int ic_return = 2131624003;
        public static final int iv_megvii_powerby = 2131624025;
        public static final int unchecked = 2131624138;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int action_liveness_activity = 2131492893;
        public static final int agreement_toast = 2131492905;
        public static final int bar_bottom = 2131492937;
        public static final int bar_title = 2131492938;
        public static final int dialog_exit = 2131492976;
        public static final int fmp_activity = 2131492985;
        public static final int grant_activity_new = 2131492989;
        public static final int idcard_toast = 2131493001;
        public static final int megvii_bar_bottom = 2131493016;
        public static final int megvii_liveness_dialog = 2131493017;
        public static final int megvii_liveness_retry_dialog = 2131493018;
        public static final int toast_agreement = 2131493116;
        public static final int user_agreement = 2131493127;

        private layout() {
        }
    }

    public static final class id {
        public static final int begin_detect = 2131296408;
        public static final int bottombar = 2131296424;
        public static final int cb_user_agreement = 2131296437;
        public static final int image = 2131296584;
        public static final int image_animation = 2131296593;
        public static final int img_bar_left = 2131296602;
        public static final int iv_liveness_homepage_close = 2131296648;
        public static final int iv_megvii_powerby = 2131296650;
        public static final int iv_power = 2131296660;
        public static final int line = 2131296694;
        public static final int linearlayout_agreement = 2131296699;
        public static final int linearlayout_checkbox_hot_area = 2131296700;
        public static final int liveness_layout_cameraView = 2131296703;
        public static final int liveness_layout_textureview = 2131296704;
        public static final int livess_layout_coverview = 2131296705;
        public static final int ll_action_close = 2131296706;
        public static final int ll_bar_left = 2131296711;
        public static final int ll_detect_close = 2131296716;
        public static final int ll_progress_bar = 2131296732;
        public static final int main = 2131296757;
        public static final int pb_megvii_load = 2131296818;
        public static final int rl_mask = 2131296943;
        public static final int rl_phone = 2131296945;
        public static final int rl_title_bar = 2131296949;
        public static final int text0 = 2131297055;
        public static final int text2 = 2131297056;
        public static final int title_bar = 2131297081;
        public static final int toast_tv = 2131297089;
        public static final int tv_agreement_toast = 2131297115;
        public static final int tv_bar_title = 2131297131;
        public static final int tv_exit_confirm = 2131297166;
        public static final int tv_megvii_dialog_left = 2131297200;
        public static final int tv_megvii_dialog_right = 2131297201;
        public static final int tv_megvii_dialog_title = 2131297202;
        public static final int tv_megvii_retry_dialog_left = 2131297203;
        public static final int tv_megvii_retry_dialog_right = 2131297204;
        public static final int tv_megvii_retry_dialog_title = 2131297205;
        public static final int tv_tips_text = 2131297267;
        public static final int tv_user_agreement = 2131297276;
        public static final int tv_verify_title = 2131297280;
        public static final int web_agreement = 2131297351;

        private id() {
        }
    }

    public static final class drawable {
        public static final int left_shadow = 2131230982;
        public static final int selector_checkbox = 2131231064;
        public static final int selector_start_button = 2131231065;
        public static final int shape_agreement_toast_bg = 2131231066;
        public static final int shape_dialog_bg = 2131231074;
        public static final int shape_start_button_disable = 2131231082;
        public static final int shape_start_button_enable = 2131231083;
        public static final int shape_start_button_pressed = 2131231084;
        public static final int shape_toast_bg = 2131231085;
        public static final int start_button_bg = 2131231092;
        public static final int toast_bg = 2131231098;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int agree_toast_height = 2131165262;
        public static final int agree_toast_text_size = 2131165263;
        public static final int agree_toast_width = 2131165264;
        public static final int bottom_bar_height = 2131165303;
        public static final int bottom_bar_textsize = 2131165304;
        public static final int center_img_size = 2131165308;
        public static final int check_box_size = 2131165309;
        public static final int detect_tips_text_size = 2131165362;
        public static final int dialog_content_margin_top = 2131165363;
        public static final int dialog_item_height = 2131165364;
        public static final int dialog_line_margin_top = 2131165365;
        public static final int dialog_text_size = 2131165366;
        public static final int face_bg_height = 2131165373;
        public static final int face_bg_margin = 2131165374;
        public static final int face_bg_width = 2131165375;
        public static final int go_back_bt_height = 2131165379;
        public static final int go_back_bt_width = 2131165380;
        public static final int image_desc_text_size = 2131165388;
        public static final int image_desc_text_size_middle = 2131165389;
        public static final int image_desc_text_size_small = 2131165390;
        public static final int liveness_progress_maxsize = 2131165401;
        public static final int liveness_progress_minsize = 2131165402;
        public static final int load_img_height = 2131165403;
        public static final int load_img_width = 2131165404;
        public static final int progress_width = 2131165469;
        public static final int start_bt_height = 2131165504;
        public static final int start_bt_margin_bottom = 2131165505;
        public static final int start_bt_width = 2131165506;
        public static final int text_loading_page_title_size = 2131165511;
        public static final int text_margin_image = 2131165512;
        public static final int text_margin_text = 2131165513;
        public static final int tips_text_size = 2131165540;
        public static final int title_bar_height = 2131165541;
        public static final int title_bar_textsize = 2131165542;
        public static final int title_margin_top = 2131165543;
        public static final int user_agree_margin_bottom = 2131165570;
        public static final int user_agree_text_margin_left = 2131165571;
        public static final int user_agree_text_size = 2131165572;

        private dimen() {
        }
    }

    public static final class color {
        public static final int agree_toast_bg_color = 2131099675;
        public static final int black = 2131099711;
        public static final int blue = 2131099712;
        public static final int button_bg = 2131099719;
        public static final int button_disable = 2131099720;
        public static final int button_normal = 2131099723;
        public static final int button_pressed = 2131099724;
        public static final int dialog_check_btn_color = 2131099776;
        public static final int flash_bg_color = 2131099784;
        public static final int gray = 2131099787;
        public static final int gray1 = 2131099788;
        public static final int image_desc_textcolor = 2131099791;
        public static final int image_desc_textcolor1 = 2131099792;
        public static final int load_bg = 2131099819;
        public static final int progress = 2131099872;
        public static final int text_title_loading_page = 2131099891;
        public static final int toast_bg_color = 2131099894;
        public static final int white = 2131099917;

        private color() {
        }
    }

    public static final class attr {
        public static final int progress_width = 2130969021;

        private attr() {
        }
    }

    public static final class anim {
        public static final int mg_liveness_leftout = 2130772005;
        public static final int mg_liveness_rightin = 2130772006;
        public static final int mg_slide_in_left = 2130772007;
        public static final int mg_slide_in_right = 2130772008;
        public static final int mg_slide_out_left = 2130772009;
        public static final int mg_slide_out_right = 2130772010;
        public static final int progress_circle_shape = 2130772017;

        private anim() {
        }
    }
}
