package com.soltavan.crackssb;

/**
 * Exception thrown when something went wrong with in-app billing. An IabException has an associated IabResult 
 * (an error). To get the IAB result that caused this exception to be thrown, call getResult().
 */
public class IabException extends Exception
{
	/**
	 * The billing result behind this exception. The exception's own message is taken from it.
	 */
	IabResult mResult;

	public IabException(int response, String message) {
	    this(new IabResult(response, message));
    }
	
	public IabException(IabResult r) {
	    this(r, null);
	}
	public IabException(int response, String message, Exception cause) {
	    this(new IabResult(response, message), cause);
	}
	
	/**
	 * Every other constructor ends here. r must not be null, since its message is read before the
	 * field is set.
	 */
	public IabException(IabResult r, Exception cause) {
	    super(r.getMessage(), cause);
	    mResult = r;
	}

	public IabResult getResult() { return mResult; }
}
