package com.soltavan.crackssb;

/**
 * The outcome of an in-app billing call: the store's response code and a message about it.
 */
public class IabResult
{
	int mResponse;
	String mMessage;

	public IabResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public String getMessage() { return mMessage; }
}
