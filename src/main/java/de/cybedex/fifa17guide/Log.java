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

	// every message so far, one line each, for the log dialog
	private static final StringBuilder _logText = new StringBuilder();

	/**
	 * Synchronized on the Log class, so concurrent callers run one at a time.
	 */
	public synchronized static void Console(Context context, String sMsg, LogLevel logLevel)
	{
		_logText.append(logLevel).append(": ").append(sMsg).append("\n");
	}

	public synchronized static String getLogText()
	{
		return _logText.toString();
	}
}
