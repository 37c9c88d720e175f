/*
 * Data holders for the guide: a control entry with its id, titles and ordered view entries, and a
 * category grouping such entries. There is also a three-part version number with parsing and
 * comparison, and descriptions of downloadable video files. A main file collects its patch files
 * and derives from them the download size and the resulting version.
 */
package de.cybedex.fifa17guide;

import de.cybedex.fifa17guide.Constants.EControlView;

import java.util.ArrayList;

@SuppressWarnings("javadoc")
public class Types
{
	public static class TControlInfo
	{
		private boolean				_isNew				= false;
		private int					_categoryTitleResId	= 0;
		private String				_controlId			= "";
		private int					_titleResId			= 0;
		private boolean				_isFavorite			= false;
		private ArrayList<EControlView>	_viewList			= new ArrayList<EControlView>();

		/**
		 * The control id is normalised to upper case whatever its input case, so shot_power is
		 * stored as SHOT_POWER.
		 */
		public TControlInfo(boolean isNew, int categoryTitleResId, String controlId, int titleResId, EControlView... viewList)
		{
			_isNew = isNew;
			_categoryTitleResId = categoryTitleResId;
			_controlId = controlId.toUpperCase();
			_titleResId = titleResId;
			// The varargs entries are added in their given order; with none given, the list stays
			// empty.
			for (int i = 0; i < viewList.length; i++)
			{
				_viewList.add(viewList[i]);
			}

		}

		public TControlInfo(int categoryTitleResId, String controlId, int titleResId, EControlView... viewList)
		{
			// Entries built through this constructor are not marked new.
			this(false, categoryTitleResId, controlId, titleResId, viewList);
		}

		public int getCategoryTitleResId()
		{
			return _categoryTitleResId;
		}

		public String getControlId()
		{
			return _controlId;
		}

		public int getTitleResId()
		{
			return _titleResId;
		}

		/**
		 * Returns the internal list itself, so changes made by a caller change this entry.
		 */
		public ArrayList<EControlView> getViewList()
		{
			return _viewList;
		}

		public boolean isFavorite()
		{
			return _isFavorite;
		}

		public void setFavorite(boolean isFavorite)
		{
			_isFavorite = isFavorite;
		}
	}

	public static class TControlCategory
	{
		private int					_titleResId;
		private ArrayList<TControlInfo>	_controlInfoList;

		public TControlCategory(int titleResId, ArrayList<TControlInfo> controlInfoList)
		{
			_titleResId = titleResId;
			// Keeps the caller's list object, not a copy, so later changes to that list show up
			// here.
			_controlInfoList = controlInfoList;
		}

		public int getTitleResId()
		{
			return _titleResId;
		}

		public ArrayList<TControlInfo> getControlList()
		{
			return _controlInfoList;
		}
	}

	public static class TVersion
	{
		int _major = 0;
		int _minor = 0;
		int _patch = 0;

		public TVersion(int major, int minor, int patch)
		{
			_major = major;
			_minor = minor;
			_patch = patch;
		}

		public TVersion(int major)
		{
			this(major, 0, 0);
		}

		public TVersion(int major, int minor)
		{
			this(major, minor, 0);
		}

		public int getMajor()
		{
			return _major;
		}

		public int getMinor()
		{
			return _minor;
		}

		public int getPatch()
		{
			return _patch;
		}

		public String getVersionString()
		{
			// TVersion(2) gives 2.0.0.
			return Integer.toString(_major) + "." + Integer.toString(_minor) + "." + Integer.toString(_patch);
		}

		public static TVersion getVersion(String versionString)
		{
			TVersion version;

			try
			{
				String[] versionSplit = versionString.split("\\.");
				version = new TVersion(Integer.parseInt(versionSplit[0]), Integer.parseInt(versionSplit[1]), Integer.parseInt(versionSplit[2]));
			}
			catch (Exception e)
			{
				version = new TVersion(0);
			}

			return version;
		}

		public static boolean isSameVersion(TVersion version1, TVersion version2)
		{
			return (version1.getMajor() == version2.getMajor()) && (version1.getMinor() == version2.getMinor())
					&& (version1.getPatch() == version2.getPatch());
		}

		public static boolean isSameMajor(TVersion version1, TVersion version2)
		{
			return version1.getMajor() == version2.getMajor();
		}
	}

	//patch file info
	public static class TVideoDownloadPatchFile
	{
		private String _filename;
		private int _fileSize;
		private String _type;
		private int _mainVersion;
		private int _patchVersion;

		public TVideoDownloadPatchFile(String filename, int mainVersion, int patchVersion, int fileSize)
		{
			_filename = filename;
			_mainVersion = mainVersion;
			_patchVersion = patchVersion;
			_fileSize = fileSize;
		}

		public String getFileName()
		{
			return _filename;
		}

		public int getFileSizeInMb()
		{
			// Integer division by one million truncates, so 2,500,000 gives 2.
			return (_fileSize / 1000000);
		}

		public int getPatchFileVersionNumber()
		{
			return _patchVersion;
		}
	}

	//full major file info
	public static class TVideoDownloadMainFile
	{
		private String _filename;
		private int _mainVersion;
		private int _fileSize;
		private ArrayList<TVideoDownloadPatchFile> _patchFiles;

		/**
		 * When true, the main file counts as already present and is left out of the download size.
		 */
		private boolean _isMajorVersionAvailable = false;

		public TVideoDownloadMainFile(String filename, int mainVersion, int fileSize)
		{
			_patchFiles = new ArrayList<TVideoDownloadPatchFile>();

			_filename = filename;
			_mainVersion = mainVersion;
			_fileSize = fileSize;
		}

		public void addPatchFile(TVideoDownloadPatchFile patchFile)
		{
			_patchFiles.add(patchFile);
		}

		public void setMajorVersionAvailable(boolean isMajorVersionAvailable)
		{
			_isMajorVersionAvailable = isMajorVersionAvailable;
		}

		public String getFileName()
		{
			return _filename;
		}

		public boolean isMajorVersionAvailable()
		{
			return _isMajorVersionAvailable;
		}

		/**
		 * Each patch size is truncated on its own, so two patches of 1,500,000 each add up to 2,
		 * not 3.
		 */
		public int getOverallSizeInMb()
		{
			int size = 0;

			//size for main file
			if (!_isMajorVersionAvailable)
				size = _fileSize / 1000000;

			//size for patch files
			for (int i = 0; i < _patchFiles.size(); i++)
				size += _patchFiles.get(i).getFileSizeInMb();

			return size;
		}

		public TVersion getVersion()
		{
			// The version is the main version with the highest patch number as its minor part.
			// Main 3 with patches 2 and 5 gives 3.5.0; without patches it is 3.0.0.
			int maxPatchVersion = 0;

			for (int i = 0; i < _patchFiles.size(); i++)
				if (_patchFiles.get(i).getPatchFileVersionNumber() > maxPatchVersion)
					maxPatchVersion = _patchFiles.get(i).getPatchFileVersionNumber();

			return new TVersion(_mainVersion, maxPatchVersion);
		}

		public ArrayList<TVideoDownloadPatchFile> getPatchFiles()
		{
			return _patchFiles;
		}
	}
}
