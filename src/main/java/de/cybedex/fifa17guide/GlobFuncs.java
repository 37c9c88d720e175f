/*
 * Static helpers for the app: they look up resource ids by name through reflection, build rows of
 * controller-button images and labels, switch the app locale, convert between pixels and dp, and
 * set the bundled font on menu titles. They also locate controller animations and downloaded
 * videos, and delete folder trees while removing their entries from the media index. The console
 * type from ApplicationSettings decides which image, string or animation resource is picked.
 * Deletion starts in purgeDirectory on the UI thread, recurses through RekursivDeleteDirectory and
 * calls DeleteFileFromMediaStore for each removed file.
 */
package de.cybedex.fifa17guide;

import static de.cybedex.fifa17guide.Constants.AVAILABLE_LANGUAGES;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.cybedex.fifa17guide.Constants.EConsoleType;
import de.cybedex.fifa17guide.Constants.EControlView;
import de.cybedex.fifa17guide.Log.LogLevel;
import de.cybedex.fifa17guide.filesystem.FileManager;
import de.cybedex.fifa17guide.gui.helper.CustomTypefaceSpan;
import de.cybedex.fifa17guide.settings.ApplicationSettings;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class GlobFuncs
{
	/**
	 * Finds the drawable id by reading the generated static field with the lower-cased name. Any
	 * failure, such as an unknown name or a null argument, is swallowed and gives -1.
	 */
	public static int getDrawableResId(String drawableName)
	{
		int res_id = -1;

		try
		{
			Field field = R.drawable.class.getDeclaredField(drawableName.toLowerCase());
			// The field is static, so the object passed to getInt is ignored.
			res_id = field.getInt(field);
		}
		catch (Exception e)
		{
		}

		return res_id;
	}

	/**
	 * Same reflective lookup as getDrawableResId, but against string resources, giving -1 when no
	 * field matches.
	 */
	public static int getStringResId(String stringName)
	{
		int res_id = -1;

		try
		{
			Field field = R.string.class.getDeclaredField(stringName.toLowerCase());
			res_id = field.getInt(field);
		}
		catch (Exception e)
		{
		}

		return res_id;
	}

	/**
	 * Same reflective lookup, against view id resources.
	 */
	public static int getIdResId(String idString)
	{
		int res_id = -1;

		try
		{
			Field field = R.id.class.getDeclaredField(idString.toLowerCase());
			res_id = field.getInt(field);
		}
		catch (Exception e)
		{
		}

		return res_id;
	}

	/**
	 * Groups the entries into horizontal rows, starting a new row at each image after the first
	 * entry. Text entries join the row of the entry before them. For example, image, text, image,
	 * image gives three rows: image+text, image and image. An empty list gives an empty result.
	 */
	public static ArrayList<View> createViewList(Context context, ArrayList<EControlView> enumViewList)
	{
		ArrayList<View> viewList = new ArrayList<>();
		LinearLayout llAddView = null;

		int i;
		for (i = 0; i < enumViewList.size(); i++)
		{
			View viewToAdd;

			//add image
			if (enumViewList.get(i).isImage())
			{
				ImageView imagev = new ImageView(context);
				// Images are square: width and height both come from the entry's one dimension
				// resource.
				LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(enumViewList
						.get(i).getDimenResId()),
						context.getResources().getDimensionPixelSize(enumViewList.get(i).getDimenResId()));
				imagev.setLayoutParams(ilp);

				//add controls image
				if (ApplicationSettings.getInstance(context).getConsoleType() == EConsoleType.XBOX)
					imagev.setImageResource(enumViewList.get(i).getXBoxResId());
				else
					imagev.setImageResource(enumViewList.get(i).getPSResId());

				viewToAdd = imagev;
			}
			//add text
			else
			{
				// For text entries, the Xbox and PlayStation ids are used as string resource ids
				// by setText.
				TextView tv = new TextView(context);
				tv.setTextColor(Color.WHITE);
				// The size unit is raw pixels because getDimension has already converted the
				// resource to pixels.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dim_text_default));
				tv.setTypeface(GlobFuncs.getEaSportsTypeface(context));
				tv.setPadding(3, 0, 10, 0);
				tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				//add controls text
				if (ApplicationSettings.getInstance(context).getConsoleType() == EConsoleType.XBOX)
					tv.setText(enumViewList.get(i).getXBoxResId());
				else
					tv.setText(enumViewList.get(i).getPSResId());

				viewToAdd = tv;
			}

			//create/save layout
			if (llAddView == null)
			{
				// A row is opened at the first entry and after each closed row.
				llAddView = new LinearLayout(context);
				LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llAddView.setLayoutParams(lllp);
				llAddView.setGravity(Gravity.CENTER_VERTICAL);
			}
			llAddView.addView(viewToAdd);

			//if another view is available?
			boolean saveView = false;
			// A row closes when the next entry is an image or this is the last entry. So an image
			// followed by text, or text followed by text, stays in one row.
			if (i < enumViewList.size() - 1)
			{
				//if both views are images
				if (enumViewList.get(i).isImage() && enumViewList.get(i + 1).isImage())
					saveView = true;

				//text view followed by an image
				if (!enumViewList.get(i).isImage() && enumViewList.get(i + 1).isImage())
					saveView = true;
			}
			else
				saveView = true;

			//save views
			if (saveView)
			{
				// Clearing the row makes the next entry open a new one.
				viewList.add(llAddView);
				llAddView = null;
			}
		}

		return viewList;
	}

	/**
	 * Only the language code is compared, so de_AT counts as available when any entry of
	 * AVAILABLE_LANGUAGES has language de. An empty array gives false.
	 */
	public static boolean isLanguageAvailableInApp(Locale locale)
	{
		boolean bResult = false;

		for (int i = 0; i < AVAILABLE_LANGUAGES.length; i++)
		{
			if (AVAILABLE_LANGUAGES[i].getLanguage().equals(locale.getLanguage()))
			{
				bResult = true;
				break;
			}
		}

		return bResult;
	}

	@SuppressWarnings("deprecation")
	public static void setLanguage(Context context, Locale locale)
	{
		// Also changes the process-wide default locale, so later Locale-dependent formatting
		// follows it too.
		Locale.setDefault(locale);
		Configuration config = context.getResources().getConfiguration();

		// setLocale exists only from API 17; older versions assign the public locale field
		// instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			config.setLocale(locale);
		}
		else
		{
			config.locale = locale;
		}

		// After this update, resource lookups through this context resolve for the new locale.
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}

	public static float convertPixelsToDp(float px, Context context)
	{
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi divided by the 160 dpi baseline gives the scale; at 480 dpi, 90 px becomes 30
		// dp.
		return px / (metrics.densityDpi / 160f);
	}

	public static int getStatusBarHeight(Context context)
	{
		int result = 0;
		// Reads the platform's own status_bar_height dimension by name. getIdentifier returns 0
		// when it is absent, which leaves the result at 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
		{
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static Typeface getEaSportsTypeface(Context context)
	{
		return Typeface.createFromAsset(context.getAssets(), "fonts/easports_font.ttf");
	}

	public static void applyFontToMenuItem(Context context, MenuItem mi)
	{
		// A resource name has the form package:id/name, and the part after the slash is used as a
		// string resource name. So each menu id needs a string of the same name: an item with id
		// menu_help takes its title from R.string.menu_help.
		SpannableString mNewTitle = new SpannableString(context.getResources().getString(getStringResId(context.getResources()
				.getResourceName(mi.getItemId())
				.split("\\/")[1])));

		// The span covers the whole title, and the inclusive flags extend it to text inserted at
		// either end.
		mNewTitle.setSpan(new CustomTypefaceSpan("", GlobFuncs.getEaSportsTypeface(context)), 0, mNewTitle.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		mi.setTitle(mNewTitle);
	}

	/**
	 * Returns resource name from resource id instead of text.
	 * @param context
	 * @param resId
	 * @return
	 */
	public static String getResourceNameFromResourceId(Context context, int resId)
	{
		String name = "";

		try
		{
			// Keeps only the entry name after the slash, dropping package and type. On failure the
			// error is logged and the empty initial value is returned.
			name = context.getResources().getResourceName(resId).split("\\/")[1];
		}
		catch (Exception e)
		{
			Log.Console(context, "getResourceNameFromResourceId: " + e.getMessage(), LogLevel.EXCEPTION);
		}

		return name;
	}

	/**
	 * Get pixels from dp
	 * @param context
	 * @param dp
	 * @return
	 */
	public static int getPxFromDp(Context context, float dp)
	{
		// Uses the float density and rounds; 10 dp at density 2.625 gives 26.25, returned as 26.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Get display height in DP
	 * @param context
	 * @return
	 */
	public static int getDisplayHeightInDp(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Int pixels divided by the float density give a float that is rounded; 1920 px at density
		// 3 gives 640 dp.
		return Math.round(metrics.heightPixels / metrics.density);
	}

	/**
	 * Get display width in DP
	 * @param context
	 * @return
	 */
	public static int getDisplayWidthInDp(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return Math.round(metrics.widthPixels / metrics.density);
	}

	/**
	 * Get display height in Pixel
	 * @param context
	 * @return
	 */
	public static int getDisplayHeightInPx(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/**
	 * Get display width in Pixel
	 * @param context
	 * @return
	 */
	public static int getDisplayWidthInPx(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * Check if controller animation is available
	 * @param context
	 * @param controlId
	 * @return
	 */
	public static boolean isControllerAnimationAvailable(Context context, String controlId)
	{
		// A missing animation comes back from the lookup as -1, so only a positive id counts.
		return getControllerAnimationResId(context, controlId) > 0;
	}

	/**
	 * Return the animation resource id for controller
	 * @param context
	 * @param controlId
	 * @return
	 */
	public static int getControllerAnimationResId(Context context, String controlId)
	{
		String drawableResID = "";

		//get console type
		switch (ApplicationSettings.getInstance(context).getConsoleType())
		{
			case XBOX:
				// Control ids from TControlInfo are upper-case, so JUMP becomes anim_xbox_JUMP,
				// which getDrawableResId lower-cases to anim_xbox_jump.
				drawableResID = String.format("anim_xbox_%s", controlId);
				break;
			case PLAYSTATION:
				drawableResID = String.format("anim_ps_%s", controlId);
				break;
			// For any other console type no name is built, and the lookup returns -1.
			default:
				break;
		}

		return GlobFuncs.getDrawableResId(drawableResID);
	}

	/**
	 * Check if new video animation is available within the video folder
	 * @param context
	 * @param controlId
	 * @return available or not
	 */
	public static boolean isVideoAnimationAvailable(Context context, String controlId)
	{
		File videoAnimationFile = GlobFuncs.getVideoAnimationFile(context, controlId);
		// Only checks that a file exists at the computed path.
		return videoAnimationFile.exists();
	}

	/**
	 * Get video animation file
	 * @param context
	 * @param controlId
	 * @return video file
	 */
	public static File getVideoAnimationFile(Context context, String controlId)
	{
		// Path is <video path>/<major video version>/<controlId>.mp4. Only the control id is
		// lower-cased: ids are stored upper-case in TControlInfo and the files are named in lower
		// case, while the base folder keeps its own case.
		return new File(FileManager.getInstance().getApplicationVideoPathString() + File.separator
				+ Integer.toString(ApplicationSettings.getInstance(context).getVideoDownloadVersion().getMajor()) + File.separator
				+ controlId.toLowerCase() + ".mp4");
	}

	/**
	 * Random number from from to to, both included
	 * @param from
	 * @param to
	 * @return
	 */
	public static int getRandomNumber(int from, int to)
	{
		// Math.random lies in [0,1), so scaling by the count of values and truncating gives an
		// offset of 0 to to-from. For example, 3 to 5 scales by 3 and yields 3, 4 or 5. A reversed
		// range returns from.
		if (from <= to)
			return (int) (Math.random() * (to - from + 1)) + from;
		else
			return from;
	}

	//#############################################################
	//########## FUNCS FOR PURGING FILES AND FOLDERS   ############
	//#############################################################
	/**
	 * Purge/delete full directory content
	 * @param context
	 * @param folder
	 */
	public static void purgeDirectory(final Context context, final File folder)
	{
		((Activity) context).runOnUiThread(new Runnable()
		{
			// The context is cast to Activity and the work is posted to its UI thread. Called from
			// the UI thread it runs at once; from another thread it runs later.
			@Override
			public void run()
			{
				// check if folder file is a real folder
				if (folder.exists())
				{
					// Only the folder's contents are removed and the folder itself stays.
					// Subfolders are deleted entirely.
					if (folder.isDirectory())
					{
						File[] files = folder.listFiles();
						for (int i = 0; i < files.length; i++)
						{
							if (files[i].isDirectory())
								RekursivDeleteDirectory(context, files[i]);
							else
							{
								// The file is removed from disk first, then its media index entry.
								files[i].delete();
								DeleteFileFromMediaStore(context, files[i]);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Asks the media scanner to scan the path. When the scan completes, asynchronously after this
	 * method returns, the matching row is deleted from the external MediaStore Files table by its
	 * DATA column. The canonical path is tried first. If no row was deleted and the absolute path
	 * differs, the absolute path is tried, so rows stored under either form are covered.
	 */
	public static void DeleteFileFromMediaStore(final Context context, final File file)
	{
		try
		{
			MediaScannerConnection.scanFile(context, new String[]
			{ file.getAbsolutePath() }, null, new OnScanCompletedListener()
			{

				@Override
				public void onScanCompleted(String path, Uri uri)
				{
					// MediaStore.Files exists only from API 11, so older versions skip the
					// removal.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{
						String canonical = null;
						try
						{
							canonical = file.getCanonicalPath();
						}
						catch (IOException e1)
						{
							// If the canonical path cannot be resolved, the absolute path is used;
							// both paths are then equal and the retry below is skipped.
							canonical = file.getAbsolutePath();
						}
						Uri uri1 = MediaStore.Files.getContentUri("external");
						int result = context.getContentResolver().delete(uri1, MediaStore.MediaColumns.DATA + "=?", new String[]
						{ canonical });
						if (result == 0)
						{
							String absolutePath = file.getAbsolutePath();
							if (!absolutePath.equals(canonical))
							{
								context.getContentResolver().delete(uri1, MediaStore.MediaColumns.DATA + "=?", new String[]
								{ absolutePath });
							}
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			// Errors starting the scan are printed and not rethrown.
			e.printStackTrace();
		}

	}

	/**
	 * Purge directory with sub directories
	 * @param context
	 * @param folder
	 */
	private static void RekursivDeleteDirectory(Context context, File folder)
	{
		if (folder.exists())
		{
			if (folder.isDirectory())
			{

				// Children are deleted depth-first before the folder, since File.delete does not
				// remove a non-empty directory.
				File[] files = folder.listFiles();
				for (int i = 0; i < files.length; i++)
				{
					if (files[i].isDirectory())
						RekursivDeleteDirectory(context, files[i]);
					else
					{
						files[i].delete();
						DeleteFileFromMediaStore(context, files[i]);
					}
				}
			}
			// Removes the now-empty folder, then its own media index entry.
			folder.delete();
			DeleteFileFromMediaStore(context, folder);
		}
	}
}
