/*
 * STAND-IN, not the store's billing library: the result of a billing call, see IabHelper.
 */
package com.android.vending.billing;

public class IabResult
{
    private final int _response;
    private final String _message;

    public IabResult(int response, String message)
    {
        _response = response;
        _message = message;
    }

    public String getMessage()
    {
        return _message;
    }

    public boolean isSuccess()
    {
        return _response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }
}
