/*
 * Exception that carries an integer error code and no message; the code is read back through
 * getErrorCode.
 */
package com.velvalix.app.repository.exceptions;

public class PlayServicesProblemException extends Exception
{
	private int errorCode;


	public PlayServicesProblemException(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public int getErrorCode()
	{
		return errorCode;
	}
}
