package com.tencent.rtmp.liteavsdk;

/**
 * 资源类
 */
public final class R {
	  /** 此类的构造方法 */
	  private R() {}
	  
	  /**id 类**/
	  public static final class id {
		  
		  public static final int fill = 2131296549;
		  public static final int none               = 2131297142;
		  public static final int surface_view        = 2131297376;
		  
		  
		  private id() {}
	  }
	  
	  /**string 类 */
	  public static final class string {
		  
		  public static final int VideoView_error_text_unknown = 2131689488;
		  public static final int close = 2131689702;
		  public static final int VideoView_player_none = 2131689492;
		  public static final int tcp_speed = 2131690443;
		  public static final int VideoView_ar_4_3_fit_parent = 2131689481;
		  public static final int bit_rate = 2131689615;
		  public static final int mi__selected_subtitle_track = 2131690005;
		  public static final int VideoView_ar_16_9_fit_parent = 2131689480;
		  public static final int mi_pixel_format = 2131690014;
		  public static final int sample = 2131690376;
		  public static final int VideoView_ar_aspect_fit_parent = 2131689483;
		  public static final int a_cache = 2131689496;
		  public static final int VideoView_player_IjkMediaPlayer = 2131689491;
		  public static final int load_cost = 2131689978;
		  public static final int v_cache = 2131690545;
		  public static final int mi_type = 2131690020;
		  public static final int recent = 2131690330;
		  public static final int TrackType_metadata = 2131689475;
		  public static final int VideoView_ar_match_parent = 2131689485;
		  public static final int mi_language = 2131690011;
		  public static final int mi_bit_rate = 2131690007;
		  public static final int ijkplayer_dummy = 2131689861;
		  public static final int toggle_ratio = 2131690502;
		  public static final int toggle_player = 2131690501;
		  public static final int seek_load_cost = 2131690390;
		  
		  public static final int mi_sample_rate = 2131690018;
		  public static final int app_name = 2131689590;
		  public static final int mi_stream_fmt1 = 2131690019;
		  public static final int toggle_render = 2131690503;
		  public static final int TrackType_timedtext = 2131689477;
		  public static final int seek_cost = 2131690389;
		  public static final int tracks = 2131690510;
		  public static final int mi__selected_video_track = 2131690006;
		  public static final int mi_channels = 2131690008;
		  public static final int mi_codec = 2131690009;
		  public static final int mi_frame_rate = 2131690010;
		  public static final int TrackType_subtitle = 2131689476;
		  public static final int VideoView_ar_aspect_fill_parent = 2131689482;
		  public static final int mi_profile_level = 2131690016;
		  public static final int mi_media = 2131690013;
		  public static final int exit = 2131689785;
		  public static final int N_A = 2131689473;
		  public static final int mi_length = 2131690012;
		  public static final int TrackType_unknown = 2131689478;
		  public static final int VideoView_render_texture_view = 2131689495;
		  public static final int mi_player = 2131690015;
		  public static final int fps = 2131689810;
		  public static final int VideoView_error_text_invalid_progressive_playback = 2131689487;
		  public static final int settings = 2131690407;
		  public static final int VideoView_render_none = 2131689493;
		  public static final int mi__selected_audio_track = 2131690004;
		  public static final int mi_resolution = 2131690017;
		  public static final int TrackType_audio = 2131689474;
		  public static final int vdec = 2131690546;
		  public static final int show_info = 2131690411;
		  public static final int VideoView_player_IjkExoMediaPlayer = 2131689490;
		  public static final int VideoView_error_button = 2131689486;
		  public static final int VideoView_ar_aspect_wrap_content = 2131689484;
		  public static final int media_information = 2131689995;
		  public static final int VideoView_player_AndroidMediaPlayer = 2131689489;
		  public static final int VideoView_render_surface_view = 2131689494;
		  public static final int TrackType_video = 2131689479;
		  
		  private string() {}
	  }
}
