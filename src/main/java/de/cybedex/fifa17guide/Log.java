package de.cybedex.fifa17guide;

import android.content.Context;

public class Log
{
	public enum LogLevel
	{
		MESSAGE,
		DEBUG,
		ERROR,
		EXCEPTION
	}

	/**
	 * Synchronized on the Log class, so concurrent callers run one at a time.
	 */
	public synchronized static void Console(Context context, String sMsg, LogLevel logLevel)
	{
		if (logLevel == LogLevel.EXCEPTION)
		{
		}

		if (logLevel == LogLevel.ERROR)
		{
		}
	}
}
