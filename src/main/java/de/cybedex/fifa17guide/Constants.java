/*
 * Shared enums and defaults of the guide: the two console types, the control views that spell out
 * a control's input with the resource each one maps to per console, the result codes of an
 * operation, and the starting values for console, language and installed video version. A control
 * view is either an image, whose drawable is found by name for the chosen console and sized by its
 * dimension, or a text, whose one string resource serves both consoles.
 */
package de.cybedex.fifa17guide;

import java.util.Locale;

public class Constants
{
	/**
	 * The console whose button images and names are shown; XBOX is the default below.
	 */
	public enum EConsoleType
	{
		XBOX,
		PLAYSTATION
	}

	/**
	 * A view of a control: images are looked up as img_xbox_<name> and img_ps_<name> and sized
	 * square by their dimension; texts carry the same string for both consoles.
	 */
	public enum EControlView
	{
		BUTTON_BOTTOM(true, R.dimen.dim_img_button),
		BUTTON_LEFT(true, R.dimen.dim_img_button),
		BUTTON_RIGHT(true, R.dimen.dim_img_button),
		BUTTON_TOP(true, R.dimen.dim_img_button),
		BUTTON_L1(true, R.dimen.dim_img_button),
		BUTTON_L2(true, R.dimen.dim_img_button),
		BUTTON_R1(true, R.dimen.dim_img_button),
		BUTTON_R2(true, R.dimen.dim_img_button),
		VIEW_OR_TOUCHPAD_BUTTON(true, R.dimen.dim_img_button),
		CURSOR_DOWN(true, R.dimen.dim_img_cursor),
		CURSOR_LEFT(true, R.dimen.dim_img_cursor),
		CURSOR_RIGHT(true, R.dimen.dim_img_cursor),
		CURSOR_UP(true, R.dimen.dim_img_cursor),
		STICK_LEFT(true, R.dimen.dim_img_stick),
		STICK_LEFT_TAP(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_UP(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_DOWN(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_LEFT(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_RIGHT(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_TOP_LEFT_DIAGONALLY(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_TOP_RIGHT_DIAGONALLY(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_C_BOTTOM_TO_LEFT(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_C_RIGHT_TO_LEFT(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_NC_BOTTOM_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_LEFT_MOVE_NC_LEFT_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_TAP(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_UP(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_DOWN(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_LEFT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_ALL_DIRECTIONS(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_BOTTOM_LEFT_DIAGONALLY(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_BOTTOM_RIGHT_DIAGONALLY(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_BOTTOM_TO_BOTTOM(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_BOTTOM_TO_LEFT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_BOTTOM_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_LEFT_TO_TOP(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_RIGHT_TO_LEFT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_C_TOP_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_BOTTOM_TO_BOTTOM(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_BOTTOM_TO_LEFT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_BOTTOM_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_LEFT_TO_RIGHT(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_RIGHT_TO_TOP(true, R.dimen.dim_img_stick),
		STICK_RIGHT_MOVE_NC_TOP_TO_LEFT(true, R.dimen.dim_img_stick),
		PLUS(false, R.string.control_view_plus),
		COMMA(false, R.string.control_view_comma),
		SLASH(false, R.string.control_view_slash),
		HOLD(false, R.string.control_view_hold),
		RELEASE(false, R.string.control_view_release),
		TAP(false, R.string.control_view_tap),
		DOUBLE_TAP(false, R.string.control_view_double_tap),
		TRIPLE_TAP(false, R.string.control_view_triple_tap),
		TWICE(false, R.string.control_view_twice),
		FLICK(false, R.string.control_view_flick),
		MOVE_SIDE_TO_SIDE(false, R.string.control_view_move_side_to_side),
		RECEIVING_THE_BALL(false, R.string.control_view_receiving_the_ball);

		/**
		 * Chooses which branch every getter takes: the drawable is looked up by name for images,
		 * and the stored id is returned as is for texts.
		 */
		private final boolean	_isImage;
		// dimension of an image, string of a text
		private final int		_resId;

		EControlView(boolean isImage, int resId)
		{
			_isImage = isImage;
			_resId = resId;
		}

		public boolean isImage()
		{
			return _isImage;
		}

		/**
		 * For an image the drawable id is looked up by name on each call, e.g. STICK_LEFT_TAP
		 * gives img_xbox_STICK_LEFT_TAP; for a text it returns the string id unchanged.
		 */
		public int getXBoxResId()
		{
			return _isImage ? GlobFuncs.getDrawableResId("img_xbox_" + name()) : _resId;
		}

		/**
		 * Same lookup as getXBoxResId with the img_ps_ prefix, so every image view needs a
		 * drawable under both prefixes; a text returns the same string for both consoles.
		 */
		public int getPSResId()
		{
			return _isImage ? GlobFuncs.getDrawableResId("img_ps_" + name()) : _resId;
		}

		/**
		 * A text has no size and yields 0, which is not a valid resource id, so callers check
		 * isImage before using the result as a dimension.
		 */
		public int getDimenResId()
		{
			return _isImage ? _resId : 0;
		}
	}

	/**
	 * Outcome codes: success, an unknown host, any other error, or a cancel.
	 */
	public enum EResult
	{
		SUCCESS,
		UNKNOWN_HOST,
		UNKNOWN_ERROR,
		CANCELED
	}

	/**
	 * The languages the app offers; the default language below is the first entry.
	 */
	public static final Locale[]			AVAILABLE_LANGUAGES						= { Locale.ENGLISH, Locale.GERMAN };

	public static final EConsoleType		DEFAULT_VALUE_CONSOLE_TYPE				= EConsoleType.XBOX;
	/**
	 * Used when no language has been stored yet.
	 */
	public static final Locale				DEFAULT_VALUE_LANGUAGE					= Locale.ENGLISH;
	// major version 0: no videos are installed at first
	public static final Types.TVersion		DEFAULT_VALUE_VIDEO_DOWNLOAD_VERSION	= new Types.TVersion(0);
}
