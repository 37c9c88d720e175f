/*
 * Builds and creates the app-specific external storage folders for videos and downloads.
 * getInstance returns one shared manager, and init must be called first with a Context: the base
 * folder is resolved from that context on first use and then cached. init creates the base, videos
 * and downloads folders if they are missing; the getters only build the paths under that cached
 * base.
 */
package de.cybedex.fifa17guide.filesystem;

import android.content.Context;

import java.io.File;

public class FileManager
{
    /**
     * Shared instance returned by getInstance.
     */
    private static FileManager instance = null;
    /**
     * Cached on first use, so later init calls with a different context keep the first base
     * folder.
     */
    private File _applicationPath = null;
    private Context _context = null;

    /***************************************************************************
     * getInstance
     **************************************************************************/
    public static FileManager getInstance()
    {
        if (instance == null)
        {
            instance = new FileManager();
        }
        return instance;
    }

    /***************************************************************************
     * init
     **************************************************************************/
    public void init(Context context)
    {
        // Must be set before any path getter runs, because the first GetApplicationPath call reads
        // it.
        _context = context;
        File applicationPath = GetApplicationPath();

        if (!applicationPath.exists())
        {
            // mkdirs also creates missing parent folders; its boolean result is ignored.
            applicationPath.mkdirs();
        }

        // The same local variable is reused to check each subfolder in turn.
        applicationPath = this.getApplicationVideoPathFile();
        if (!applicationPath.exists())
        {
            applicationPath.mkdirs();
        }

        applicationPath = this.getApplicationDownloadPathFile();
        if (!applicationPath.exists())
        {
            applicationPath.mkdirs();
        }
    }

    /***************************************************************************
     * GetApplicationPath
     *
     * Folder: /Android/data/<package>/files
     **************************************************************************/
    private File GetApplicationPath()
    {
        if (_applicationPath == null)
        {
            // getExternalFilesDir(null) gives the app's own files folder on external storage.
            _applicationPath = _context.getExternalFilesDir(null);
        }
        return _applicationPath;
    }

    /***************************************************************************
     * getApplicationVideoPathFile
     *
     * Folder: /Android/data/<package>/files/videos
     **************************************************************************/
    public File getApplicationVideoPathFile()
    {
        return new File(getApplicationVideoPathString());
    }

    /***************************************************************************
     * getApplicationVideoPathString
     *
     * Folder: /Android/data/<package>/files/videos
     **************************************************************************/
    public String getApplicationVideoPathString()
    {
        // Example: base ".../files" gives ".../files/videos".
        return GetApplicationPath().toString() + File.separator + "videos";
    }

    /***************************************************************************
     * getApplicationDownloadPathFile
     *
     * Folder: /Android/data/<package>/files/downloads
     **************************************************************************/
    public File getApplicationDownloadPathFile()
    {
        return new File(getApplicationDownloadPathString());
    }

    /***************************************************************************
     * getApplicationDownloadPathString
     *
     * Folder: /Android/data/<package>/files/downloads
     **************************************************************************/
    public String getApplicationDownloadPathString()
    {
        // Example: base ".../files" gives ".../files/downloads".
        return GetApplicationPath().toString() + File.separator + "downloads";
    }
 }
