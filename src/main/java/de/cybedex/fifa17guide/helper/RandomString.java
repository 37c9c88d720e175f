/*
 * Makes random strings of a fixed length from 62 letters and digits, using SecureRandom.
 */
package de.cybedex.fifa17guide.helper;

import java.security.SecureRandom;

/**
 * Random alphanumeric strings of a fixed length.
 */
public class RandomString
{
    private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom _random = new SecureRandom();
    /**
     * Reused on every call; the length given to the constructor fixes the length of each result,
     * and 0 gives an empty string.
     */
    private final char[] _buffer;

    public RandomString(int length)
    {
        _buffer = new char[length];
    }

    public String nextString()
    {
        for (int i = 0; i < _buffer.length; i++)
            _buffer[i] = SYMBOLS.charAt(_random.nextInt(SYMBOLS.length()));

        return new String(_buffer);
    }
}
